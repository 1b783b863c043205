package message;

import org.json.JSONException;
import org.json.JSONObject;

/** A raw protocol message: the JSON object made from the message's text. */
public final class MessageBody extends JSONObject {

    public MessageBody(String json) throws JSONException {
        super(json);
    }
}
