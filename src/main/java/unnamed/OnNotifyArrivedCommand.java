/*
 * Carries a notification inside a command that persists through an Android Bundle. saveState
 * encodes the AdSlotInfo to JSON under the notification_v1 key, and readState decodes it and
 * stamps it with the command's message id. The JSON string is kept so getNotificationJson can
 * return it without encoding again.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class OnNotifyArrivedCommand extends BaseCommand3 {
   private String notificationJson;
   public AdSlotInfo notification;

   public OnNotifyArrivedCommand() {
      super(4);
   }

   public final AdSlotInfo getNotification() {
      return this.notification;
   }

   public final String getNotificationJson() {
      // Prefers the kept JSON; if that is null or empty it encodes the current notification, and
      // it returns null when both are absent.
      return TextUtils.isEmpty(this.notificationJson) ? (this.notification != null ? NotificationCodec.toJson(this.notification) : null) : this.notificationJson;
   }

   @Override
   public final void readState(Bundle bundle) {
      // Base state is read first so getMessageId below returns the restored id.
      super.readState(bundle);
      this.notificationJson = bundle.getString("notification_v1");
      if (!TextUtils.isEmpty(this.notificationJson)) {
         this.notification = NotificationCodec.fromJson(this.notificationJson);
         // fromJson may yield null, so the message id is copied only onto a decoded object.
         if (this.notification != null) {
            this.notification.setMessageId(this.getMessageId());
         }
      }

   }

   @Override
   public final void saveState(Bundle bundle) {
      super.saveState(bundle);
      // Encodes again on every save so the kept string matches the current notification rather
      // than an older one.
      this.notificationJson = NotificationCodec.toJson(this.notification);
      bundle.putString("notification_v1", this.notificationJson);
   }

   @Override
   public final String toString() {
      return "OnNotifyArrivedCommand";
   }
}
