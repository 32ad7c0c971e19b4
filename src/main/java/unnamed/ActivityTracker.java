/*
 * Follows the app's activities through lifecycle callbacks. A static weak reference holds the
 * activity most recently created, started or resumed, which getCurrentActivity returns. A started
 * counter detects when the first activity starts and when the last one stops, and posts
 * IntOption(1) and IntOption(2) on EventBus2 at those points. Each callback also forwards to an
 * AnalyticsTracker when the constructor built one, and prints its own run time when that exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	/**
	 * Weak, so a finished activity is not kept alive by this field. It is shared by all instances,
	 * and it can yield null once cleared or collected.
	 */
	private static WeakReference<Activity> currentActivity;
	private final AnalyticsTracker analyticsTracker;
	/**
	 * Rises to 1 on the first start and falls back to 0 when every started activity has stopped.
	 */
	private int startedCount;
	private boolean isFirstCreate = true;

	public ActivityTracker(AdConfig5 mConfig) {
		String id = null;
		if (mConfig != null) {
			// A non-null config always gives a non-empty decimal string here, so only a null
			// config leaves the analytics tracker null.
			id = "" + mConfig.getCacheSize();
		}
		if (TextUtils.isEmpty(id)) {
			this.analyticsTracker = null;
		} else {
			this.analyticsTracker = new AnalyticsTracker(id);
		}
	}

	public static Activity getCurrentActivity() {
		long start = System.currentTimeMillis();
		Activity result = null;
		if (currentActivity != null) {
			result = currentActivity.get();
		}

		long time = System.currentTimeMillis() - start;
		// Only a duration above this fixed threshold is printed; every callback repeats this
		// timing pattern.
		if (time > 1766719888945L) {
			System.out.println(time + "ms)");
		}

		return result;
	}

	private void updateCurrentActivity(Activity activity) {
		long start = System.currentTimeMillis();
		// A different activity clears the old reference, so the next check sees null and stores
		// the new one. The same activity keeps its existing reference.
		if (currentActivity != null && currentActivity.get() != activity) {
			currentActivity.clear();
		}

		if (currentActivity == null || currentActivity.get() == null) {
			currentActivity = new WeakReference<>(activity);
		}

		long time = System.currentTimeMillis() - start;
		if (time > 1766719888945L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		long start = System.currentTimeMillis();
		this.updateCurrentActivity(activity);
		// The router is told about a created activity only once SdkCore reports that it is
		// initialized.
		if (SdkCore.getInitialized()) {
			ActivityRouter.getInstance().onActivityCreated(activity);
		}

		if (this.analyticsTracker != null) {
			this.analyticsTracker.onActivityCreated(activity);
		}

		if (this.isFirstCreate) {
			this.isFirstCreate = false;
		}

		long time = System.currentTimeMillis() - start;
		if (time > 1766719888945L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		long start = System.currentTimeMillis();
		// Clears the reference only when the destroyed activity is the current one; destroying any
		// other activity leaves it in place.
		if (currentActivity != null && currentActivity.get() == activity) {
			currentActivity.clear();
		}

		long time = System.currentTimeMillis() - start;
		if (time > 1766719888946L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		long start = System.currentTimeMillis();
		long time = System.currentTimeMillis() - start;
		if (time > 1766719888946L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		long beforTime = System.currentTimeMillis();

		this.updateCurrentActivity(activity);


		StandardChecker.checkStandard(activity);
		CounterStore.getInstance2().flushSequence();

		long time = System.currentTimeMillis() - beforTime;
		if (time > 1766719888945L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		long start = System.currentTimeMillis();
		long time = System.currentTimeMillis() - start;
		if (time > 1766719888946L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		long beforTime = System.currentTimeMillis();
		this.updateCurrentActivity(activity);
		++this.startedCount;
		// Runs only on the step from 0 to 1. For example, starting two activities takes the count
		// through 1 and then 2, so the refresh, the post and the logout happen once.
		if (this.startedCount == 1) {
			AttributionManager.getInstance().scheduleDailyRefresh();
			EventBus2.getDefault().post(new IntOption(1));
			ModuleRegistry.getInstance(LoginApi.class).logout();
		}

		if (this.analyticsTracker != null) {
			this.analyticsTracker.onActivityStarted(activity, this.startedCount);
		}

		long time = System.currentTimeMillis() - beforTime;
		if (time > 1766719888945L) {
			System.out.println(time + "ms)");
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		long start = System.currentTimeMillis();
		// The decrement comes before the check so that the last stop sees 0. The analytics tracker
		// also receives the updated count.
		--this.startedCount;
		if (this.startedCount == 0) {
			EventBus2.getDefault().post(new IntOption(2));
		}

		if (this.analyticsTracker != null) {
			this.analyticsTracker.onActivityStopped(activity, this.startedCount);
		}

		long time = System.currentTimeMillis() - start;
		if (time > 1766719888946L) {
			System.out.println(time + "ms)");
		}
	}
}
