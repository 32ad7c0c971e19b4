package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy that also tells its retry count and backoff to the OkHttp requests. */
public class RetryPolicy2 extends DefaultRetryPolicy {
    private final int retryCount;
    private final float backoff;

    public RetryPolicy2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        this.retryCount = maxNumRetries;
        this.backoff = backoffMultiplier;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public float getBackoff() {
        return backoff;
    }
}
