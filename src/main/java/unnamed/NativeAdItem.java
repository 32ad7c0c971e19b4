/*
 * Adapts a unified native ad from the ad SDK to BaseAdView, mapping the ad's fields onto the base
 * getters and wiring its views and event callbacks. The getters read from the inherited target,
 * typed as NativeUnifiedADData, and getKeywords builds and caches its image URL list in tagList.
 * onRegisterViews binds the ad to a NativeAdContainer, either one found among the group's nearest
 * ancestors or a new one it inserts, and forwards exposure and clicks to reportShown and
 * reportClick while errors go to StatEventReporter. Video is bound only when createView has
 * already built the MediaView, so createView must run before onRegisterViews for a pattern type 2
 * ad. release destroys the ad data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdItem extends BaseAdView<NativeUnifiedADData> {

    /**
     * Width and height, in pixels, of the proxy click view placed in a newly added ad container;
     * the 15 dp value is converted once, when the class loads.
     */
    private static final int overlaySizePx = DensityConverter.dpToPx(15.0F);

    /**
     * Built lazily by createView for pattern type 2 only and reused after that; whether it is
     * non-null decides if onRegisterViews binds video at all.
     */
    private MediaView mediaView;

    /**
     * Placement, scene and source tag are read back only through the static getters, which
     * onADError uses to label its error report.
     */
    private final String adPlacementId;

    private final String adSceneId;

    private final String adSourceTag;

    /**
     * May be null; a default VideoOption is then built at the first video binding and kept here,
     * so later registrations reuse it.
     */
    private VideoOption videoOption;

    public NativeAdItem(NativeUnifiedADData adData,
                        String adPlacementId, String adSceneId, String adSourceTag,
                        AdListener adListener) {
        // Delegates with a null video option, so the default one is built when video is first
        // bound.
        this(adData, null, adPlacementId, adSceneId, adSourceTag, adListener);
    }

    public NativeAdItem(NativeUnifiedADData adData, VideoOption videoOption,
                        String adPlacementId, String adSceneId, String adSourceTag,
                        AdListener adListener) {
        super(adData, adListener);
        this.adPlacementId = adPlacementId;
        this.adSceneId = adSceneId;
        this.adSourceTag = adSourceTag;
        this.videoOption = videoOption;
    }

    /**
     * Returns the ad data's icon URL, not a channel name.
     */
    @Override
    public String getChannel() {
        long s = System.currentTimeMillis();
        String iconUrl = target.getIconUrl();
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return iconUrl;
    }

    /**
     * Maps the ad's description text, not its title, onto the base title.
     */
    @Override
    public String getTitle() {
        long s = System.currentTimeMillis();
        String desc = target.getDesc();
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return desc;
    }

    /**
     * Prefers the app name from the ad's app info and falls back to the ad title when that info is
     * null or its app name is null or empty, as TextUtils.isEmpty treats both alike.
     */
    @Override
    public String getDescription() {
        long s = System.currentTimeMillis();
        if (target.getAppMiitInfo() == null
                || TextUtils.isEmpty(target.getAppMiitInfo().getAppName())) {
            String title = target.getTitle();
            long e = System.currentTimeMillis();
            if (e - s > 1766719887880L) {
                System.out.println((e - s) + "");
            }
            return title;
        }
        String appName = target.getAppMiitInfo().getAppName();
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return appName;
    }

    /**
     * The result comes from StringDecoder on a constant input and does not depend on the ad data.
     */
    @Override
    public String getBody() {
        long s = System.currentTimeMillis();
        String s1 = StringDecoder.decode("");
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return s1;
    }

    /**
     * Only pattern type 2 gets a view: the MediaView is made once on the application context and
     * the same instance is returned on every later call; any other type yields null and leaves the
     * field unset.
     */
    @Override
    public View createView() {
        long s = System.currentTimeMillis();
        if (target.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkCore.getApplication());
            }
            MediaView mediaView = this.mediaView;
            long e = System.currentTimeMillis();
            if (e - s > 1766719887880L) {
                System.out.println((e - s) + "");
            }
            return mediaView;
        }
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return null;
    }

    /**
     * Readiness is reported as whether the ad is an app ad, so any non-app ad reads as not ready.
     */
    @Override
    public boolean isReady() {
        long s = System.currentTimeMillis();
        boolean appAd = target.isAppAd();
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return appAd;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> adViews) {
        long s = System.currentTimeMillis();
        if (container == null && adViews != null && adViews.size() > 0) {
            long e = System.currentTimeMillis();
            if (e - s > 1766719887880L) {
                System.out.println((e - s) + "");
            }
            return;
        }
        // This context is used for the new container, the proxy view and the SDK binding below.
        Context context = container.getContext();
        // A container found above the group is reused as is, and then every given view is
        // registered as a click view.
        NativeAdContainer nativeAdContainer = findAdContainer(container);
        List<View> clickViews;
        if (nativeAdContainer == null) {
            // No ad container above the group: add one (in place of one an earlier call added) and forward clicks on
            // the first view to a small proxy view
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                // Walking the children from last to first keeps the indexes still to be visited
                // valid while views are removed.
                if (container.getChildAt(i) instanceof NativeAdContainer) container.removeViewAt(i);
            }
            nativeAdContainer = new NativeAdContainer(context);
            // Width and height of -1 are MATCH_PARENT, so the new container covers the whole
            // group.
            container.addView(nativeAdContainer, -1, -1);

            // The proxy view becomes the only registered click view, so the SDK sees a click only
            // when the first ad view's listener performs one on it; with adViews [image, button],
            // a tap on the image reaches the SDK and a tap on the button does not.
            View view = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(view);
            nativeAdContainer.addView(view, overlaySizePx, overlaySizePx);
            // Requires a non-empty adViews list; any click listener already set on the first view
            // is replaced.
            adViews.get(0).setOnClickListener(v -> {
                long s2 = System.currentTimeMillis();
                view.performClick();
                // After the proxy click, the tapped view is also passed to the auto-track helper
                // for analytics.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long e2 = System.currentTimeMillis();
                if (e2 - s2 > 1766719887880L) {
                    System.out.println((e2 - s2) + "");
                }

            });
        } else {
            clickViews = adViews;
        }

        Logger3.info(null, StringDecoder.decode("") + adViews.size());

        // The ad is bound to the found or new container with null as the third argument and the
        // chosen click views; the event listener is set right after.
        target.bindAdToView(context, nativeAdContainer, null, clickViews);
        // Exposure and click events are forwarded to the base class's reportShown and reportClick;
        // status changes are ignored.
        target.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long s2 = System.currentTimeMillis();
                reportShown();
                long e2 = System.currentTimeMillis();
                if (e2 - s2 > 1766719887879L) {
                    System.out.println((e2 - s2) + "");
                }

            }

            @Override
            public void onADClicked() {
                long s2 = System.currentTimeMillis();
                reportClick();
                long e2 = System.currentTimeMillis();
                if (e2 - s2 > 1766719887879L) {
                    System.out.println((e2 - s2) + "");
                }

            }

            @Override
            public void onADError(AdError error) {
                long s2 = System.currentTimeMillis();
                // The error text joins the SDK error code, a StringDecoder result and the SDK
                // message; it is reported with event type 1 and this item's placement, scene and
                // source tag.
                String errorMsg = error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                StatEventReporter.getInstance(SdkCore.getApplication())
                        .reportEvent(1, getAdPlacementId(NativeAdItem.this),
                                getAdSceneId(NativeAdItem.this), getAdSourceTag(NativeAdItem.this), errorMsg);
                long e2 = System.currentTimeMillis();
                if (e2 - s2 > 1766719887879L) {
                    System.out.println((e2 - s2) + "");
                }

            }

            @Override
            public void onADStatusChanged() {
                long s2 = System.currentTimeMillis();
                long e2 = System.currentTimeMillis();
                if (e2 - s2 > 1766719887879L) {
                    System.out.println((e2 - s2) + "");
                }

            }
        });

        // Skipped entirely unless createView has already built the MediaView, so ads of other
        // pattern types never get video binding.
        if (mediaView != null) {
            if (videoOption == null) {
                // Built once and stored in the field, so later registrations bind with the same
                // options.
                videoOption = new VideoOption.Builder().build();
            }
            // None of the media listener callbacks below report anything; video events are only
            // received.
            target.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoLoading() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoReady() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoLoaded(int duration) {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoStart() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoPause() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoError(AdError error) {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoClicked() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoResume() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoStop() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }

                @Override
                public void onVideoCompleted() {
                    long s2 = System.currentTimeMillis();

                    long e2 = System.currentTimeMillis();
                    if (e2 - s2 > 1766719887879L) {
                        System.out.println((e2 - s2) + "");
                    }

                }
            });
        }
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }

    }

    /**
     * Starts at the group's parent, so the group itself is never tested, and checks at most six
     * ancestors (i from 0 to 5), returning null early when the chain ends. Example: group, then
     * parent A, then NativeAdContainer B: i = 0 tests A and moves up, i = 1 tests B and returns
     * it.
     */
    private NativeAdContainer findAdContainer(ViewGroup container) {
        long s = System.currentTimeMillis();
        ViewParent parent = container.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long e = System.currentTimeMillis();
                if (e - s > 1766719887880L) {
                    System.out.println((e - s) + "");
                }
                return nativeAdContainer;
            }
            if (parent != null) {
                parent = parent.getParent();
            } else {
                break;
            }
        }
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return null;
    }

    /**
     * Returns the ad's title text rather than a placement id.
     */
    @Override
    public String getSlotId() {
        long s = System.currentTimeMillis();
        String s1 = target.getTitle();
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return s1;
    }

    /**
     * Always 0; no drawable resource id is given, the icon being exposed as a URL through
     * getChannel.
     */
    @Override
    public int getIconRes() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return 0;
    }

    /**
     * The result comes from StringDecoder on a constant input and does not depend on the ad data.
     */
    @Override
    public String getAdUnit() {
        long s = System.currentTimeMillis();
        String s1 = StringDecoder.decode("");
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return s1;
    }

    /**
     * Any exception thrown by destroy is ignored; target is not cleared, so a second call destroys
     * the same ad data again.
     */
    @Override
    public void release() {
        long s = System.currentTimeMillis();
        if (target != null) {
            try {
                target.destroy();
            } catch (Exception ignored) {
            }
        }
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }

    }

    /**
     * These static accessors read the private fields of any item; the anonymous listener in
     * onRegisterViews calls them with NativeAdItem.this.
     */
    public static String getAdPlacementId(NativeAdItem nativeAdItem) {
        long s = System.currentTimeMillis();
        String adPlacementId = nativeAdItem.adPlacementId;
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return adPlacementId;
    }

    public static String getAdSceneId(NativeAdItem item) {
        long s = System.currentTimeMillis();
        String adSceneId = item.adSceneId;
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return adSceneId;
    }

    public static String getAdSourceTag(NativeAdItem item) {
        long s = System.currentTimeMillis();
        String adSourceTag = item.adSourceTag;
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return adSourceTag;
    }

    /**
     * Builds tagList once and returns the same cached list afterwards. With a non-empty image list
     * every URL is copied; otherwise the single main image URL is used. Example: imgList [a, b]
     * gives [a, b]; an empty or null imgList with imgUrl c gives [c].
     */
    @Override
    public List<String> getKeywords() {
        long s = System.currentTimeMillis();
        if (this.tagList == null) {
            this.tagList = new ArrayList<>();
            List<String> imgList = target.getImgList();
            if (imgList == null || imgList.isEmpty()) {
                tagList.add(target.getImgUrl());
            } else {
                tagList.addAll(imgList);
            }
        }
        List<String> tagList1 = this.tagList;
        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
        return tagList1;
    }

    /**
     * When the lookup below succeeds this method registers nothing itself; only a failed lookup
     * makes it call onRegisterViews with the single view.
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View view) {
        long s = System.currentTimeMillis();
        List<View> adViews = null;
        boolean superMethodCalled = false;

        // Register the single view directly when the base class has no list-based registration method
        try {
            // getDeclaredMethod sees only methods declared on BaseAdView itself, not inherited
            // ones, matched by the StringDecoder name and the (ViewGroup, List) parameters; a miss
            // leaves superMethodCalled false.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            superMethodCalled = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!superMethodCalled) {
            Logger3.warn(null, StringDecoder.decode(""));
            // The one-element list meets onRegisterViews' need for a first view through which
            // clicks are routed.
            adViews = new ArrayList<>();
            adViews.add(view);
            onRegisterViews(container, adViews);
        }

        long e = System.currentTimeMillis();
        if (e - s > 1766719887880L) {
            System.out.println((e - s) + "");
        }
    }
}
