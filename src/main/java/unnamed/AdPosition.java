package unnamed;

/** The name the pools and the risk filter give to {@link AdConfig4}. */
public class AdPosition extends AdConfig4 {
    public AdPosition(String positionKey) {
        super(positionKey);
    }
}
