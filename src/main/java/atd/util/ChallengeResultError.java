package atd.util;

/** The running index that the hidden string decoder shares with its loaded methods. */
public final class ChallengeResultError {

    public int index;
}
