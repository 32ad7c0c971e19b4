package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Gzip for request and response bodies, and the file helpers the log and the storage paths use. */
public class ByteCompressor {

    public static byte[] compress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return data;
        }
        return out.toByteArray();
    }

    /** The gzip of the text, URL-safe Base64, so it stands in a file name; null for null. */
    public static String compress(String text) {
        if (text == null) {
            return null;
        }
        return android.util.Base64.encodeToString(compress(text.getBytes(StandardCharsets.UTF_8)),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    public static String decompress(byte[] data) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The app's cache folder (the external one when there is one), or the named folder in it. */
    public static File getCacheDir(Context context, String subDir) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return subDir == null ? dir : new File(dir, subDir);
    }

    public static File getExternalDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : context.getFilesDir();
    }

    /** Makes the folder at the path, with its parents. */
    public static void prepareDirectory(String path) {
        new File(path).mkdirs();
    }

    /** Appends the text to the file at the path, making its folder first. */
    public static void writeText(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
