/*
 * Keeps at most one bid record per ad position in memory and mirrors the whole table to an MMKV
 * store as one JSON string. The single instance loads the stored table once, when the holder class
 * first creates it. After that, recordBid adds or replaces entries, markShowed flags them and
 * getBidInfo turns them into a string map. Every change schedules an asynchronous rewrite of the
 * full table. Records older than one day are not removed on load; they are dropped or replaced
 * only when getBidInfo or recordBid meets them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 存储 当前广告位 - 竞价商品 为了逻辑空间分离 只考虑一个全局的用于存储和解析
 */
public class BidRecordManager {
    private static final String logTag = StringCipher.encrypt("");
    private static final String cacheTag = StringCipher.encrypt("");
    /**
     * The key of MMKV storage
     */
    private static final String storageKey = StringCipher.encrypt("");
    /**
     * 广告位ID-Bid
     */
    private final Map<Integer, BidRecordBean> bidRecords;
    /**
     * MMKV
     */
    private final MMKV storage;

    /**
     * The map must exist and the store must be open before restore runs, because restore reads
     * from the store and merges the result into the map.
     */
    private BidRecordManager() {
        this.bidRecords = new ConcurrentSkipListMap();
        this.storage = ProcessKv.openKv(StringCipher.encrypt(""));
        InitTracker.record(StringCipher.encrypt(""), 2);
        restore();
    }

    /**
     * The JVM's lazy class initialisation of the holder makes the first call build the instance
     * exactly once, even when several threads call at the same time.
     */
    public static BidRecordManager getInstance() {
        long myper_startTime = System.currentTimeMillis();
        BidRecordManager bidRecordManager = BidRecordManager.InstanceHolder.getInstance();
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888997L) {
            System.out.println(myper_intervalTime+"");
        }
        return bidRecordManager;
    }

    public static final class InstanceHolder {
        private static final BidRecordManager INSTANCE = new BidRecordManager();

        private InstanceHolder() {
        }

        public static BidRecordManager getInstance() {
            long myper_startTime = System.currentTimeMillis();
            BidRecordManager INSTANCE2 = INSTANCE;
            long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
            if (myper_intervalTime > 1766719888997L) {
                System.out.println(myper_intervalTime+"");
            }
            return INSTANCE2;
        }
    }

    /**
     * 在线程池中异步持久化
     */
    private void scheduleSave() {
        final long myper_startTime = System.currentTimeMillis();
        // Each change schedules its own persist. Every run writes the entire map as it stands at
        // that moment, so a later run overwrites what an earlier one stored.
        ThreadPoster.runAsync(this::persist);
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
    }

    /**
     * 是否已经缓存了
     *
     * @return boolean
     */
    public boolean isCached() {
        final long myper_startTime = System.currentTimeMillis();
        boolean myper_intervalReturn = AdLoaderCreator.findSourceConfig(StringCipher.encrypt("")) != null;
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
        return myper_intervalReturn;
    }

    /**
     * 本次请求如果缓存没超过1天可以用来计ecpm
     *
     * @param bidRecordBean BidRecordBean
     * @return boolean
     */
    private boolean isExpired(@NonNull BidRecordBean bidRecordBean) {
        final long myper_startTime = System.currentTimeMillis();
        // 24小时 86_400_000 毫秒
        boolean myper_intervalReturn = System.currentTimeMillis() - bidRecordBean.requestTime > 86_400_000L;
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
        return myper_intervalReturn;
    }

    /**
     * 持久化地map对象到本地
     */
    private void persist() {
        final long myper_startTime = System.currentTimeMillis();
        // The map is serialised as a single JSON object keyed by position id. It is stored under
        // one key and read back by restore with the same Integer-to-bean type.
        String jsonStr = JSON.toJSONString(bidRecords);
        LogUtils.verbose(logTag, StringCipher.encrypt("") + jsonStr);
        storage.encode(storageKey, jsonStr);
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
    }

    /**
     * 回复存储的竞价数据
     */
    private void restore() {
        final long myper_startTime = System.currentTimeMillis();
        String jsonStr = storage.decodeString(storageKey, "");
        // A missing or empty stored value leaves the map empty.
        if (TextUtils.isEmpty(jsonStr)) {
            long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
            if (myper_intervalTime > 1766719888998L) {
                System.out.println(myper_intervalTime+"");
            }
            return;
        }
        LogUtils.verbose(logTag, StringCipher.encrypt("") + jsonStr);
        // Malformed stored text makes fastjson throw here, and the exception would escape the
        // constructor. Entries are merged as stored, without an expiry check.
        Map<Integer, BidRecordBean> cached = JSON.parseObject(jsonStr, new TypeReference<Map<Integer, BidRecordBean>>() {
        });
        if (cached != null && !cached.isEmpty()) {
            bidRecords.putAll(cached);
        }
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
    }

    /**
     * 返回系统竞价商品信息
     *
     * @param posId       广告ID
     * @param downSampled 是否是下采样
     * @return ArrayMap<String, String>
     */
    @Nullable
    public ArrayMap<String, String> getBidInfo(int posId, boolean downSampled) {
        final long myper_startTime = System.currentTimeMillis();
        // There are three outcomes: null when the position has no record, null after removing an
        // expired record, otherwise a new map with one source entry, the price, the sampling flag
        // and the shown flag.
        BidRecordBean bidRecordBean = bidRecords.get(posId);
        if (bidRecordBean == null) {
            long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
            if (myper_intervalTime > 1766719888998L) {
                System.out.println(myper_intervalTime+"");
            }
            return null;
        }
        if (isExpired(bidRecordBean)) {
            // 删除缓存
            bidRecords.remove(posId);
            // The removal is persisted so that the expired record does not come back on the next
            // restore.
            scheduleSave();
            long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
            if (myper_intervalTime > 1766719888998L) {
                System.out.println(myper_intervalTime+"");
            }
            return null;
        }
        ArrayMap<String, String> bidInfo = new ArrayMap<>();
        // Only the first matching source type adds its entry. A type that matches none of the four
        // checks falls through to the default entry.
        if (StringCipher.encrypt("").equals(bidRecordBean.sourceType)) {
            bidInfo.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        } else if (StringCipher.encrypt("").equals(bidRecordBean.sourceType)) {
            bidInfo.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        } else if (StringCipher.encrypt("").equals(bidRecordBean.sourceType)) {
            bidInfo.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        } else if (StringCipher.encrypt("").equals(bidRecordBean.sourceType)) {
            bidInfo.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        } else {
            bidInfo.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        }
        // The price is the record's ecpm plus the configured floor, scaled by 100 and truncated by
        // the int cast. An ecpm of 1.5 with a floor of 0.25 gives 175, and 1.234 with a floor of 0
        // gives 123.
        bidInfo.put(StringCipher.encrypt(""), String.valueOf((int) ((bidRecordBean.ecpm + AdConfigManager3.getInstance().getPriceFloor().doubleValue()) * 100)));
        bidInfo.put(StringCipher.encrypt(""), downSampled ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        bidInfo.put(StringCipher.encrypt(""), bidRecordBean.isShowed ? StringCipher.encrypt("") : StringCipher.encrypt(""));
        long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
        return bidInfo;
    }

    /**
     * 记录系统竞价商品信息
     *
     * @param isBid         是否是竞价
     * @param sessionId     广告源session
     * @param sourceSession 自媒体session
     * @param sourceType    自媒体源Type
     * @param bidUnitId     广告单元id
     * @param posId         广告ID
     * @param ecpm          eCPM
     * @param extraInfo     上报数据
     * @param bidding       是否是预曝光
     * @param requestTime   请求时间
     */
    public void recordBid(boolean isBid, @Nullable String sessionId, @Nullable String sourceSession,
                          @Nullable String sourceType, @Nullable String bidUnitId, int posId,
                          double ecpm, @Nullable String extraInfo, boolean bidding, long requestTime) {
        final long myper_startTime = System.currentTimeMillis();
        // The arguments are logged before validation, so rejected calls still appear in the log.
        LogUtils.verboseAtLevel(logTag, StringCipher.encrypt("") + sourceSession + StringCipher.encrypt("") + ecpm + StringCipher.encrypt("") + posId + StringCipher.encrypt("") + sourceType + StringCipher.encrypt("") + bidUnitId + StringCipher.encrypt("") + extraInfo + StringCipher.encrypt("") + isBid + StringCipher.encrypt("") + sessionId + StringCipher.encrypt("") + bidding + StringCipher.encrypt("") + requestTime, 2);
        // A record needs both a source session and a unit id. Without either, the call returns and
        // the stored record stays as it is. isBid is only logged and never stored.
        if (sourceSession == null || bidUnitId == null) {
            long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
            if (myper_intervalTime > 1766719888998L) {
                System.out.println(myper_intervalTime+"");
            }
            return;
        }
        BidRecordBean bidRecordBean = bidRecords.get(posId);
        if (bidRecordBean != null && LogUtils.isEnabled()) {
            LogUtils.verbose(logTag, StringCipher.encrypt("") + JSON.toJSONString(bidRecordBean));
        }
        // 无缓存、已过期、session不同或新ecpm更大时 覆盖存
        if (bidRecordBean == null || isExpired(bidRecordBean) || !TextUtils.equals(sessionId, bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
            bidRecords.put(posId, new BidRecordBean(sessionId, sourceSession, sourceType, bidUnitId, posId, ecpm, extraInfo, bidding, requestTime));
            scheduleSave();
        }
        final long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
    }

    /**
     * 标记已展示
     *
     * @param eventName     事件名
     * @param sourceSession 自媒体Session
     * @param posId         广告ID
     */
    /**
     * 竞价轮次中某平台没有给出价格：记下该广告位
     */
    public void onPriceMissing(String placementId) {
        // Only logs the placement; the bid table is not changed.
        LogUtils.verbose(logTag, StringCipher.encrypt("") + placementId);
    }

    public void markShowed(String eventName, @Nullable String sourceSession, int posId) {
        final long myper_startTime = System.currentTimeMillis();
        LogUtils.verbose(logTag, StringCipher.encrypt("") + sourceSession + StringCipher.encrypt("") + posId + StringCipher.encrypt("") + eventName);
        BidRecordBean bidRecordBean = bidRecords.get(posId);
        // The flag is set only when the show event's source session equals the stored one. A show
        // event left over from an earlier, replaced bid therefore does not mark the current
        // record.
        if (bidRecordBean != null && sourceSession != null && sourceSession.equals(bidRecordBean.sourceSessionId)) {
            // The bean is changed in place inside the map, so the persist that follows writes the
            // new flag.
            bidRecordBean.isShowed = true;
            scheduleSave();
        }
        final long myper_intervalTime = System.currentTimeMillis() - myper_startTime;
        if (myper_intervalTime > 1766719888998L) {
            System.out.println(myper_intervalTime+"");
        }
    }
}
