/*
 * Handler that scans the top level of the app's assets and copies each asset whose name ends with
 * a pattern built from the suffix argument into a new temporary file. It returns the paths of the
 * copies that received at least one byte. The suffix is used as is when it already starts with a
 * prefix string from pgla.a; otherwise that prefix is prepended.
 */
package app.device;

import android.content.Context;
import android.content.res.AssetManager;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Copies assets whose names end with the given suffix into temporary files and returns their paths. */
public final class AssetCopier extends CommandDispatcher.Handler {
    @Override
    public Object invoke(long timestamp, String suffix, Object context) throws Throwable {
        Context ctx = ContextHolder.getInstance().getContext();
        AssetManager assets = ctx.getAssets();
        String pattern = suffix.startsWith((String) pgla.a(16777217, 0, 0L, "", new byte[]{}))
                ? suffix
                : (String) pgla.a(16777217, 0, 0L, "", new byte[]{}) + suffix;
        // Listing the empty path returns only root entries, so assets inside subdirectories are
        // never matched.
        String[] names = assets.list("");
        ArrayList<String> copied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (!names[i].endsWith(pattern)) {
                continue;
            }
            String assetName = names[i];
            // Each match gets its own temp file in the default temporary directory, created before
            // its copy starts.
            File temp = File.createTempFile((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), "");
            String targetPath = temp.getAbsolutePath();
            InputStream input = null;
            OutputStream output = null;
            try {
                input = assets.open(assetName);
                output = new FileOutputStream(targetPath);
                byte[] buffer = new byte[256];
                long totalBytes = 0L;
                int len;
                // Copies in 256-byte chunks; a read returning 0 or -1 ends the loop.
                while ((len = input.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                    totalBytes += len;
                }
                output.flush();
                // An empty asset adds no path, so the result can be shorter than the match count:
                // three matches with one empty asset give two paths.
                if (totalBytes > 0L) {
                    copied.add(targetPath);
                }
            } catch (IOException e) {
                // An I/O failure is logged and the loop continues with the next asset, without
                // adding this one's path.
                com.bytedance.sdk.component.utils.n.vf(e);
            } finally {
                StreamCloser.close(input);
                StreamCloser.close(output);
            }
        }
        // Returns an empty array when nothing matches.
        return copied.toArray(new String[0]);
    }
}
