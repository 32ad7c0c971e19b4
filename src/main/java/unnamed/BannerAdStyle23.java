package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The banner styles 23 and 24 of AdStyleFactory: the marquee banner with the given marquee style. */
public class BannerAdStyle23 extends AdMarqueeBanner {

    public BannerAdStyle23(Context context, ViewGroup container, int style) {
        super(context, container, style);
    }
}
