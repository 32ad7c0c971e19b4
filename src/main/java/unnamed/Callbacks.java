/*
 * Delivers a success value or a failure message to a ResultCallback3 by wrapping the call in a
 * Runnable and passing it to ThreadPoster.runOnMainThread, so the callback is handed over to that
 * poster and not called directly on the caller's thread. A null callback is skipped. Both the
 * posting and the callback run are timed, and the elapsed milliseconds are printed when they
 * exceed a fixed threshold.
 */
package unnamed;

public class Callbacks {
	public static void notifyFailure(final ResultCallback3 callback, final String error) {
		long start = System.currentTimeMillis();
		if (callback != null) {
			Runnable cb = new Runnable() {
				@Override
				public void run() {
					long runStart = System.currentTimeMillis();
					callback.onFail(error);
					// Report unusually slow callbacks
					long runElapsed = System.currentTimeMillis() - runStart;
					if (runElapsed > 1766719886823L) {
						System.out.println(runElapsed + "ms)");
					}
				}
			};
			// The outer timing below covers only this posting; the callback's own duration is
			// measured inside run, whenever ThreadPoster executes it.
			ThreadPoster.runOnMainThread(cb);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1766719886824L) {
			System.out.println(elapsed + "ms)");
		}
	}
	
	/**
	 * The value is captured as a final parameter so the anonymous Runnable can pass it to
	 * onSuccess later.
	 */
	public static <T> void notifySuccess(final ResultCallback3<T> callback, final T callbackParam) {
		long start = System.currentTimeMillis();
		if (callback != null) {
			Runnable cb = new Runnable() {
				@Override
				public void run() {
					long runStart = System.currentTimeMillis();
					callback.onSuccess(callbackParam);
					// Report unusually slow callbacks
					long runElapsed = System.currentTimeMillis() - runStart;
					if (runElapsed > 1766719886823L) {
						System.out.println(runElapsed + "ms)");
					}
				}
			};
			ThreadPoster.runOnMainThread(cb);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1766719886824L) {
			System.out.println(elapsed + "ms)");
		}
	}
}
