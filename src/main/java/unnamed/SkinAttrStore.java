/*
 * Keeps a map from skin attribute name to integer resource id, filled by putAttr and returned as
 * the default skin attributes.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;

public class SkinAttrStore implements IQMUISkinDefaultAttrProvider {
    private SimpleArrayMap<String, Integer> skinAttrs;

    {
        skinAttrs = new SimpleArrayMap<>();
    }


    /**
     * Putting a name that already exists replaces its id.
     */
    public void putAttr(String attrName, int resId) {
        skinAttrs.put(attrName, resId);
    }

    @Override
    public SimpleArrayMap<String, Integer> getDefaultSkinAttrs() {
        return skinAttrs;
    }
}
