package atd.d;

import atd.field.MessageField;

/** A message that can't be read: names the field and the fault. */
public final class InvalidMessageException extends Exception {

    public InvalidMessageException(MessageField field, String fault) {
        super(field.getKey() + ": " + fault);
    }
}
