/*
 * Parses the challenge completion field by exact, case-sensitive name match, so only "Y" or "N"
 * are accepted; any other value, null included, raises an InvalidMessageException naming the
 * field.
 */
package atd.challenge;

import atd.d.InvalidMessageException;
import atd.field.MessageField;

/** Whether the challenge is complete: Y or N. */
public enum CompletionIndicator {
    Y,
    N;

    public static CompletionIndicator fromValue(String value, MessageField field) throws InvalidMessageException {
        for (CompletionIndicator indicator : values()) {
            if (indicator.name().equals(value)) {
                return indicator;
            }
        }
        throw new InvalidMessageException(field, "not Y or N");
    }

    public boolean isPositive() {
        return this == Y;
    }

    /**
     * Uses the same test as isPositive, so only Y counts as final.
     */
    public boolean isFinal() {
        return this == Y;
    }
}
