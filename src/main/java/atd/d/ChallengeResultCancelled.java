package atd.d;

import atd.field.MessageField;
import message.MessageBody;

/** The base of a result read from a raw message; it holds nothing of its own. */
public abstract class ChallengeResultCancelled {

    protected ChallengeResultCancelled(MessageBody raw) {
    }

    public abstract boolean isFlagSet();

    public abstract String readStringField(MessageBody raw, MessageField field) throws InvalidMessageException;

    public void clear() {
    }
}
