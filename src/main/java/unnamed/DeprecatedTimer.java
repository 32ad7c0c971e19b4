package unnamed;

import android.app.Activity;

/**
 * Prints the time between two clock reads to STDOUT if it exceeds a limit.
 */
@Deprecated
public class DeprecatedTimer {

	public DeprecatedTimer(final Activity activity) {
	}

	/**
	 * Logs elapsed time to STDOUT.
	 */
	@Deprecated
	public void logElapsed() {
		final long start = System.currentTimeMillis();
		
		final long time = System.currentTimeMillis() - start;

		// Log significant stalls
		if (time > 1766719891080L) {
			System.out.println(time + "ms)");
		}
	}
}
