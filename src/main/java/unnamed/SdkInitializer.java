/*
 * Forwards permission requests and initialization to an OptInChecker that setApplication creates.
 * setApplication must therefore run before requestPermission or initialize, or sdk is still null.
 * Each method is timed and prints its duration only past a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitializer extends ApplicationHolder implements ConfigSource3 {

	private OptInChecker sdk;

	@Override
	public void requestPermission(Callback6<Boolean> callback) {
		long start = System.currentTimeMillis();
		sdk.requestPermission(callback);
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719883152L) {
			System.out.println(duration + "ms)");
		}
	}

	@Override
	public void initialize(Context context) {
		long start = System.currentTimeMillis();
		sdk.initialize(context);
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719883152L) {
			System.out.println(duration + "ms)");
		}
	}

	@Override
	public void setApplication(Application application) {
		long start = System.currentTimeMillis();
		// The superclass records the application before the checker is created.
		super.setApplication(application);
		sdk = new OptInChecker();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719883151L) {
			System.out.println(duration + "ms)");
		}
	}
}
