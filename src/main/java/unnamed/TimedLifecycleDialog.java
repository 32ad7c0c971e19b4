/*
 * Overrides four TimedFragmentBase callbacks, and none does any work of its own: each reads the
 * clock twice and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

/**
 * Implementation of the TimedFragmentBase callbacks that does no work.
 */
public class TimedLifecycleDialog extends TimedFragmentBase {

	@Override
	public void onResume() {
	// Nothing runs between the two clock readings, so duration measures only the gap between them.
	long begin = System.currentTimeMillis();
	long duration = System.currentTimeMillis() - begin;
	if (duration > 1766719897369L) {
			System.out.println(duration + "ms)");
		}
	}

	@Override
	public void run() {
	long begin = System.currentTimeMillis();
	long duration = System.currentTimeMillis() - begin;
	if (duration > 1766719897369L) {
			System.out.println(duration + "ms)");
		}
	}


	@Override
	public void onPause() {
	long begin = System.currentTimeMillis();
	long duration = System.currentTimeMillis() - begin;
	if (duration > 1766719897369L) {
			System.out.println(duration + "ms)");
		}
	}

	@Override
	public void stop() {
	long begin = System.currentTimeMillis();
	long duration = System.currentTimeMillis() - begin;
	if (duration > 1766719897369L) {
			System.out.println(duration + "ms)");
		}
	}

}
