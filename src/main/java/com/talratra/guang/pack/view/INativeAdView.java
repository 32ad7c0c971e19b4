package com.talratra.guang.pack.view;

/**
 * The type of a native ad's view set; {@code unnamed.NativeAdLayout} names every part of it.
 */
public interface INativeAdView {
}
