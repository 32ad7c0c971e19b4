/*
 * Declares one method through which implementers supply an androidx Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragientProvider {
    Fragment createFragment();
}
