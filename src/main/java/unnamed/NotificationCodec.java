/*
 * Only the message id is written and read back, so the other fields of an AdSlotInfo do not
 * survive a round trip.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a pushed notification as JSON and reads it back. */
final class NotificationCodec {
    private NotificationCodec() {
    }

    static String toJson(AdSlotInfo notification) {
        if (notification == null) {
            return null;
        }
        try {
            return new JSONObject().put("messageId", notification.messageId).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Text that is not a JSON object gives null. A missing or non-numeric messageId becomes 0
     * through optLong.
     */
    static AdSlotInfo fromJson(String json) {
        try {
            AdSlotInfo notification = new AdSlotInfo();
            notification.setMessageId(new JSONObject(json).optLong("messageId"));
            return notification;
        } catch (JSONException e) {
            return null;
        }
    }
}
