/*
 * Copies a bundled asset into a file under an app-specific directory and reports the outcome as a
 * small integer status code. The destination path is the path from s_2.vf(context), then a second
 * string returned by Dispatcher.dispatch, then the asset name. The whole asset is read into memory
 * first and then written to the file in a single call.
 */
package app.device;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetExtractor {

    /**
     * Read once when the class loads. It names the asset to open and also forms the last part of
     * the destination path.
     */
    private static final String assetName = (String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0,
            0L, "", new byte[]{});

    public static int extractAsset(Context context) {
        // Status codes: 255 means nothing succeeded, 2 means an older file was found and removed,
        // 0 means the copy finished and the file exists, and 3 means the asset was empty. If an
        // exception is thrown, whatever code had been set so far is returned.
        int result = 255;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        
        try {
            String basePath = s_2.vf(context).getAbsolutePath();
            String fullPath = basePath + (String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0, 0L,
                    "", new byte[]{}) + assetName;
            
            File destFile = new File(fullPath);
            // A stale copy is deleted first. The code 2 is returned only if the later write fails
            // to leave a file behind.
            if (destFile.exists()) {
                result = 2;
                destFile.delete();
            }
            
            String assetPath = assetName;
            is = context.getResources().getAssets().open(assetPath);
            
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer, 0, 4096)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
            
            FileOutputStream fos = new FileOutputStream(fullPath);
            fos.write(baos.toByteArray());
            fos.close();
            
            // This checks the buffered size, not the file length, so a non-empty asset counts as
            // success as soon as the file exists.
            if (baos.size() > 0) {
                destFile = new File(fullPath);
                result = destFile.exists() ? 0 : result;
            } else {
                result = 3;
            }
            
        } catch (Throwable ignored) {
            com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{});
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignored) {}
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable ignored) {}
            }
        }
        
        return result;
    }
}
