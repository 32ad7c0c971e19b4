package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

/**
 * Turns the auto-strategy file reply into the strategy config: a strategy that came with its tables is an item,
 * one named without them is missing (its file is fetched afterwards).
 */
public class StrategyFileConverter {

    public static AdConfigResult convert(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AdConfigResult config = new AdConfigResult();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAdAutoStrategiesList()) {
            AdConfigResult.StrategyItem2 item = StrategyConverter.convert(strategy);
            if (strategy.getAdAutoStrategyTablesCount() > 0) {
                config.getItems().add(item);
            } else {
                item.setItems(null);
                config.getMissingItems().add(item);
            }
        }
        return config;
    }
}
