package atd.d;

import message.MessageBody;

/** The message of a completed challenge, kept until it is released. */
public final class CompletionData {

    private MessageBody message;

    private CompletionData(MessageBody message) {
        this.message = message;
    }

    public static CompletionData from(MessageBody message) {
        return new CompletionData(message);
    }

    public void release() {
        this.message = null;
    }
}
