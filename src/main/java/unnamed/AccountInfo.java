package unnamed;

/** The view an account login was started from: told how the login went. */
public interface AccountInfo {
    void onSuccess();

    void onError(String error);

    void onNotAgreed();

    void onMissingInfo();

    void onDismissRequest();
}
