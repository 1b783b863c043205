package atd.challenge;

/** The transaction status as the message gave it, or null while the challenge goes on. */
public final class ChallengeResult {

    private final String status;

    private ChallengeResult(String status) {
        this.status = status;
    }

    public static ChallengeResult fromStatus(String status) {
        return new ChallengeResult(status);
    }

    public String getStatus() {
        return this.status;
    }
}
