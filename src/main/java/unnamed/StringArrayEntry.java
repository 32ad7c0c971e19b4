/*
 * Pairs a Bundle key with a list of strings; writeTo stores the list as a String array under that
 * key.
 */
package unnamed;
import android.os.Bundle;

import java.util.List;

public class StringArrayEntry {
    public String key;
    public List<String> values;

    public StringArrayEntry(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }

    public void writeTo(Bundle writer) {
        writer.putStringArray(key, values.toArray(new String[0]));
    }
}
