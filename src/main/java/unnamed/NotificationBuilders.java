/*
 * Wraps the platform notification builder so that every setter shown returns the subclass type,
 * which lets one call chain mix platform setters with this class's own setters. Each override
 * first forwards its arguments unchanged to the platform builder and then returns this. The
 * small-icon overloads also copy their arguments into fields, so callers can read back the
 * resource id, level or Icon they gave. Four further values (sequence number, group key, channel
 * flags, section tag) are only held in fields with getters and are never passed to the platform
 * builder by the code here.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Serves only as a container for the nested builder; it has no state or behaviour of its own.
 */
public class NotificationBuilders {

    /**
     * {@link android.app.Notification.Builder} whose setters return this type and which remembers
     * the small icon it was given along with a few extra values.
     */
    public static class ExtendedNotificationBuilder extends Notification.Builder {
        /**
         * Stays 0 until setSequenceNumber is called; no shown platform setter reads or writes it.
         */
        private int sequenceNumber;
        /**
         * Separate from the platform group: setGroup passes its key to the platform builder and
         * leaves this field alone, so getGroupKey returns null until setGroupKey is called, even
         * after setGroup("a").
         */
        private String groupKey;
        /**
         * Held here only and defaults to 0; setChannelId does not touch it, and the constructors
         * do not touch it either.
         */
        private int channelFlags;
        /**
         * Written by both int overloads of setSmallIcon but not by the Icon overload. After
         * setSmallIcon(icon) following setSmallIcon(5), this still reads 5 while smallIcon is also
         * non-null, so a non-zero value does not show which icon the platform builder will use.
         */
        private int smallIconRes;
        private String sectionTag;
        /**
         * Written only by the two-argument overload. The one-argument int overload keeps the old
         * level, so setSmallIcon(r, 3) then setSmallIcon(r2) leaves resource r2 with level 3 here.
         */
        private int smallIconLevel;
        /**
         * Null until setSmallIcon(Icon) is called; the int overloads do not clear it.
         */
        private Icon smallIcon;

        /**
         * The channel-taking platform constructor exists from API level 26, so callers on older
         * devices must use the single-argument constructor.
         */
        @RequiresApi(api = 26)
        public ExtendedNotificationBuilder(Context context, String channelId) {
            // The channel id goes straight to the platform builder; channelFlags is not set here
            // and stays 0.
            super(context, channelId);
        }

        /**
         * Like the other overrides below, this calls the platform setter and returns this typed as
         * the subclass. That keeps setters such as setSectionTag reachable later in the same
         * chain, which the platform return type would hide.
         */
        @Override
        public ExtendedNotificationBuilder setOngoing(boolean onGoing) {
            super.setOngoing(onGoing);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setRemoteInputHistory(CharSequence[] historicMessages) {
            super.setRemoteInputHistory(historicMessages);
            return this;
        }

        /**
         * Deprecated platform setters are overridden too, so a chain that passes through them
         * still keeps the subclass type.
         */
        @Override
        @Deprecated
        public ExtendedNotificationBuilder setVibrate(long[] pattern) {
            super.setVibrate(pattern);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setProgress(int max, int progress, boolean indefinite) {
            super.setProgress(max, progress, indefinite);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setNumber(int number) {
            super.setNumber(number);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLargeIcon(Icon icon) {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            super.addAction(icon, title, intent);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSortKey(String sortKey) {
            super.setSortKey(sortKey);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri sound, int streamType) {
            super.setSound(sound, streamType);
            return this;
        }

        /**
         * Returns 0 if setSequenceNumber was never called.
         */
        public int getSequenceNumber() {
            return this.sequenceNumber;
        }

        /**
         * Only stores the tag; the platform builder never receives it, so it affects the built
         * Notification only if other code reads getSectionTag.
         */
        public ExtendedNotificationBuilder setSectionTag(String sectionTag) {
            this.sectionTag = sectionTag;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroupAlertBehavior(int groupAlert) {
            super.setGroupAlertBehavior(groupAlert);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCategory(String category) {
            super.setCategory(category);
            return this;
        }

        /**
         * Returns 0 when no int overload of setSmallIcon has run, or the last resource id passed
         * to either int overload.
         */
        public int getSmallIconRes() {
            return this.smallIconRes;
        }

        /**
         * The platform call runs before the field is written, so if it throws, the recorded
         * resource id keeps its previous value.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(@DrawableRes int icon) {
            super.setSmallIcon(icon);
            this.smallIconRes = icon;
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setDefaults(int defaults) {
            super.setDefaults(defaults);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri sound) {
            super.setSound(sound);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setChannelId(String channelId) {
            super.setChannelId(channelId);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setPriority(int priority) {
            super.setPriority(priority);
            return this;
        }

        /**
         * Returns 0 unless the two-argument setSmallIcon overload has been called.
         */
        public int getSmallIconLevel() {
            return this.smallIconLevel;
        }

        @Override
        public ExtendedNotificationBuilder setChronometerCountDown(boolean countsDown) {
            super.setChronometerCountDown(countsDown);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSubText(CharSequence text) {
            super.setSubText(text);
            return this;
        }

        /**
         * Reports only what setGroupKey stored, never the key given to setGroup.
         */
        public String getGroupKey() {
            return this.groupKey;
        }

        @Override
        public ExtendedNotificationBuilder setCustomBigContentView(RemoteViews contentView) {
            super.setCustomBigContentView(contentView);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setWhen(long when) {
            super.setWhen(when);
            return this;
        }

        public String getSectionTag() {
            return this.sectionTag;
        }

        @Override
        public ExtendedNotificationBuilder setShortcutId(String id) {
            super.setShortcutId(id);
            return this;
        }

        /**
         * Returns the value from setChannelFlags, or 0; it is not read from the channel.
         */
        public int getChannelFlags() {
            return this.channelFlags;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setLights(@ColorInt int color, int onMs, int offMs) {
            super.setLights(color, onMs, offMs);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setBadgeIconType(int icon) {
            super.setBadgeIconType(icon);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setDeleteIntent(PendingIntent intent) {
            super.setDeleteIntent(intent);
            return this;
        }

        /**
         * Returns the last Icon given to setSmallIcon(Icon), even if an int overload was called
         * afterwards.
         */
        public Icon getSmallIcon() {
            return this.smallIcon;
        }

        @Override
        public ExtendedNotificationBuilder setShowWhen(boolean showWhen) {
            super.setShowWhen(showWhen);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setBubbleMetadata(Notification.BubbleMetadata metadata) {
            super.setBubbleMetadata(metadata);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setExtras(Bundle bundle) {
            super.setExtras(bundle);
            return this;
        }

        /**
         * Records only the Icon; smallIconRes and smallIconLevel keep whatever the int overloads
         * last wrote, so getters can report both kinds of icon at once.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(Icon icon) {
            super.setSmallIcon(icon);
            this.smallIcon = icon;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setPublicVersion(Notification notification) {
            super.setPublicVersion(notification);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLargeIcon(Bitmap icon) {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder extend(Notification.Extender extender) {
            super.extend(extender);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setStyle(Notification.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            super.setSound(sound, audioAttributes);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            super.setCustomHeadsUpContentView(contentView);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setContentInfo(CharSequence info) {
            super.setContentInfo(info);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroupSummary(boolean isGroupSummary) {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        /**
         * Passes the key to the platform builder without updating the groupKey field, so the two
         * group values can differ.
         */
        @Override
        public ExtendedNotificationBuilder setGroup(String groupKey) {
            super.setGroup(groupKey);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setActions(Notification.Action... actions) {
            super.setActions(actions);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentTitle(CharSequence notification) {
            super.setContentTitle(notification);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setAllowSystemGeneratedContextualActions(boolean allowGeneration) {
            super.setAllowSystemGeneratedContextualActions(allowGeneration);
            return this;
        }

        /**
         * Stores the number without calling the platform builder; the number is not checked, so
         * negatives and duplicates are kept as given.
         */
        public ExtendedNotificationBuilder setSequenceNumber(int sequence) {
            this.sequenceNumber = sequence;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCustomContentView(RemoteViews contentView) {
            super.setCustomContentView(contentView);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addExtras(Bundle extras) {
            super.addExtras(extras);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addAction(Notification.Action action) {
            super.addAction(action);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        /**
         * Records both the resource id and the level after the platform call, so the pair from one
         * call always matches. Example: setSmallIcon(r, 2) makes getSmallIconRes return r and
         * getSmallIconLevel return 2.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(@DrawableRes int icon, int level) {
            super.setSmallIcon(icon, level);
            this.smallIconRes = icon;
            this.smallIconLevel = level;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setColorized(boolean colorized) {
            super.setColorized(colorized);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }

        /**
         * Only stores the flags for getChannelFlags; no channel or platform setting is changed.
         */
        public ExtendedNotificationBuilder setChannelFlags(int channelFlags) {
            this.channelFlags = channelFlags;
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setContent(RemoteViews contentView) {
            super.setContent(contentView);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setAutoCancel(boolean cancel) {
            super.setAutoCancel(cancel);
            return this;
        }

        /**
         * Stores the key for getGroupKey only; it is not forwarded, so setGroup must still be
         * called for the platform grouping.
         */
        public ExtendedNotificationBuilder setGroupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSettingsText(CharSequence text) {
            super.setSettingsText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addPerson(Person person) {
            super.addPerson(person);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setTimeoutAfter(long durationMs) {
            super.setTimeoutAfter(durationMs);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            super.setTicker(tickerText, views);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setUsesChronometer(boolean usesChronometer) {
            super.setUsesChronometer(usesChronometer);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLocusId(LocusId locusId) {
            super.setLocusId(locusId);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addPerson(String uri) {
            super.addPerson(uri);
            return this;
        }

        /**
         * Channel-less constructor; like the channel one it sets none of the extra fields, which
         * keep their defaults of 0 or null.
         */
        public ExtendedNotificationBuilder(Context context) {
            super(context);
        }

    }
}
