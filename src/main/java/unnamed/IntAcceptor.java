/*
 * Defines a callback that takes a primitive int, with static helpers that compose callbacks: run
 * two in order, or run a throwing consumer with a fallback on failure.
 */
package unnamed;

public interface IntAcceptor {

	void accept(int value);

	public class IntAcceptors {

		private IntAcceptors() {
		}

		public static IntAcceptor andThen(IntAcceptor first, IntAcceptor second) {
			return new IntAcceptor() {
				@Override
				public void accept(int value) {
					first.accept(value);
					second.accept(value);
				}
			};
		}

		public static IntAcceptor andThenOnError(ThrowingIntConsumer<Throwable> consumer, IntAcceptor second) {
			return new IntAcceptor() {
				@Override
				public void accept(int value) {
					try {
						consumer.accept(value);
					} catch (Throwable e) {
						// A null fallback, as ignoreErrors passes, means any Throwable is
						// swallowed.
						if (null != second) {
							second.accept(value);
						}
					}
				}
			};
		}

		public static IntAcceptor ignoreErrors(ThrowingIntConsumer<Throwable> consumer) {
			return andThenOnError(consumer, null);
		}
	}
}
