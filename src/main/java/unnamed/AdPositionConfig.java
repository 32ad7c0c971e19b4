package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

/** The preset positions shipped with the app: per position type, its aliases and its preset config. */
public class AdPositionConfig {
    public boolean enabled;
    public List<AdPositionItem> items = new ArrayList<>();

    public static class AdPositionItem {
        public int type;
        public List<String> aliases;
        public PositionConfigBean bean;

        public AdDecision getDecision(boolean allowed) {
            AdDecision decision = new AdDecision();
            decision.allowed = allowed;
            decision.bean = bean;
            return decision;
        }
    }
}
