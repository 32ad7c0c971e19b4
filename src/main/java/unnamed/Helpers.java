/*
 * An empty class marked GwtCompatible, whose private constructor blocks instances from outside.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public class Helpers {
	private Helpers() {}
}
