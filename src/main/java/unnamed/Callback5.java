/*
 * Declares a permission request answered through a Boolean callback, plus Context initialization.
 */
package unnamed;

import android.content.Context;

public interface Callback5 {
    void requestPermission(Callback6<Boolean> callback);

    void initialize(Context context);
}
