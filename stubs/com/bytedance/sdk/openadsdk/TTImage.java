package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's ad image: a URL (blank for the stand-in's plain ad). */
public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
