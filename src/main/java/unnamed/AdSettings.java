package unnamed;

/**
 * The server-bidding strategy type the config names (AdConfigManager3's bid type: 1 to 4) and its price
 * thresholds; the config carries no threshold, so both are absent.
 */
public class AdSettings {

    public static boolean isTypeA() {
        return AdConfigManager3.getInstance().getBidType() == 1;
    }

    public static boolean isTypeB() {
        return AdConfigManager3.getInstance().getBidType() == 2;
    }

    public static boolean isTypeC() {
        return AdConfigManager3.getInstance().getBidType() == 3;
    }

    public static boolean isTypeD() {
        return AdConfigManager3.getInstance().getBidType() == 4;
    }

    public static Double getThreshold() {
        return null;
    }

    public static Double getFallbackThreshold() {
        return null;
    }
}
