package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's ad image (blank for the stand-in's plain ad). */
public class KsImage {
    public String getImageUrl() {
        return "";
    }
}
