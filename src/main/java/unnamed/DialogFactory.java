package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * Makes the plain dialog a {@link LayoutDialog} shows when no other dialog was made for it.
 */
public class DialogFactory {
    public static Dialog createDialog(Activity activity) {
        return new Dialog(activity);
    }
}
