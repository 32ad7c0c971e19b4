/*
 * Shows a toast at once: long when longDuration is true, short otherwise.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a message as a toast. */
public class ToastUtils2 {
    public static void showToast(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
