package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's constants. */
public class TTAdConstant {
    /** Where in the app a full-screen video is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
