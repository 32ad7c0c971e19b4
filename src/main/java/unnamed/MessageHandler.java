package unnamed;

import org.json.JSONObject;

/** Decides whether an event is stopped, given the event id and the handler's settings. */
public interface MessageHandler {
    boolean handle(String eventId, JSONObject handlerTag);
}
