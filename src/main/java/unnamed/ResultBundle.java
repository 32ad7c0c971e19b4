package unnamed;

/** Version records of the ad sources: what each source module registered (its ReflectionInfo) and what the core asks of it. */
public class ResultBundle {

    /** One source's version: its code, its label and the name it registered under. */
    public static class ResultData {
        public int versionCode;
        public String label;
        public String placement;

        public int getVersion() {
            return versionCode;
        }

        public String getLabel() {
            return label;
        }

        public String getPlacement() {
            return placement;
        }
    }

    /** The version the source module registered (B, C, ... through AdConfigRegistry.registerSourceItem), or null. */
    public static ResultData getLocal(String name) {
        ReflectionInfo info = AdConfigRegistry.getSourceItem(name);
        if (info == null) {
            return null;
        }
        ResultData data = new ResultData();
        data.versionCode = info.level;
        data.label = info.packageName;
        data.placement = info.displayName;
        return data;
    }

    public static ResultData getInstance(String name) {
        return getLocal(name);
    }

    public static ResultData getResultData(String name) {
        return getLocal(name);
    }

    /** The version the core asks of the source: the code names no minimum, so none (0). */
    public static ResultData getRemote(String name) {
        ResultData data = new ResultData();
        data.placement = name;
        return data;
    }
}
