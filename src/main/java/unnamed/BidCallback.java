package unnamed;

public interface BidCallback<T> {
    void onSuccess(T bestBid);
    void onFail(String reason);
}
