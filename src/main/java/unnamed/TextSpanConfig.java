package unnamed;

/** Switch for span height adjustment; adjustment is on unless disabled. */
public final class TextSpanConfig {
    private static volatile boolean heightAdjustDisabled;

    private TextSpanConfig() {
    }

    public static boolean isHeightAdjustDisabled() {
        return heightAdjustDisabled;
    }
}
