package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdStyle2View;

/** The native style 57 of AdStyleFactory: drawn as the basic native view (style 1). */
public class NativeAdStyle29 extends NativeAdStyle2View {
    // The downloaded app's details the native ad hands over; the style-2 layout has no views for them.
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
}
