/*
 * Reads a UTF-8 text file, resolved against a workspace directory, into one String with its lines
 * joined and no separator, or returns null when the file does not exist.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class TextFileUtil {

    public static String readTextFile(String workspace, String filepath) {
        StringBuilder content = new StringBuilder();
        BufferedReader breader = null;
        try {
            File sourceFile = new File(workspace, filepath);
            // A missing file yields null, while an existing empty file yields an empty string.
            if (!sourceFile.exists()) {
                return null;
            }
            breader = new BufferedReader(new InputStreamReader(new FileInputStream(sourceFile), "UTF-8"));
            String oneline;
            while ((oneline = breader.readLine()) != null) {
                // readLine strips line terminators, so the lines "a" and "b" become "ab".
                content.append(oneline);
            }
        } catch (IOException ioe) {
            // return what has been read so far
        } finally {
            try {
                if (breader != null) {
                    breader.close();
                }
            } catch (Throwable use) {
            }
        }
        return content.toString();
    }

}
