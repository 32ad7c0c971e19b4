/*
 * Callback taking a boolean, plus a helper merging two callbacks into one.
 */
package unnamed;

public interface BooleanCallback {
    void onChanged(boolean data);
    class BooleanCallbacks {
        private BooleanCallbacks() {}
        public static BooleanCallback combine(final BooleanCallback a, final BooleanCallback b) {
            return new BooleanCallback() {
                @Override
                public void onChanged(final boolean data) {
                    // a is notified before b; if a throws, b never sees the value.
                    a.onChanged(data);
                    b.onChanged(data);
                }
            };
        }
    }
}
