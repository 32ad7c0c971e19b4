/*
 * Public, mutable holder for a token with a label, a retry count and an absolute expiry in epoch
 * milliseconds, checked against the wall clock.
 */
package unnamed;

public class ExpiringValue {

    public String token;
    public long expiryMillis;
    public String label;
    public int retryCount;


    public ExpiringValue(String token) {
        this.token = token;

    }

    public void setRetryCount(int retryCount) {
       
        this.retryCount = retryCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    // ✅ 判断是否仍在有效期内
    public boolean isValid() {
        // Strictly less-than, so the value expires exactly at expiryMillis. A new instance has
        // expiry 0 and is invalid until an expiry is set.
        return System.currentTimeMillis() < this.expiryMillis;
    }

    // ✅ 清空过期时间
    public void clearExpiry() {
        this.expiryMillis = 0;
    }

}
