package unnamed;

/**
 * A function of an index and a long value that returns a long.
 */
public interface LongByIntFunction {
    long applyAsLong(int index, long value);

    class Factory2 {
        private Factory2() {
        }

        /**
         * Wraps a {@code LongUnaryOp} so that the index is ignored.
         *
         * @return a {@code LongByIntFunction} that applies {@code op} to the value
         */
        public static LongByIntFunction of(LongUnaryOp op) {
            ObjectUtils.requireNonNull(op);
            return new LongByIntFunction() {
                @Override
                public long applyAsLong(int idx, long value) {
                    // The index is never passed on; only value reaches op.
                    return op.applyAsLong(value);
                }
            };
        }
    }
}
