/*
 * Token type with a private constructor and a builder that holds no state; each build() returns a
 * new instance.
 */
package unnamed;

public final class Sentinel {
    private Sentinel() {
    }

    public static SentinelBuilder builder() {
        return new SentinelBuilder();
    }

    public static final class SentinelBuilder {
        private SentinelBuilder() {
        }

        public Sentinel build() {
            return new Sentinel();
        }
    }
}
