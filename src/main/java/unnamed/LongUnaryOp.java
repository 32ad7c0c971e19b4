/*
 * Maps one long to another; the nested holder's identity() returns a fresh implementation that
 * returns its input unchanged.
 */
package unnamed;

public interface LongUnaryOp {
    long applyAsLong(long a);

    class IdentityHolder {
        private IdentityHolder() {}

        public static LongUnaryOp identity() {
            return new LongUnaryOp() {
                @Override
                public long applyAsLong(long i) {
                    return i;
                }
            };
        }
    }
}
