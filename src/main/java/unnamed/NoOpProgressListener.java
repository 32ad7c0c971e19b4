/*
 * A stateless TaskMonitor that ignores every call and never reports cancellation. The private
 * constructor leaves INSTANCE as the only object, so all callers share it.
 */
package unnamed;

public class NoOpProgressListener implements TaskMonitor {
	public static final NoOpProgressListener INSTANCE =
			new NoOpProgressListener();

	private NoOpProgressListener() {
	}

	@Override
	public void setTotal(int total) {

	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public void update(int i) {

	}

	@Override
	public void finish() {

	}

	@Override
	public void beginTask(String description, int totalWorking) {

	}
}
