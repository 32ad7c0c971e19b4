/*
 * Declares one check of whether an integer theme matches a given Resources.Theme.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public interface ThemeMatcher {
  boolean matchesTheme(int theme, @NonNull Resources.Theme resourcesTheme);
}
