package unnamed;

/** An ad position as a holder, a loader and the pools name it: its position key. */
public class AdConfig4 {
    private final String positionKey;

    public AdConfig4(String positionKey) {
        this.positionKey = positionKey;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getName() {
        return positionKey;
    }

    public String getSiteId() {
        return positionKey;
    }
}
