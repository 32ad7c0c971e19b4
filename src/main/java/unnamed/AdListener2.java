package unnamed;

/** The install-attribution answer: its status and where the install came from. */
public class AdListener2 {
    public int statusCode;
    public String installChannel;
    public boolean fromDeeplink;
    public int sourceType;
    public boolean fromNetwork;
    public boolean validated;
    public long timestamp;
    public Extras extras;

    /** What the server knows of the user. */
    public static class Extras {
        public long userId;
    }
}
