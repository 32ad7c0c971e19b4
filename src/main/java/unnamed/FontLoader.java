/*
 * Both methods return null for every name, including null.
 */
package unnamed;

import android.graphics.Typeface;

public class FontLoader {

	public String resolveFontName(String name) {
		return null;
	}

	public Typeface loadTypeface(String name) {
		return null;
	}
}
