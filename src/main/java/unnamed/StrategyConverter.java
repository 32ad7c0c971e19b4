/*
 * Builds an AdConfigResult from an auto-strategy reply, with one StrategyItem2 per strategy, kept
 * in reply order. The per-strategy convert copies the id and key and sizes the item list by the
 * strategy's table count. The third convert serializes a config to JSON text with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/** Turns the auto-strategy messages into the strategy config (AdConfigResult) and its items. */
public class StrategyConverter {

    public static AdConfigResult convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        AdConfigResult config = new AdConfigResult();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAdAutoStrategiesList()) {
            config.getItems().add(convert(strategy));
        }
        return config;
    }

    public static AdConfigResult.StrategyItem2 convert(AdAutoStrategyProto.AdAutoStrategy strategy) {
        AdConfigResult.StrategyItem2 item = new AdConfigResult.StrategyItem2();
        item.setStgId(strategy.getStgId());
        item.setKey(strategy.getKey());
        ArrayList<AdConfigResult.StrategyItem> tables = new ArrayList<>();
        // Only the table count is used: each table adds a blank StrategyItem, so a strategy with
        // three tables gets a list of three empty entries.
        for (int i = 0; i < strategy.getAdAutoStrategyTablesCount(); i++) {
            tables.add(new AdConfigResult.StrategyItem());
        }
        item.setItems(tables);
        return item;
    }

    /** The config as text, for the log. */
    public static String convert(AdConfigResult config) {
        return JSON.toJSONString(config);
    }
}
