/*
 * Declares a callback taking an int and a double, plus a nested holder of static factories that
 * build such callbacks by forwarding each call. combine splits the pair, giving the int to an
 * IntAcceptor and the double to a DoubleConsumer, and skips whichever is null; andThen hands the
 * same pair to two callbacks.
 */
package unnamed;

import com.annimon.stream.function.DoubleConsumer;

public interface IntDoubleAcceptor {

    void accept(int lambda, double consumer);

    class Listeners {

        private Listeners() {
            // No instance.
        }

        public static IntDoubleAcceptor combine(IntAcceptor intListener,
                                                DoubleConsumer doubleListener) {
            return new IntDoubleAcceptor() {
                @Override
                public void accept(int value, double blend) {
                    if (intListener != null) {
                        intListener.accept(value);
                    }
                    if (doubleListener != null) {
                        doubleListener.accept(blend);
                    }
                }
            };
        }


        public static IntDoubleAcceptor andThen(IntDoubleAcceptor intListener,
                                                IntDoubleAcceptor intListener2) {
            return new IntDoubleAcceptor() {
                @Override
                public void accept(int value, double blend) {
                    // The first callback always runs before the second; if it throws, the second
                    // is never called.
                    intListener.accept(value, blend);
                    intListener2.accept(value, blend);
                }
            };
        }
    }
}
