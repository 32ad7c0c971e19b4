package unnamed;

/** Writes log lines under one tag through {@link LogUtils}. */
public class TaggedLogger {
    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void log(String msg) {
        LogUtils.info(tag, msg);
    }
}
