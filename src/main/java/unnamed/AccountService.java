package unnamed;

import org.json.JSONObject;

/** Phone number and SMS code login, as a service. */
public interface AccountService extends ApplicationProvider {
    /** Told how a code request or a login went. */
    interface AccountCallback {
        void onResult(boolean success, String code, String msg, JSONObject data);
    }

    /** Sends a login code to the phone number. */
    void loadAd(String phoneNumber, AccountCallback callback);

    /** Logs in with the phone number and the code received. */
    void loadAdWithSlot(String phoneNumber, String code, AccountCallback callback);

    /** Seconds until another code may be requested. */
    long getCount();

    boolean isReady();

    /** The login token. */
    String getName();
}
