package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/** Keeps the auto-strategy config (AdConfigResult) as JSON in a key-value store. */
public class AdConfigStore {
    private static final String STORE = "ad_strategy_store";
    private static final String CONFIG_KEY = "strategy_config";

    /** Ready once a strategy config has been kept. */
    public static boolean isReady() {
        return ProcessKv.openKv(STORE).containsKey(CONFIG_KEY);
    }

    public static synchronized void saveStrategyConfig(AdConfigResult config) {
        if (config == null) {
            return;
        }
        AdConfigResult kept = loadStrategyConfig();
        if (kept != null && kept.getSavedItems() != null && (config.getSavedItems() == null || config.getSavedItems().isEmpty())) {
            config.setSavedItems(kept.getSavedItems());
        }
        ProcessKv.openKv(STORE).encode(CONFIG_KEY, JSON.toJSONString(config));
    }

    /** Keeps a strategy whose tables were read from its file, in place of one kept under its key. */
    public static synchronized void saveStrategyItem(AdConfigResult.StrategyItem2 item) {
        if (item == null || TextUtils.isEmpty(item.getKey())) {
            return;
        }
        AdConfigResult config = loadStrategyConfig();
        if (config == null) {
            config = new AdConfigResult();
        }
        ArrayList<AdConfigResult.StrategyItem2> saved = config.getSavedItems() == null ? new ArrayList<>() : config.getSavedItems();
        for (int i = saved.size() - 1; i >= 0; i--) {
            if (item.getKey().equals(saved.get(i).getKey())) {
                saved.remove(i);
            }
        }
        saved.add(item);
        config.setSavedItems(saved);
        ProcessKv.openKv(STORE).encode(CONFIG_KEY, JSON.toJSONString(config));
    }

    /** Keeps a strategy that came with its tables in a reply; one without tables is not kept. */
    public static void cacheStrategyItem(AdConfigResult.StrategyItem2 item) {
        if (item != null && item.getItems() != null && !item.getItems().isEmpty()) {
            saveStrategyItem(item);
        }
    }

    public static AdConfigResult loadStrategyConfig() {
        MMKV kv = ProcessKv.openKv(STORE);
        String payload = kv.decodeString(CONFIG_KEY);
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        try {
            return JSON.parseObject(payload, AdConfigResult.class);
        } catch (Exception e) {
            return null;
        }
    }
}
