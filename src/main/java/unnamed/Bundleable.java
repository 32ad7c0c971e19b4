/*
 * Contract for objects that turn into a Bundle, with a nested creator that rebuilds them.
 */
package unnamed;

import android.os.Bundle;

public interface Bundleable {
	Bundle toBundle();

	public interface BundleCreator<T extends Bundleable> {
		T fromBundle(Bundle bundle);
	}
}
