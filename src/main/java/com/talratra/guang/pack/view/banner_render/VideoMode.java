package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner lays out an ad's own media view: 0 sizes the container to the video's ratio, 1 sizes
 * the media view itself (a vertical one inside a 16:9 area).
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
