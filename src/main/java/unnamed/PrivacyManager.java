package unnamed;

/** Whether the user's privacy agreement is on record. */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public boolean getPrivacyAgreed() {
        return new PreferenceStore(SdkCore.getApplication(), "privacy").getBoolean("privacy_agreed");
    }
}
