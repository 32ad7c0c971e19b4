/*
 * Immutable holder pairing a text, a path and a tag with a float weight; the constructor sets all
 * four once and the getters only read them back.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConfigEntry {
    private final String text;
    private final String path;
    private final String tag;
    private final float weight;

    public ConfigEntry(String text, String path, String tag, float weight) {
        this.text = text;
        this.path = path;
        this.tag = tag;
        this.weight = weight;
    }

    public float getWeight() {
        return weight;
    }

    public String getPath() {
        return path;
    }

    public String getText() {
        return text;
    }

    public String getTag() {
        return tag;
    }
}
