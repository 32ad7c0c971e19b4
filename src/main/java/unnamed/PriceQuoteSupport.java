package unnamed;

/** A slot's estimated price, as the position pipeline quotes it before the slot loads (AdSlotHolder.callback). */
public class PriceQuoteSupport {

    public static class PriceQuote {
        private final double price;
        private final String source;

        public PriceQuote(double price, String source) {
            this.price = price;
            this.source = source;
        }

        public double getPrice() {
            return price;
        }

        public String getSource() {
            return source;
        }
    }
}
