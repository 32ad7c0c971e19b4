/*
 * Resolves ad auto-strategy entries against the locally cached strategy config, and loads protobuf
 * strategy files kept in a subdirectory of the app cache, through one shared instance.
 * parseStrategies and loadStrategyList each build a list of StrategyItem2, fill each entry's items
 * from the primary list and then the secondary list of AdConfigCache.loadStrategyConfig(), and
 * hand the whole list to the callback at once. Entries left without items are then passed to
 * fetchMissingStrategies, which asks the listener for each one; each successful answer runs
 * cacheStrategy. cacheStrategy reads the protobuf file, converts it and saves it through
 * AdConfigCache, or asks the listener to prefetch when the file gives no tables. setListener must
 * run before either of those paths, because both call the listener without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告自动策略的本地文件缓存与加载
 */
public class AdStrategyCache {

    /**
     * Passed as the subdirectory argument to ByteCompressor.getCacheDir when getStrategyFile
     * builds the base cache folder.
     */
    private static final String subDirName = null;
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static AdStrategyCache instance;
    /**
     * Name of the folder under the cache directory that holds every strategy file; getStrategyFile
     * creates it on demand.
     */
    private static final String cacheDirName = StringCipher.encrypt("");
    private final Context context;
    /**
     * Source of fetchValue and prefetchValue calls; stays null until setListener is called.
     */
    private AdStrategyManager listener;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Starts one fetch for each missing entry and returns without waiting; only the background
     * task waits, and it only logs. Both success and failure release the latch, and only success
     * stores the strategy through cacheStrategy.
     */
    private void fetchMissingStrategies(List<AdConfigResult.StrategyItem2> allItems, List<AdConfigResult.StrategyItem2> missingItems) {
            long start = System.currentTimeMillis();
        if (missingItems.size() == 0) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return;
        }
        // One count per missing entry, so the logger knows when every request has answered. For
        // example, with 3 missing entries where one already has items, the count starts at 3,
        // drops to 2 right away, and reaches 0 after the other two callbacks.
        final CountDownLatch latch = new CountDownLatch(missingItems.size());
        // 记录开始时间
        final long startTime = System.currentTimeMillis();

        for (AdConfigResult.StrategyItem2 item : missingItems) {
            final String stgId = item.getStgId();
            final String fileName = item.getKey();
            allItems.add(item);
            // An entry that already carries items needs no fetch, but it still counts down so the
            // latch can reach zero.
            if (item.getItems() != null && item.getItems().size() > 0) {
                latch.countDown();
                continue;
            }
            // The entry key is sent as the file name; the same key later names the file that
            // cacheStrategy reads.
            listener.fetchValue(fileName, stgId, new ResultCallback3() {
                @Override
                public void onSuccess(Object data) {
                    long start3 = System.currentTimeMillis();
                    // onLoaded never reads this string; cacheStrategy reloads the strategy from
                    // the file named by the key.
                    this.onLoaded((String) data);
                    long dur = System.currentTimeMillis() - start3;
                    if (dur > 1766719888624L) {
                        System.out.println(dur + "");
                    }
                }

                public void onLoaded(String data) {
                    long start3 = System.currentTimeMillis();
                    // Counts down before caching, so the latch records the answer even if
                    // cacheStrategy is slow or throws.
                    latch.countDown();
                    // 缓存新获取的策略
                    cacheStrategy(fileName, stgId);
                    long dur = System.currentTimeMillis() - start3;
                    if (dur > 1766719888624L) {
                        System.out.println(dur + "");
                    }
                }

                @Override
                public void onFail(String err) {
                    long start3 = System.currentTimeMillis();
                    // A failed fetch also counts down, so the logger does not wait out the full 30
                    // seconds because of it.
                    latch.countDown();
                    long dur = System.currentTimeMillis() - start3;
                    if (dur > 1766719888624L) {
                        System.out.println(dur + "");
                    }
                }
            });
        }

        // 只用于记录耗时的异步任务，不阻塞主流程
        ThreadPoster.runAsync(() -> {
            long start3 = System.currentTimeMillis();
            try {
                // await returns false when the count has not reached zero within 30 seconds, and
                // getCount in the log then shows how many requests never answered. An interrupt
                // ends the wait without logging.
                boolean completed = latch.await(30, TimeUnit.SECONDS);
                String status = StringCipher.encrypt(completed ? "" : "");
                long duration = System.currentTimeMillis() - startTime;

                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + status + StringCipher.encrypt("") +
                        latch.getCount() + StringCipher.encrypt("") + duration + StringCipher.encrypt(""));
            } catch (InterruptedException e) {

            }
            long dur = System.currentTimeMillis() - start3;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
    }

    /**
     * Searches the primary list first and then the secondary list, and returns the items of the
     * first entry whose key matches. That result may itself be null or empty. If key "a" sits in
     * both lists and the primary entry has no items, the empty list comes back and the secondary
     * entry is never checked. Returns null when the config is null or no key matches. The key must
     * not be null, because key.equals is called on it.
     */
    private ArrayList<AdConfigResult.StrategyItem> findStrategyItems(AdConfigResult adConfigResult, String key) {
            long start = System.currentTimeMillis();
        if (adConfigResult == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return null;
        }

        if (adConfigResult.getPrimaryItems() != null && adConfigResult.getPrimaryItems().size() > 0) {
            for (AdConfigResult.StrategyItem2 item : adConfigResult.getPrimaryItems()) {
                if (key.equals(item.getKey())) {
                    ArrayList<AdConfigResult.StrategyItem> ret = item.getItems();
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1766719888625L) {
                        System.out.println(dur + "");
                    }
                    return ret;
                }
            }
        }

        if (adConfigResult.getSecondaryItems() != null && adConfigResult.getSecondaryItems().size() > 0) {
            for (AdConfigResult.StrategyItem2 item : adConfigResult.getSecondaryItems()) {
                if (key.equals(item.getKey())) {
                    ArrayList<AdConfigResult.StrategyItem> ret = item.getItems();
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1766719888625L) {
                        System.out.println(dur + "");
                    }
                    return ret;
                }
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return null;
    }

    /**
     * Created on the first call with the application context from SdkCore.
     */
    public static AdStrategyCache getInstance() {
            long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(SdkCore.getApplication());
        }
        AdStrategyCache ret = instance;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return ret;
    }

    /**
     * 删除文件
     * @param file 文件
     */
    public boolean deleteFile(File file) {
            // Returns false for a null or missing file. Otherwise it returns the result of
            // File.delete, and an exception from the delete is logged with the absolute path and
            // also yields false.
            long start = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return false;
        }
        try {
            boolean ret = file.delete();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return ret;
        } catch (Exception e) {
            LogUtils.warn(null, StringCipher.encrypt("") + file.getAbsoluteFile());
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return false;
    }

    /**
     * @param file 策略文件
     * @return 策略对象
     */
    @Nullable
    public AdAutoStrategy parseStrategyFile(File file) throws Exception {
            // Parses the whole stream as one AdAutoStrategy message; I/O and parse exceptions
            // reach the caller, and try-with-resources closes the stream on either path.
            long start = System.currentTimeMillis();
        AdAutoStrategy ret;
        try (FileInputStream in = new FileInputStream(file)) {
            ret = AdAutoStrategy.parseFrom(in);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return ret;
    }

    /**
     * 设置 AdStrategyManager
     * @param listener 监听器
     */
    public void setListener(AdStrategyManager listener) {
            // Later calls replace the earlier listener; fetches already started keep calling
            // whichever listener is set when their callbacks run.
            long start = System.currentTimeMillis();
        this.listener = listener;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
    }

    /**
     * 加载Pb策略文件
     * @param fileName 策略文件名
     * @return 策略对象
     */
    @Nullable
    public AdAutoStrategy loadStrategy(String fileName) throws Exception {
            // Returns null when the file is absent or unreadable, so callers can treat "no file"
            // apart from a parse error, which is thrown.
            long start = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        if (file.exists() && file.canRead()) {
            AdAutoStrategy ret = parseStrategyFile(file);
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return ret;
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return null;
    }

    /**
     * 解析JSON数组并处理策略
     * @param responseJSONArray JSON数组
     * @param callback 回调，参数为组装好的策略列表
     */
    @WorkerThread
    public void parseStrategies(JSONArray responseJSONArray, ResultCallback<List<AdConfigResult.StrategyItem2>> callback) {
            // A null or empty array gives the callback null, while loadStrategyList gives an empty
            // list for the same case.
            long start = System.currentTimeMillis();
        if (responseJSONArray == null || responseJSONArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return;
        }

        List<AdConfigResult.StrategyItem2> missingItems = new ArrayList<>();
        List<AdConfigResult.StrategyItem2> allItems = new ArrayList<>();
        AdConfigResult adConfigResult = AdConfigCache.loadStrategyConfig();

        for (int i = 0; i < responseJSONArray.length(); i++) {
            JSONObject jsonObject = responseJSONArray.optJSONObject(i);
            // fastjson maps each array element onto a StrategyItem2, which supplies the key used
            // for lookup.
            AdConfigResult.StrategyItem2 item = JSON.parseObject(jsonObject.toString(), AdConfigResult.StrategyItem2.class);

            ArrayList<AdConfigResult.StrategyItem> items = findStrategyItems(adConfigResult, item.getKey());

            // Only a non-empty match counts as resolved; an empty match goes to the missing list
            // just like no match.
            if (items != null && items.size() > 0) {
                item.setItems(items);
                allItems.add(item);
            } else {
                // The two log lines separate "no entry or null items" from "entry with an empty
                // list".
                if (items == null) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + item.getKey() + StringCipher.encrypt(""));
                } else {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + item.getKey() + StringCipher.encrypt(""));
                }
                missingItems.add(item);
                allItems.add(item);
            }
        }

        // 先返回当前可用的策略
        if (callback != null) {
            // The callback gets the list before any fetch starts, so missing entries reach it with
            // their items still unset.
            callback.onResult(allItems);
        }

        // 如果有缺失的策略，后台异步拉取
        if (missingItems.size() > 0) {
            fetchMissingStrategies(allItems, missingItems);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
    }

    /**
     * 根据 Key 获取策略文件
     * @param fileName 策略文件名
     * @return 策略文件
     */
    public File getStrategyFile(String fileName) {
            long start = System.currentTimeMillis();
        // The file path is the base cache dir, then cacheDirName, then fileName. The folder is
        // created if absent, and the result of mkdirs is not checked.
        File cacheFileDir = ByteCompressor.getCacheDir(context, subDirName);
        File cacheDir = new File(cacheFileDir, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File ret = new File(cacheDir, fileName);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return ret;
    }

    /**
     * 缓存策略
     * @param fileName 文件Key
     * @param stgId 策略ID
     */
    public void cacheStrategy(String fileName, String stgId) {
            // A load exception is printed and treated like a missing file. A null strategy or zero
            // tables leads to prefetchValue for the same key and stgId; otherwise the converted
            // entry is saved with the request's stgId.
            long start = System.currentTimeMillis();
        AdAutoStrategy ret = null;

        try {
            ret = this.loadStrategy(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ret == null || ret.getAdAutoStrategyTablesList() == null || ret.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtils.warn(StringCipher.encrypt(""), StringCipher.encrypt("") + fileName);
            listener.prefetchValue(fileName, stgId);
        } else {
            AdConfigResult.StrategyItem2 item = StrategyConverter.convert(ret);
            // The stgId of the request is put on the converted entry before it is saved.
            item.setStgId(stgId);
            AdConfigCache.saveStrategyItem(item);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
    }

    /**
     * Runs the same exists-and-readable check as loadStrategy but without parsing, and returns
     * null when the check fails.
     */
    public File getValidStrategyFile(String fileName) {
            long start = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        if (file.exists() && file.canRead()) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return file;
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
        return null;
    }

    /**
     * 保存策略项到缓存
     * @param item 策略项
     */
    public void saveItem(AdConfigResult.StrategyItem2 item) {
            // Delegates to AdConfigCache.cacheStrategyItem, while cacheStrategy saves through
            // AdConfigCache.saveStrategyItem.
            long start = System.currentTimeMillis();
        AdConfigCache.cacheStrategyItem(item);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
    }

    /**
     * 加载策略列表，缺失的策略在后台拉取
     * @param items 策略列表
     * @param callback 结果回调
     */
    @WorkerThread
    public void loadStrategyList(ArrayList<AdConfigResult.StrategyItem2> items, ResultCallback<List<AdConfigResult.StrategyItem2>> callback) {
            // Same flow as parseStrategies, but it takes entries that are already built and sets
            // their items in place on the caller's objects. Null or empty input gives the callback
            // a new empty list.
            long start = System.currentTimeMillis();
        if (items == null || items.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long dur = System.currentTimeMillis() - start;
            if (dur > 1766719888625L) {
                System.out.println(dur + "");
            }
            return;
        }

        List<AdConfigResult.StrategyItem2> missingItems = new ArrayList<>();
        List<AdConfigResult.StrategyItem2> allItems = new ArrayList<>();
        AdConfigResult adConfigResult = AdConfigCache.loadStrategyConfig();

        for (int i = 0; i < items.size(); i++) {
            AdConfigResult.StrategyItem2 item = items.get(i);
            ArrayList<AdConfigResult.StrategyItem> strategyItems = findStrategyItems(adConfigResult, item.getKey());

            // A non-empty match fills the entry now; an empty or absent one makes the entry
            // missing, and it still stays in the returned list.
            if (strategyItems != null && strategyItems.size() > 0) {
                item.setItems(strategyItems);
                allItems.add(item);
            } else {
                if (strategyItems == null) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + item.getKey() + StringCipher.encrypt(""));
                } else {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + item.getKey() + StringCipher.encrypt(""));
                }
                missingItems.add(item);
                allItems.add(item);
            }
        }

        // 先返回当前可用的策略
        if (callback != null) {
            callback.onResult(allItems);
        }

        // 如果有缺失的策略，后台异步拉取
        if (missingItems.size() > 0) {
            // Fetches start only after the callback has returned, so the callback sees missing
            // entries without items.
            fetchMissingStrategies(allItems, missingItems);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1766719888625L) {
            System.out.println(dur + "");
        }
    }

}
