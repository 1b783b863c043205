package atd.field;

/** The message fields that a challenge response is read from, each under its protocol name. */
public enum MessageField {
    ACS_COUNTER_A_TO_S("acsCounterAtoS"),
    CHALLENGE_COMPLETION_INDICATOR("challengeCompletionInd"),
    TRANSACTION_STATUS("transStatus");

    private final String key;

    MessageField(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
