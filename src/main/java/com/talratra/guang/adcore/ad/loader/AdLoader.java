/*
 * Base class for one ad source's loader: it ties a network code id, the config item's adId, to a
 * position, a price, load and show state, and a chain of sibling loaders linked through next and
 * prev. A subclass overrides loadAd and showAd and reports through listener, whose callbacks set
 * loaded, failed and shown before forwarding to target; target starts as the constructor's
 * listener and wrap swaps in the showing queue's. Price comes from setPrice, setEcpm or
 * applyPlatformInfo, else from the item's thirdEcpm. Readiness combines loaded, released and an
 * expiry clock counted from createTime.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdChainLoader;
import unnamed.AdConfig4;
import unnamed.AdError2;
import unnamed.AdExtraReward;
import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.AdLoadController;
import unnamed.AdLoadManager4;
import unnamed.AdLoaderQueue;
import unnamed.CachedAdLoader;
import unnamed.ChainedAdManager;
import unnamed.DeviceInfo2;
import unnamed.EventReporter5;
import unnamed.LogUtils;
import unnamed.AdShowListener;
import unnamed.AdStatsCache;
import unnamed.AdProvider;
import unnamed.BookInfo;
import unnamed.PlatformPricing;
import unnamed.PriceQuoteSupport;
import unnamed.ViewParams;
import org.json.JSONObject;

/**
 * The root of every ad loader: one ad source (a network's code id) of one position, its price, its state,
 * and its place in the position's loader chain. Callers reach one value under several names.
 */
public abstract class AdLoader {
    public Context context;
    /**
     * The provider answered by getSource, getAdProvider, getAdInfo, getProvider and getAdSource;
     * getPlacement reads its placement.
     */
    public AdProvider adInfo;
    /**
     * Most getters give null or 0 when this is null, so a loader built without an item still
     * answers them.
     */
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    /** What the loader reports through: {@link #listener} under the name most loaders use. */
    public final AdListener adListener;
    /**
     * The same object as adContainer, which is final and keeps the constructor's value if this
     * field is reassigned.
     */
    public ViewParams viewParams;
    /**
     * Mirrored in requestId; setSessionId updates both, while writing either field directly lets
     * them differ.
     */
    public String sessionId;
    protected PositionConfigBean positionConfig;
    /**
     * Set only by setPositionConfig, from the config's vAdPosId; null until then.
     */
    protected String positionId;
    protected String adPositionName;
    /**
     * -1 means no price of its own: every price getter checks price >= 0 before falling back to
     * thirdEcpm, so a price of 0 counts as a real price.
     */
    protected double price = -1;
    /**
     * getLoadType, getBidType and getBiddingType turn it into 1 for bidding and 0 otherwise.
     */
    protected boolean bidding;
    /**
     * Set true by the listener's onAdLoaded and cleared by destroy and reset; it stays true
     * through a later failure.
     */
    public boolean loaded;
    /**
     * Set by load, cleared by a load result, cancelLoad, setDone(true) and endLoadFailed.
     */
    protected boolean loading;
    public boolean failed;
    /** Set once the loader has been asked for its ad (the queue's guard against a second request). */
    public boolean attached;
    /** A failed loader that stays in the chain. */
    public boolean keepAlive;
    /** The loader's report bean: what it tells the event reports of its ad. */
    protected final BookInfo bookInfo = new BookInfo();
    /** The loader's load ran past its time limit. */
    public boolean timedOut;
    /** The loader was passed over in its round. */
    public boolean skipped;
    /** The loader stands in as a fallback of its chain. */
    public boolean fallback;
    /** The price a bidding round quoted for this loader; null before a quote. */
    public Double bidPrice;
    public boolean mode;
    public int priorityLevel;
    public String sourceName;
    /**
     * The base class only reads this in getFallbackController; load leaves it untouched.
     */
    protected AdLoader fallbackLoader;
    protected boolean consumed;
    protected boolean locked;
    protected int shareCount;
    protected long timeout;
    protected String version;
    protected String appId;
    /**
     * Each failure path here replaces it with a new AdError2.
     */
    protected AdError2 errorInfo = new AdError2();
    protected AdConfig4 position;
    protected PlatformPricing.PlatformInfo platformInfo;
    protected boolean released;
    protected boolean shown;
    protected boolean cached;
    protected boolean showCountLimited;
    /**
     * A bit set: hasFlag needs every bit of its argument, so with flags 6 hasFlag(4) is true and
     * hasFlag(5) false; addFlag ORs bits in, setState and setStatus overwrite the whole set, and
     * isWinner tests bit 4.
     */
    protected int stateFlags;
    /**
     * Counted by show before showAd runs; getAttempts returns it.
     */
    protected int showCount;
    protected int index;
    /**
     * 0 or less means the ad never expires by time; isCacheTimeFromConfig reports that case.
     */
    protected int expireMinutes;
    /**
     * elapsedRealtime at construction, so expiry ignores wall-clock changes; setTimestamp and
     * setStartTime restart the clock.
     */
    protected long createTime = SystemClock.elapsedRealtime();
    /**
     * The chain walked by destroyAll, findAvailable and getBestAlternative; set only through
     * setNext or setNextLoader.
     */
    private AdLoader next;
    private AdLoader prev;
    /**
     * isOccupied is true while this is set; setController stores it together with the name
     * getOwnerSlotTag returns.
     */
    private AdLoadController controller;
    private String controllerName;
    /**
     * The queue this loader belongs to; every attach or set-owner method, whatever type it takes,
     * lands here.
     */
    private AdLoaderQueue owner;

    /** The network's code id the loader asks its SDK for, under each name the loaders use. */
    public final String codeId;
    public final String posId;
    public final String placementId;
    public final String adUnitId;
    public final String slotId;
    public final String adId;
    public final String adCodeId;
    public final String adPlaceId;
    public final String placementKey;
    public final String sourcePositionId;
    /** The loader's log tag, under each name the loaders use. */
    public String logTag;
    public final String tag;
    public final String TAG;
    public final String adTag;
    public final String logKey;
    public final String slotName;
    public final String slotTag;
    public String sourceTag;
    public final String auctionTag;
    /**
     * Null when the context is null or its application context is not an Application.
     */
    public final Application application;
    /**
     * The context as given, not its application context.
     */
    public final Context appContext;
    public final ViewParams adContainer;
    /**
     * Starts as the session id; setSessionId keeps it in step.
     */
    public String requestId;
    /**
     * Fixed at construction from the item's type name.
     */
    public final String adTypeName;
    /** The report bean under the names the loaders read. */
    public final BookInfo statistics;
    public final BookInfo adAppInfoHolder;
    public final BookInfo reporter;
    public final BookInfo adTracker;
    /** The report bean as the bidding managers time it (timing.markStart). */
    public final BookInfo timing;
    public final BookInfo adExtraInfo;
    public final BookInfo AdExtraInfo;
    /**
     * Not final, unlike the other id aliases, so it can be reassigned apart from them.
     */
    public String sourceId;
    /** The device code SlotTagger gives the loaders of its platform (DeviceIds.getDeviceCode). */
    public int deviceCode;
    /** Where the loader's calls go on to: the listener it was made with, then the showing queue's. */
    private AdListener target;
    /**
     * What a loader tells of its load: it marks the loader loaded or failed, then passes the call on to
     * {@link #target}.
     */
    public final AdListener listener = new AdShowListener() {
        @Override
        public void onAdClicked() {
            if (target != null) {
                target.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (target != null) {
                target.onAdClosed();
            }
        }

        @Override
        public void onAdExtraReward(AdExtraReward reward) {
            if (target != null) {
                target.onAdExtraReward(reward);
            }
        }

        @Override
        public void onAdFailed(String error) {
            // Failure ends the load but leaves loaded as it was, so a loader that loaded before
            // still counts as loaded.
            failed = true;
            loading = false;
            if (target != null) {
                target.onAdFailed(error);
            }
        }

        @Override
        public void onAdLoaded() {
            // Clearing failed lets a success after an earlier failure count; isLoadFinished is
            // true either way.
            loaded = true;
            failed = false;
            loading = false;
            if (target != null) {
                target.onAdLoaded();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (target != null) {
                target.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(AdError2 error) {
            if (target != null) {
                target.onAdShowFailed(error);
            }
        }

        @Override
        public void onAdShowed() {
            // Counts the show the network reports, apart from show(), which sets shown and
            // showCount before the ad appears.
            shown = true;
            // the show counts AdLoaderFactory3 reads for a position's cap: the loader's type and source, the position's key
            AdStatsCache.getInstance().recordLoad(AdLoader.this);
            AdStatsCache.getInstance().recordEvent(positionConfigItem == null ? null : positionConfigItem.getRecordShowCountKey());
            if (target != null) {
                target.onAdShowed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (target != null) {
                target.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) {
                target.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateFail(AdError2 error) {
            if (target != null) {
                target.onStimulateFail(error);
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (target != null) {
                target.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (target != null) {
                target.onVideoFinish();
            }
        }
    };
    protected int subStatus;

    public AdLoader(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams params, String sessionId) {
        this.context = context;
        this.adInfo = adProvider;
        this.positionConfigItem = item;
        // target starts as the caller's listener; wrap later replaces it with the showing queue's
        // listener.
        this.target = listener;
        // adListener is the wrapping listener, not the caller's, so a subclass reporting through
        // adListener still updates loaded and failed before the caller hears.
        this.adListener = this.listener;
        this.viewParams = params;
        this.sessionId = sessionId;
        // These calls run inside the constructor, before a subclass's own fields are set, so an
        // override of getPriority, getSourceName or getAdId that reads such fields sees their
        // defaults.
        this.priorityLevel = getPriority();
        this.sourceName = getSourceName();
        // Read once: every alias below is final and keeps this id even if the item's adId changes
        // later.
        String id = getAdId();
        this.codeId = id;
        this.posId = id;
        this.placementId = id;
        this.adUnitId = id;
        this.slotId = id;
        this.adId = id;
        this.adCodeId = id;
        this.adPlaceId = id;
        this.placementKey = id;
        this.sourcePositionId = id;
        // The runtime class's simple name, so each subclass logs under its own class name.
        String name = getClass().getSimpleName();
        this.logTag = name;
        this.tag = name;
        this.TAG = name;
        this.adTag = name;
        this.logKey = name;
        this.slotName = name;
        this.slotTag = name;
        this.sourceTag = name;
        this.auctionTag = name;
        Context app = context == null ? null : context.getApplicationContext();
        this.application = app instanceof Application ? (Application) app : null;
        this.appContext = context;
        this.adContainer = params;
        this.requestId = sessionId;
        this.adTypeName = item == null ? null : item.getAdTypeName();
        this.statistics = bookInfo;
        this.adAppInfoHolder = bookInfo;
        this.reporter = bookInfo;
        this.adTracker = bookInfo;
        this.timing = bookInfo;
        this.adExtraInfo = bookInfo;
        this.AdExtraInfo = bookInfo;
        this.sourceId = id;
    }

    /**
     * Read from the item on each call, unlike codeId and the other final aliases fixed at
     * construction.
     */
    public String getAdId() {
        return positionConfigItem == null ? null : positionConfigItem.getAdId();
    }

    public String getSourceId() {
        return positionConfigItem == null ? null : positionConfigItem.getAdId();
    }

    public String getSlotId() {
        return positionConfigItem == null ? null : positionConfigItem.getAdId();
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionKey() {
        return positionId;
    }

    public String getPosKey() {
        return positionId;
    }

    public String getVAdPosId() {
        return positionId;
    }

    public String getName() {
        return positionConfigItem == null ? null : positionConfigItem.getAdName();
    }

    public String getLoaderName() {
        return positionConfigItem == null ? null : positionConfigItem.getAdName();
    }

    public String getDisplayName() {
        return positionConfigItem == null ? null : positionConfigItem.getAdName();
    }

    public String getTitle() {
        return adPositionName;
    }

    public String getSubtitle() {
        return positionConfigItem == null ? null : positionConfigItem.getAdTypeName();
    }

    public String getSourceName() {
        return positionConfigItem == null ? null : positionConfigItem.getAdPlatform();
    }

    public String getPlatform() {
        return positionConfigItem == null ? null : positionConfigItem.getAdPlatform();
    }

    public String getAdPlatform() {
        return positionConfigItem == null ? null : positionConfigItem.getAdPlatform();
    }

    public String getPlatformName() {
        return positionConfigItem == null ? null : positionConfigItem.getAdPlatform();
    }

    public AdProvider getSource() {
        return adInfo;
    }

    public AdProvider getAdProvider() {
        return adInfo;
    }

    public AdProvider getSourceInfo() {
        return adInfo;
    }

    public int getPositionType() {
        // A loader whose setPositionConfig has not run, or ran with null, has type 0.
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    public int getAdPositionType() {
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    public int getAdPosType() {
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    public int getAdType() {
        return positionConfigItem == null ? 0 : positionConfigItem.getAdType();
    }

    public int getLoaderType() {
        return positionConfigItem == null ? 0 : positionConfigItem.getAdType();
    }

    public int getTier() {
        return positionConfigItem == null ? 0 : positionConfigItem.getPriorityS();
    }

    public int getOrder() {
        return positionConfigItem == null ? 0 : positionConfigItem.getPriorityS();
    }

    public int getPriority() {
        return positionConfigItem == null ? 0 : positionConfigItem.getPriorityS();
    }

    public int getSubTier() {
        return positionConfigItem == null ? 0 : positionConfigItem.getWeightL();
    }

    public int getSortOrder() {
        return positionConfigItem == null ? 0 : positionConfigItem.getWeightL();
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public PositionConfigBean.PositionConfigItem getSourceConfig() {
        return positionConfigItem;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public double getPrice() {
        // Price 20 gives 20; price -1 with thirdEcpm 8 gives 8; price -1 with no item gives 0.
        if (price >= 0) {
            return price;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getThirdEcpm();
    }

    public double getEcpm() {
        if (price >= 0) {
            return price;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getThirdEcpm();
    }

    /**
     * Returns the effective price, not the bidPrice field; setEcpm sets both, while setPrice
     * changes only this one.
     */
    public double getBidPrice() {
        if (price >= 0) {
            return price;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getThirdEcpm();
    }

    public double getScore() {
        if (price >= 0) {
            return price;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getThirdEcpm();
    }

    /** The loader's place in its position's load order. */
    public int getRank() {
        // Reads the item's weightL through getSortOrder, not priorityS.
        return getSortOrder();
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setBiddingPrice(double price) {
        this.price = price;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSuccess() {
        return loaded;
    }

    public boolean isReady() {
        // Loaded with expireMinutes 30 and 31 minutes since createTime gives false; expireMinutes
        // 0 never expires.
        return loaded && !released && !isExpired();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isDestroyed() {
        return released;
    }

    public boolean isShowing() {
        return shown;
    }

    public boolean isExposed() {
        return shown;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isCachedLoader() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void markCached() {
        this.cached = true;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingAd() {
        return bidding;
    }

    public boolean isBiddingLoader() {
        return bidding;
    }

    public boolean isBidType() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean hasFlag(int flag) {
        // With flags 6, hasFlag(2) and hasFlag(6) are true, hasFlag(1) is false; hasFlag(0) is
        // always true.
        return (stateFlags & flag) == flag;
    }

    public void addFlag(int flag) {
        stateFlags |= flag;
    }

    public void addStateFlag(int flag) {
        stateFlags |= flag;
    }

    public void setState(int state) {
        this.stateFlags = state;
    }

    public void setStatus(int state) {
        this.stateFlags = state;
    }

    public int getStatus() {
        return stateFlags;
    }

    public int getCacheMinutes() {
        return expireMinutes;
    }

    public void setExpireTime(int minutes) {
        this.expireMinutes = minutes;
    }

    public boolean isExpired() {
        // The limit is computed in long, so large minute counts don't overflow int; with 5 minutes
        // the limit is 300000 ms, and exactly 300000 ms elapsed already counts as expired.
        return expireMinutes > 0 && SystemClock.elapsedRealtime() - createTime >= expireMinutes * 60000L;
    }

    public boolean isOverdue() {
        return expireMinutes > 0 && SystemClock.elapsedRealtime() - createTime >= expireMinutes * 60000L;
    }

    public boolean isCacheTimeout() {
        return expireMinutes > 0 && SystemClock.elapsedRealtime() - createTime >= expireMinutes * 60000L;
    }

    public boolean isValid() {
        // Unlike isReady, does not need loaded: a loader still loading is valid until released or
        // expired.
        return !released && !isExpired();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setTimestamp(long time) {
        this.createTime = time;
    }

    public void setStartTime(long time) {
        this.createTime = time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int index) {
        this.index = index;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public void setNextLoader(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoadController getController() {
        return controller;
    }

    public AdLoadController getLoadController() {
        return controller;
    }

    public AdLoadController getBoundController() {
        return controller;
    }

    public void setController(AdLoadController controller, String name) {
        // The name is kept for getOwnerSlotTag; a null controller makes isOccupied false.
        this.controller = controller;
        this.controllerName = name;
    }

    public AdLoaderQueue getOwner() {
        return owner;
    }

    public AdLoaderQueue getQueue() {
        return owner;
    }

    public void setOwner(AdLoaderQueue owner) {
        this.owner = owner;
    }

    public void setPositionConfig(PositionConfigBean config) {
        // A null config clears both the config and positionId, after which the position-type
        // getters return 0.
        this.positionConfig = config;
        this.positionId = config == null ? null : config.getVAdPosId();
    }

    public void setAdPositionName(String name) {
        this.adPositionName = name;
    }

    public void setShowCountLimited(boolean limited) {
        this.showCountLimited = limited;
    }

    public void load() {
        // Clears failed but not loaded, so a loader reloaded after a success still reports isReady
        // until the new result arrives.
        loading = true;
        failed = false;
        loadAd();
    }

    public void startLoad() {
        load();
    }

    /** Loads with the other loader standing by as its fallback. */
    public void load(AdLoader fallbackLoader) {
        loadWithFallback(fallbackLoader);
    }

    /** Asks the ad network for the ad; a loader reports through {@link #adListener}. */
    public void loadAd() {
    }

    public void show(Activity activity) {
        // Marks shown and counts before showAd, so a show that then fails still counts as shown
        // and canShow turns false.
        shown = true;
        showCount++;
        showAd(activity);
    }

    public void show(Activity activity, int index) {
        show(activity);
    }

    public void show(Activity activity, int index, boolean checked) {
        show(activity, index);
    }

    /** Shows the loaded ad in the activity or in {@link #viewParams}' container. */
    public void showAd(Activity activity) {
    }

    public AdSourceType getAdSourceType() {
        // The base answer; a loader that does not override it reports ERROR, and getSourceType and
        // getLoadInfo pass that on.
        return AdSourceType.ERROR;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public Object getAdObject() {
        return null;
    }

    public Object getAdData() throws Throwable {
        return getAdObject();
    }

    public AdProvider getAdInfo() {
        return adInfo;
    }

    public String getRequestId() {
        return sessionId;
    }

    public void initActivity(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void pauseAd() {
    }

    public boolean canRequestAd() {
        return true;
    }

    public void onWinBid(AdLoader other) {
    }

    public void onLoseBid(AdLoader other) {
    }

    public void destroy() {
        // Nothing here clears released: reset leaves it set, so a destroyed loader never becomes
        // ready or valid again.
        released = true;
        loaded = false;
    }

    public void release() {
        destroy();
    }

    public String getLoaderId() {
        return getAdId();
    }

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    /** The report bean as AdLoadHelper2's prepare step reads and fills it. */
    public BookInfo getRequestBuilder() {
        return bookInfo;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    /**
     * Takes the prepare answer the loader was made for (the request sent and the server's reply); false when the
     * loader can't be asked for its ad. A loader that reads a server-given ad overrides it.
     */
    public boolean applyParams(JSONObject params) {
        // A null params always gives false; otherwise canRequestAd decides, which is true in the
        // base class.
        return params != null && canRequestAd();
    }

    /** Told that its prepared ad won and was pooled (the request and the reply); a loader that reports wins overrides it. */
    public void onWinBidSent(JSONObject params) {
    }

    public boolean getReady() {
        return isReady();
    }

    public int getLevel() {
        return getPriority();
    }

    /** Clears what a previous request left before the loader is asked again. */
    public void prepare() {
        failed = false;
    }

    /** Ends the loader's request: a blocked or finished loader is no longer loading. */
    public void setDone(boolean done) {
        // setDone(false) marks the loader loading again.
        loading = !done;
    }

    /** Destroys this loader and every loader after it in the chain. */
    public void destroyAll() {
        // next is read before destroy, so the walk goes on even if a destroy override changes the
        // link.
        for (AdLoader cur = this; cur != null; ) {
            AdLoader following = cur.next;
            cur.destroy();
            cur = following;
        }
    }

    /**
     * Takes the bidding round's quote for this loader's platform: its price, or the slot's estimated price when the
     * position pipeline gives one (TimedAdLoader), becomes the loader's price.
     */
    public void applyPlatformInfo(PlatformPricing.PlatformInfo info, PriceQuoteSupport.PriceQuote estimate) {
        this.platformInfo = info;
        // The estimate wins over the platform quote; with both null only platformInfo is cleared
        // and price stays as it was.
        if (estimate != null) {
            this.price = estimate.getPrice();
        } else if (info != null) {
            this.price = info.price;
        }
    }

    /** How many times the loader has been shown. */
    public int getAttempts() {
        // Counts shows, not load attempts.
        return showCount;
    }

    /** The chain picked this loader and is done with it: its request ends. */
    public void finish() {
        setDone(true);
    }

    public String getId() {
        return getAdId();
    }

    public String getAdUnitId() {
        return getAdId();
    }

    public String getLoaderKey() {
        return getAdId();
    }

    public String getUniqueKey() {
        return getAdId();
    }

    public String getCacheKey() {
        return getAdId();
    }

    public String getInstanceId() {
        return sessionId;
    }

    public String getAdPosId() {
        return positionId;
    }

    public String getScene() {
        return positionId;
    }

    public String getSlotName() {
        return adPositionName;
    }

    public String getOwnerSlotTag() {
        return controllerName;
    }

    public String getTag() {
        return getName();
    }

    public String getSubTag() {
        return getSubtitle();
    }

    public String getAdapterName() {
        return getClass().getSimpleName();
    }

    public String getPlacement() {
        return adInfo == null ? null : adInfo.getPlacement();
    }

    public String getStateDesc() {
        return String.valueOf(stateFlags);
    }

    public String getStatusText() {
        return String.valueOf(stateFlags);
    }

    public String describe() {
        // Platform, id and price joined by spaces; a loader with no item and price -1 gives "null
        // null 0.0".
        return getSourceName() + " " + getAdId() + " " + getEcpm();
    }

    public String getDescription() {
        return describe();
    }

    public long getTimestamp() {
        return createTime;
    }

    public long getLoadTime() {
        return createTime;
    }

    public long getRequestTime() {
        return createTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getVersion() {
        return version;
    }

    public String getAppId() {
        return appId;
    }

    public int getType() {
        return getAdType();
    }

    public int getLoadType() {
        return bidding ? 1 : 0;
    }

    public int getBidType() {
        return bidding ? 1 : 0;
    }

    public int getBiddingType() {
        return bidding ? 1 : 0;
    }

    public int getLoadStatus() {
        return stateFlags;
    }

    public int getLoadState() {
        return stateFlags;
    }

    public int getLoadOrder() {
        return index;
    }

    /** The loader's ad position as the factory handed it (or as the pools name it). */
    public AdConfig4 getPosition() {
        // Without a stored position a new AdConfig4 is built on each call, so two calls do not
        // return the same object.
        return position != null ? position : new AdConfig4(positionId);
    }

    public void setPosition(AdConfig4 position) {
        this.position = position;
    }

    public double getFloorPrice() {
        return positionConfigItem == null ? 0 : positionConfigItem.getThirdEcpm();
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public AdProvider getAdSource() {
        return adInfo;
    }

    public AdInfo2 getLoadInfo() {
        // The price goes in twice, and both booleans are false in the base class.
        return new AdInfo2(getPlatformName(), getSlotId(), getAdId(), getSourceName(), getSourceType(),
                getEcpm(), getEcpm(), false, false);
    }

    /** The report bean under the names its callers give it. */
    public BookInfo getStatInfo() {
        return bookInfo;
    }

    public BookInfo getBidInfo() {
        return bookInfo;
    }

    public BookInfo getSettings() {
        return bookInfo;
    }

    public BookInfo getReportData() {
        return bookInfo;
    }

    public BookInfo getStatistics() {
        return bookInfo;
    }

    public BookInfo getReportInfo() {
        return bookInfo;
    }

    public BookInfo getCacheState() {
        return bookInfo;
    }

    public Object getExtraObject() {
        return getAdObject();
    }

    public Object getExtraInfo() {
        return getAdObject();
    }

    public Object getExtra() {
        return getAdObject();
    }

    public AdLoader getInnerLoader() {
        return this;
    }

    public AdError2 getErrorInfo() {
        return errorInfo;
    }

    public boolean isReusable() {
        return cached;
    }

    public boolean isPreloaded() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public void prepareForCache() {
        cached = true;
    }

    public void onAddedToPool() {
        cached = true;
    }

    public boolean isAvailable() {
        return isReady();
    }

    public boolean canShow() {
        // Ignores loaded and expiry, unlike isReady: a loader that never loaded can still pass.
        return !shown && !released;
    }

    public boolean canLoad() {
        return canRequestAd();
    }

    public boolean isStarted() {
        return attached;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClosed() {
        return released;
    }

    public boolean isDeleted() {
        return released;
    }

    public boolean shouldRelease() {
        return isInvalid();
    }

    public boolean isLoadSucceeded() {
        return loaded;
    }

    public boolean isLoadFinished() {
        // A loader that loaded and later failed counts as finished on both counts.
        return loaded || failed;
    }

    public boolean isEmptyLoaded() {
        // getAdObject returns null in the base class, so any loaded loader that does not override
        // it counts as empty.
        return loaded && getAdObject() == null;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void markTimeout() {
        timedOut = true;
    }

    public boolean isWinner() {
        return hasFlag(4);
    }

    public boolean needsBidding() {
        return bidding;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isNative() {
        return false;
    }

    public boolean isTemplate() {
        return false;
    }

    public boolean isPrimaryType() {
        // Type numbers 1, 2 and 3; a loader without a position config has type 0 and matches none
        // of these checks.
        return getAdPositionType() == 1;
    }

    public boolean isFirstType() {
        return getAdPositionType() == 1;
    }

    public boolean isSecondaryType() {
        return getAdPositionType() == 2;
    }

    public boolean isSecondType() {
        return getAdPositionType() == 2;
    }

    public boolean isThirdType() {
        return getAdPositionType() == 3;
    }

    /** A loader without its own cache time takes the configured one. */
    public boolean isCacheTimeFromConfig() {
        // True for 0 and for negative minutes.
        return expireMinutes <= 0;
    }

    public boolean isOccupied() {
        return controller != null;
    }

    public int getAvailableCount() {
        // 1 for a ready loader not yet shown, else 0; getRemainingRetries returns the same.
        return isReady() && !shown ? 1 : 0;
    }

    public int getRemainingRetries() {
        return getAvailableCount();
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }

    public void markUsed() {
        consumed = true;
    }

    public boolean isLocked() {
        return locked;
    }

    public void lock() {
        locked = true;
    }

    public void markShared() {
        cached = true;
    }

    public void incrementShareCount() {
        shareCount++;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    /**
     * setFallback(true) sets the flag; setFallback(null) picks this overload and clears the stored
     * loader.
     */
    public void setFallback(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    public void loadWithFallback(AdLoader fallbackLoader) {
        setFallback(fallbackLoader);
        load();
    }

    public void activate() {
        load();
    }

    public void cancelLoad() {
        // Only clears loading; a callback that still arrives will set loaded or failed.
        loading = false;
    }

    /** Clears the load state so the loader can be asked again. */
    public void reset() {
        // Leaves shown, consumed, released, price and showCount as they were.
        loaded = false;
        failed = false;
        loading = false;
        attached = false;
        timedOut = false;
        skipped = false;
    }

    /**
     * Goes through adListener, so onAdFailed sets failed and loading again and forwards the
     * message to target.
     */
    public void failWith(int code, String message) {
        failed = true;
        loading = false;
        errorInfo = new AdError2(code, message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void reportStart() {
        EventReporter5.reportRequestStart(bookInfo);
    }

    public void reportShowFailed(AdLoadController controller, String message) {
        // Every show failure is recorded with code -1, whatever the cause.
        errorInfo = new AdError2(-1, message);
        EventReporter5.reportCodeAndMsg(bookInfo, -1, message);
        if (adListener != null) {
            adListener.onAdShowFailed(errorInfo);
        }
    }

    public void markShowFailed(AdLoadController controller, String message) {
        reportShowFailed(controller, message);
    }

    public void showInActivity(Activity activity, int orientation) {
        show(activity, orientation);
    }

    public boolean needsWrapper() {
        return false;
    }

    /** The loader that shows: this one, its show callbacks now handed on to the showing queue's listener. */
    public AdLoader wrap(Activity activity, AdLoadController controller, ViewParams params, String tag,
            AdShowListener listener) {
        // The old target is dropped, not chained: after wrap the constructor's listener hears no
        // more callbacks.
        this.target = listener;
        return this;
    }

    /** The owning queue under the names its callers give it. */
    public AdLoaderQueue getSlot() {
        return owner;
    }

    public AdLoaderQueue getManager() {
        return owner;
    }

    public AdLoaderQueue getOwnerLoader() {
        return owner;
    }

    /**
     * Each attach name stores its argument as owner through setOwner(AdLoaderQueue), so each
     * argument type here must be an AdLoaderQueue.
     */
    public void setOwnerLoader(CachedAdLoader owner) {
        setOwner(owner);
    }

    public void setChainNode(AdLoaderQueue owner) {
        setOwner(owner);
    }

    public void attachQueue(AdLoaderQueue owner) {
        setOwner(owner);
    }

    public void attachChain(AdChainLoader owner) {
        setOwner(owner);
    }

    public void attachTo(AdLoadManager4 owner) {
        setOwner(owner);
    }

    public void setCallback(ChainedAdManager owner) {
        setOwner(owner);
    }

    /** The first loader from this one on that has an ad ready and not yet shown. */
    public AdLoader findAvailable() {
        // Walks next only, so loaders before this one are never returned; null when none is ready.
        for (AdLoader cur = this; cur != null; cur = cur.next) {
            if (cur.isReady() && !cur.shown) {
                return cur;
            }
        }
        return null;
    }

    public AdLoader getNextCandidate() {
        return findAvailable();
    }

    /** The highest priced loader from this one on that has an ad ready and not yet shown. */
    public AdLoader getBestAlternative() {
        AdLoader best = null;
        for (AdLoader cur = this; cur != null; cur = cur.next) {
            // Strict greater-than keeps the first of equal prices: ready prices 5, 9 and 9 pick
            // the first 9.
            if (cur.isReady() && !cur.shown && (best == null || cur.getEcpm() > best.getEcpm())) {
                best = cur;
            }
        }
        return best;
    }

    /** Records why the load failed; the failing path then ends the load through {@link #endLoadFailed()}. */
    protected void recordLoadError(String message) {
        // Only records: the listener is not told until endLoadFailed runs.
        errorInfo = new AdError2(-1, message);
    }

    /** Ends the load as failed and tells the listener, so the chain moves on. */
    protected void endLoadFailed() {
        failed = true;
        loading = false;
        if (adListener != null) {
            // A null errorInfo sends an empty message; target gets the message through the
            // wrapping listener.
            adListener.onAdFailed(errorInfo == null ? "" : errorInfo.getMessage());
        }
    }

    /**
     * Each message-taking name from here to onFailure only records the error; none of them ends
     * the load.
     */
    public void reportLoadError(String message) {
        recordLoadError(message);
    }

    public void reportFailure(String message) {
        recordLoadError(message);
    }

    public void reportError(String message) {
        recordLoadError(message);
    }

    public void recordLoadFailure(String message) {
        recordLoadError(message);
    }

    public void notifyLoadError(String message) {
        recordLoadError(message);
    }

    public void onLoadError(String message) {
        recordLoadError(message);
    }

    public void failLoad(String message) {
        recordLoadError(message);
    }

    public void applyError(String message) {
        recordLoadError(message);
    }

    public void setErrorMessage(String message) {
        recordLoadError(message);
    }

    public void setFailMessage(String message) {
        recordLoadError(message);
    }

    public void reportLoadFailure(String message) {
        recordLoadError(message);
    }

    public void notifyLoadFailed(String message) {
        recordLoadError(message);
    }

    public void handleLoadFailure(String message) {
        recordLoadError(message);
    }

    public void notifyError(String message) {
        recordLoadError(message);
    }

    public void handleAdError(String message) {
        recordLoadError(message);
    }

    public void reportNoAdError(String message) {
        recordLoadError(message);
    }

    public void reportFailureInternal(String message) {
        recordLoadError(message);
    }

    public void onFailure(String message) {
        recordLoadError(message);
    }

    /**
     * Each no-argument name from here to callFallback, including the reset, retry, reload and load
     * ones, ends the load as failed and notifies target; none starts a new request.
     */
    public void notifyFailure() {
        endLoadFailed();
    }

    public void markFailed() {
        endLoadFailed();
    }

    public void onLoadFailed() {
        endLoadFailed();
    }

    public void markLoadFailed() {
        endLoadFailed();
    }

    public void clearLoadingState() {
        endLoadFailed();
    }

    public void handleLoadFailed() {
        endLoadFailed();
    }

    public void handleLoadFailure() {
        endLoadFailed();
    }

    public void resetState() {
        endLoadFailed();
    }

    public void resetLoadState() {
        endLoadFailed();
    }

    public void clearLoadState() {
        endLoadFailed();
    }

    public void notifyFinish() {
        endLoadFailed();
    }

    public void invokeAdFailed() {
        endLoadFailed();
    }

    public void notifyNoAd() {
        endLoadFailed();
    }

    public void markLoadFinished() {
        endLoadFailed();
    }

    public void finishLoad() {
        endLoadFailed();
    }

    public void clearState() {
        endLoadFailed();
    }

    public void notifyFailed() {
        endLoadFailed();
    }

    public void notifyAdFailed() {
        endLoadFailed();
    }

    public void notifyError() {
        endLoadFailed();
    }

    public void notifyLoadFailed() {
        endLoadFailed();
    }

    public void notifyLoadComplete() {
        endLoadFailed();
    }

    public void onAdLoadFailed() {
        endLoadFailed();
    }

    public void reportLoadError() {
        endLoadFailed();
    }

    public void retry() {
        endLoadFailed();
    }

    public void retryLoad() {
        endLoadFailed();
    }

    public void reload() {
        endLoadFailed();
    }

    public void loadNext() {
        endLoadFailed();
    }

    public void loadNextAd() {
        endLoadFailed();
    }

    public void callFallback() {
        endLoadFailed();
    }

    public void onLoadFailed(int code, String message) {
        // Replaces errorInfo first, so the listener gets this message.
        errorInfo = new AdError2(code, message);
        endLoadFailed();
    }

    public void setEcpm(Double ecpm) {
        // A null ecpm clears bidPrice but leaves price as it was; 15.0 sets both to 15.
        this.bidPrice = ecpm;
        if (ecpm != null) {
            this.price = ecpm;
        }
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void destroyWithReason(String reason) {
        destroy();
    }

    /** The id the reward server verifies: the device's id. */
    public String getUserId() {
        // Read from DeviceInfo2 on each call.
        return DeviceInfo2.getDeviceId(context);
    }

    /** The extra string sent with the slot: the position id. */
    public String getMediaExtra() {
        // Null until setPositionConfig has run.
        return positionId;
    }

    public String getCustomData() {
        return positionId;
    }

    public ViewParams getViewParams() {
        return viewParams;
    }

    public AdProvider getProvider() {
        return adInfo;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionConfigItem;
    }

    public void markShown() {
        shown = true;
    }

    public void notifyShown() {
        shown = true;
    }

    public void notifyShowed() {
        shown = true;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        this.requestId = sessionId;
    }

    public void prepareLoad() {
        // Ends the load as failed and notifies target, as the aliases above do.
        endLoadFailed();
    }

    public void loadUrl(String message) {
        // Records the message as a load error; no request is made.
        recordLoadError(message);
    }

    /** The controller that holds this loader's fallback. */
    public AdLoadController getFallbackController() {
        // Null when no fallback loader is stored or it has no controller.
        return fallbackLoader == null ? null : fallbackLoader.getController();
    }

    /** Drops the bidding quote a high-eCPM round gave the loader. */
    public void resetHighEcpm() {
        bidPrice = null;
        // Afterwards the price getters fall back to thirdEcpm.
        price = -1;
    }

    public void prepareCacheOnly() {
        prepareForCache();
    }

    /** What a copied load reports of this loader: its platform, price and load time. */
    public String getUrl() {
        return getSourceName();
    }

    public double getProgress() {
        // The effective price, reported under this name.
        return getEcpm();
    }

    public long getLength() {
        return getLoadTime();
    }

    /** The copy of the loader that is shown; a loader that needs no copy shows itself. */
    public AdLoader fork(Context context, AdLoadController controller, ViewParams params, String slotId,
            AdShowListener listener) {
        // The base class shows itself; listener is not applied here, unlike wrap.
        return this;
    }

    public void notifyShowFailed(AdLoadController controller, String info) {
        reportShowFailed(controller, info);
    }

    /** A load step's log line. */
    public void logEvent(String message) {
        // Logs under logTag, which a subclass may reassign, not the final tag aliases.
        LogUtils.debug(logTag, message);
    }

    /** The load started: reported as every loader's request start is. */
    public void notifyStarted() {
        // Reports the same request start as reportStart, on the report bean.
        reportStart();
    }
}
