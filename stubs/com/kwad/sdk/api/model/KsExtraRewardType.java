package com.kwad.sdk.api.model;

/** Stand-in for the Kuaishou ad SDK's extra-reward kind marker. */
public @interface KsExtraRewardType {
}
