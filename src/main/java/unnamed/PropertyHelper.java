package unnamed;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a stored property: the system property of that name, else its copy in .SystemConfig on external storage. */
public final class PropertyHelper {
    public static String readProperty(String name) {
        String value = System.getProperty(name);
        if (value != null && !value.isEmpty()) {
            return value;
        }
        if (!StorageUtils.isExternalStorageMounted()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), new File(".SystemConfig", name).toString());
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
