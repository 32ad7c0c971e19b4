/*
 * Decides whether an event is intercepted before it travels further down a chain of MessageHandler
 * instances. It returns true to stop the event; otherwise it asks the next handler, and a missing
 * next handler yields false.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class FilteredHandler implements MessageHandler {
    
    private final MessageHandler next;
    
    public FilteredHandler(MessageHandler next) {
        this.next = next;
    }
    
    @Override
    public boolean handle(String eventId, JSONObject handlerTag) {

        List<String> eventTags = ModuleRegistry.getInstance(AppConfig3.class).getTags();
        // True when the code field is 0 or absent and the flag field is false or absent, because
        // optInt and optBoolean default to 0 and false.
        boolean zeroCodeNotFlagged = handlerTag.optInt(StringCipher.encrypt("")) == 0&&!handlerTag.optBoolean(StringCipher.encrypt(""));
        // An event counts as tagged only when the registry's tag list is non-null, non-empty and
        // contains this event id.
        boolean tagged = eventTags != null && eventTags.size() > 0 && eventTags.contains(eventId);
        // A tagged event whose code is anything but 200 matches here, including a missing code,
        // which optInt reads as 0.
        boolean taggedNotOk = tagged && handlerTag.optInt(StringCipher.encrypt("")) != 200;
        boolean isTagEvent = StringCipher.encrypt("").equals(eventId);
        boolean isFlagEvent = StringCipher.encrypt("").equals(eventId);
        boolean isCodeEvent = StringCipher.encrypt("").equals(eventId);
        // 非特定事件只看标签；特定事件按各自条件拦截
        if (!isFlagEvent && !isCodeEvent && !isTagEvent){
            if (tagged) {
                return true;
            }
        } else if ((isFlagEvent && zeroCodeNotFlagged) || (isCodeEvent && taggedNotOk) || (isTagEvent && tagged)){
            return true;
        }


        return next != null && next.handle(eventId, handlerTag);
    }
}
