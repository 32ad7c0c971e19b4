package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * The auto-strategy config: the strategies the server's reply lists (items), those it names without their tables
 * (missingItems, fetched as files afterwards), and those saved one by one once their files were read (savedItems).
 * A strategy's tables are looked up by key first among the listed items, then among the saved ones.
 */
public class AdConfigResult {
    private ArrayList<StrategyItem2> items = new ArrayList<>();
    private ArrayList<StrategyItem2> missingItems = new ArrayList<>();
    private ArrayList<StrategyItem2> savedItems = new ArrayList<>();

    public ArrayList<StrategyItem2> getItems() {
        return items;
    }

    public void setItems(ArrayList<StrategyItem2> items) {
        this.items = items;
    }

    public ArrayList<StrategyItem2> getMissingItems() {
        return missingItems;
    }

    public void setMissingItems(ArrayList<StrategyItem2> missingItems) {
        this.missingItems = missingItems;
    }

    public ArrayList<StrategyItem2> getSavedItems() {
        return savedItems;
    }

    public void setSavedItems(ArrayList<StrategyItem2> savedItems) {
        this.savedItems = savedItems;
    }

    @JSONField(serialize = false)
    public ArrayList<StrategyItem2> getPrimaryItems() {
        return items;
    }

    @JSONField(serialize = false)
    public ArrayList<StrategyItem2> getSecondaryItems() {
        return savedItems;
    }

    /** One strategy: its id, the key (file name) its tables are kept under, and the tables once read. */
    public static class StrategyItem2 {
        private String stgId;
        private String key;
        private ArrayList<StrategyItem> items;

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public ArrayList<StrategyItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<StrategyItem> items) {
            this.items = items;
        }
    }

    /** One table row of a strategy. */
    public static class StrategyItem {
    }
}
