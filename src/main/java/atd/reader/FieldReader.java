package atd.reader;

import atd.d.InvalidMessageException;
import atd.field.MessageField;
import atd.holder.ValueHolder;
import message.MessageBody;

/** Reads one field of a raw message. */
public final class FieldReader {

    private FieldReader() {
    }

    /** The raw value, or null when the field is absent. */
    public static ValueHolder readValue(MessageBody raw, MessageField field) {
        return new ValueHolder(raw.opt(field.getKey()));
    }

    /** The value as text, or null when the field is absent. */
    public static ValueHolder readString(MessageBody raw, MessageField field) {
        return new ValueHolder(raw.optString(field.getKey(), null));
    }

    public static ValueHolder readRequiredString(MessageBody raw, MessageField field) throws InvalidMessageException {
        ValueHolder holder = readString(raw, field);
        if (holder.getValue() == null) {
            throw new InvalidMessageException(field, "missing");
        }
        return holder;
    }

    /** A number sent as a string of digits, such as "001". */
    public static ValueHolder readInteger(MessageBody raw, MessageField field) throws InvalidMessageException {
        String text = (String) readRequiredString(raw, field).getValue();
        try {
            return new ValueHolder(Integer.valueOf(text));
        } catch (NumberFormatException e) {
            throw new InvalidMessageException(field, "not a number");
        }
    }
}
