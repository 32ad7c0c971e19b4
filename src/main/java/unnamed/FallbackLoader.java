package unnamed;

/** Stands for an ad source whose SDK is not in the app: the default provider under the source's name. */
public class FallbackLoader extends SlowCallLogger {
    private final String name;

    public FallbackLoader(String name) {
        this.name = name;
    }

    @Override
    public String getPlacementId() {
        return name;
    }
}
