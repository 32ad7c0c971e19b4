/*
 * Keeps one on/off flag in a PreferenceStore built from the application context, written by
 * setEnabled and read by isEnabled. Each method times its store call and prints the elapsed
 * milliseconds only when a fixed threshold is exceeded.
 */
package unnamed;

public class FlagStore {

    private final PreferenceStore settings = new PreferenceStore(AppContextHolder.getContext(), StringCipher.encrypt(""));

    public void setEnabled(boolean enabled) {
        long firstStamp = System.currentTimeMillis();
        settings.putBoolean(StringCipher.encrypt(""), enabled);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889249L) {
            System.out.println(timer + "");
        }
    }

    public boolean isEnabled() {
        long firstStamp = System.currentTimeMillis();
        // Reads the flag with true passed as the fallback value.
        boolean enabled = settings.getBooleanOr(StringCipher.encrypt(""), true);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889249L) {
            System.out.println(timer + "");
        }
        return enabled;
    }
}
