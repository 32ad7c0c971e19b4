package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner sizes its image slot: 1 puts tall images (width/height at most 0.8) in a 16:9 slot
 * and keeps the image's own ratio otherwise; 0 always keeps the image's own ratio.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
