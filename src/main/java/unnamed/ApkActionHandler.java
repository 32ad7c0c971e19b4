package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * Told how the user answered the ad network's "open or install the app" dialog.
 */
public interface ApkActionHandler {
    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
