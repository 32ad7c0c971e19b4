package unnamed;

import androidx.collection.SimpleArrayMap;

public class SkinAttrStore implements SkinAttrSource {
    private SimpleArrayMap<String, Integer> skinAttrs;

    {
        skinAttrs = new SimpleArrayMap<>();
    }


    public void putAttr(String attrName, int resId) {
        skinAttrs.put(attrName, resId);
    }

    @Override
    public SimpleArrayMap<String, Integer> getDefaultSkinAttrs() {
        return skinAttrs;
    }
}
