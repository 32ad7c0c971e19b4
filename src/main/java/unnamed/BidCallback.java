/*
 * Callback that gets either the best bid or a failure reason.
 */
package unnamed;

public interface BidCallback<T> extends ResultCallback3<T> {
    void onSuccess(T bestBid);
    void onFail(String reason);
}
