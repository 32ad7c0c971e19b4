/*
 * Describes an ad bid request as public fields that fastjson maps to the short JSON keys given in
 * each @JSONField. The top level holds the app, a list of impressions, optional currencies, the
 * device and an extension block. Nested static classes model each of those objects. Fields marked
 * @Nullable may be absent, while primitive int fields read as 0 when never set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "app")
    public App app;

    /**
     * Each impression carries its own id and tag id, so one request can ask for several
     * placements.
     */
    @JSONField(name = "imp")
    public List<Impression> imp;

    @JSONField(name = "cur")
    @Nullable
    public List<String> cur;

    @JSONField(name = "device")
    public Device device;

    /**
     * The extension block keeps the yes/no flags as Boolean rather than boolean, so each can stay
     * null instead of falling back to false.
     */
    @JSONField(name = "ext")
    public RequestExt ext;

    public static class RequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "sdk_info")
        @Nullable
        public String sdkInfo;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        /**
         * Each new Device runs StringDecoder.encrypt once to fill this default, and a caller may
         * overwrite it afterwards.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.encrypt("");

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * Width and height are primitives, so a device whose size was never filled in reports 0
         * rather than leaving the key out.
         */
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "didmd5")
        public String didMd5;

        /**
         * The connection type is also an int, so an unset value becomes 0 in the output.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }

        public static class Geo {

            @JSONField(name = "lat")
            public String latitude;

            /**
             * The JSON key "long" is a Java keyword and cannot be a field name, so the field is
             * called longitude and the annotation supplies the key.
             */
            @JSONField(name = "long")
            public String longitude;

            @JSONField(name = "country")
            public String country;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "name")
        @Nullable
        public String name;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Impression {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "video")
        @Nullable
        public VideoSpec video;

        public static class VideoSpec {
            /**
             * The durations use Integer so they can stay null, unlike the video width and height,
             * which are always a number.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;
        }
    }
}
