package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

/** Stand-in for the Kuaishou ad SDK's video play options with the sound switch. */
public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
    private boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
