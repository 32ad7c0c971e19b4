package unnamed;

/** What a loader chain tells the manager observing it: an action, the chain it came from, a price. */
public class AdEvent {
    public final String action;
    public AdChainLoader chain;
    public double price;

    public AdEvent(String action) {
        this.action = action;
    }
}
