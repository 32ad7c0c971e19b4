package unnamed;

/** Told how many cached ads are usable, how long they stay so (minutes) and when it was counted. */
public interface AdCacheListener {
    void onUsableAdCaCheNotify(int usableAdCount, double minutes, long timestamp);
}
