package unnamed;

/** A bidding round's price quotes: one PlatformInfo per ad platform of a slot. */
public class PlatformPricing {

    /** Returns the quote of one platform, or null when the platform gave no price. */
    public static PlatformInfo createInfo(int retryLimit, String bidToken, int priority, double price, String platform) {
        if (price <= 0.0) {
            return null;
        }
        PlatformInfo info = new PlatformInfo();
        info.retryLimit = retryLimit;
        info.bidToken = bidToken;
        info.priority = priority;
        info.price = price;
        info.platform = platform;
        return info;
    }

    /**
     * A slot's estimated price on its platform's quote (AdSlotHolder.callback): the platform's price when it priced,
     * named by the platform (or by the round's top source whose price it stands in for), else the slot's config
     * price. Null when neither is above zero.
     */
    public static PriceQuoteSupport.PriceQuote quote(double price, PlatformInfo info) {
        if (info.price > 0.0) {
            return new PriceQuoteSupport.PriceQuote(info.price, info.fallbackSource != null ? info.fallbackSource : info.platform);
        }
        return price > 0.0 ? new PriceQuoteSupport.PriceQuote(price, info.platform) : null;
    }

    public static class PlatformInfo {
        public int retryLimit;
        public String bidToken;
        public int priority;
        public double price;
        public String platform;
        public double maxPrice;
        public double avgPrice;
        public String topSource;
        public String fallbackSource;

        /** The quote when no platform priced: the round's highest and mean prices. */
        public static PlatformInfo createDefault(String bidToken, double maxPrice, double avgPrice, String topSource) {
            PlatformInfo info = new PlatformInfo();
            info.bidToken = bidToken;
            info.price = maxPrice;
            info.maxPrice = maxPrice;
            info.avgPrice = avgPrice;
            info.topSource = topSource;
            return info;
        }

        public String describe() {
            return platform + " " + price + " " + maxPrice + " " + avgPrice + " " + topSource + " " + fallbackSource;
        }
    }
}
