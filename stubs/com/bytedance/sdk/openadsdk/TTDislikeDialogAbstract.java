/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk;

/** An app's own dislike dialog: the ids of its list views. */
public abstract class TTDislikeDialogAbstract {
    public abstract int[] getTTDislikeListViewIds();
}
