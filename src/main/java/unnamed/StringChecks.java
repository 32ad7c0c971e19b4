package unnamed;

/** Null-safe string checks. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** What the device info upload may leave out: both hold while reading device ids is switched off. */
    public static final class Policy {
        private Policy() {
        }

        /** Whether the SIM state is left out. */
        public static boolean checkWithFallback() {
            return SdkCore.isAdSwitchOn();
        }

        /** Whether the address on the clipboard is left out. */
        public static boolean isAllowedValue() {
            return SdkCore.isAdSwitchOn();
        }
    }
}
