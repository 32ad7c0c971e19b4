package unnamed;

/** The bid type the config names for server-to-server bidding (AdConfigManager3's default). */
public final class AdState {
    public static final int BIDDING = 1;
}
