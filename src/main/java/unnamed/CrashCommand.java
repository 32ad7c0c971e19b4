package unnamed;

/** Command 11: a key and a value that the push client registers as crash context. */
public final class CrashCommand extends BaseCommand2 {
    private final String key;
    private final String value;

    public CrashCommand(String key, String value) {
        super(11);
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
