package unnamed;

public interface AttributionListener {
    void attributionCallback(AttributionData attributionData);
}
