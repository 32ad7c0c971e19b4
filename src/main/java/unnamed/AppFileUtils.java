/*
 * Reads and writes UTF-8 text files by name inside context.getFilesDir(). Reads answer "" for a
 * missing file or any IO error. Writes pass failures to LogUtils.warn instead of throwing.
 * Appending and overwriting share one private writer that differs only in its append flag.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Text files in the app's private files directory (the log helpers' FileUtils, not the git library's). */
public class AppFileUtils {

    public static String readFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return "";
        }
        // Sized from the length seen at the isFile check; if the file shrinks meanwhile, the loop
        // stops at end of stream and only the bytes read are decoded.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // A single read may return fewer bytes than asked, so reading repeats until the buffer
            // is full or the stream ends (-1).
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void appendFile(Context context, String name, String text, String separator) {
        // The separator goes after the text, so appending "a" with "\n" adds "a\n" to the end of
        // the file.
        write(context, name, text + separator, true);
    }

    public static void writeFile(Context context, String name, String text) {
        write(context, name, text, false);
    }

    private static void write(Context context, String name, String text, boolean append) {
        // With append false the file is truncated first; either way a missing file is created.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name), append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.warn(null, e.getMessage());
        }
    }
}
