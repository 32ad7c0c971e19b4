/*
 * Fans each ad callback out to an optional primary listener first, then to every non-null entry of
 * a listener list, in list order. The primary sits in a mutable field that setPrimaryListener can
 * swap at any time. The list reference is fixed at construction and shared with the caller, so
 * later changes the caller makes to it show up in later dispatches. Callbacks that exist only on
 * the richer show-listener type reach only the listeners that implement it. Show failure is
 * funnelled through the error-carrying variant, and each callback also times its own dispatch.
 */
package unnamed;

import java.util.List;

/**
 * MulticastAdListener 是一个 AdListener 组合工具类 , 可以将一次调用转发多个 AdListener .
 */
public class MulticastAdListener implements AdShowListener {
    /**
     * Receives every callback before the list does, and null means there is none; it is not final
     * so that setPrimaryListener can replace it after construction.
     */
    private AdListener primaryListener;
    /**
     * Holds the caller's own list, not a copy; it may be null, in which case only the primary is
     * notified, and null entries inside it are skipped.
     */
    private final List<AdListener> listeners;

    /**
     * Builds a dispatcher with no primary listener until setPrimaryListener supplies one.
     */
    public MulticastAdListener(List<AdListener> adListeners) {
        this(null, adListeners);
    }

    public MulticastAdListener(AdListener primaryListener, List<AdListener> adListeners) {
        this.primaryListener = primaryListener;
        listeners = adListeners;
    }

    @Override
    public void onAdClicked() {
        // Timing starts before any listener runs, so the measured span covers the whole fan-out,
        // including slow listeners.
        final long startTime = System.currentTimeMillis();
        // Reading the field once into a local keeps the null check and the call on the same
        // listener even if setPrimaryListener runs in between.
        final AdListener primary = primaryListener;
        if (primary != null) {
            // An exception thrown here propagates out of this method, so the list listeners are
            // not notified of this event.
            primary.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdExtraReward(AdExtraReward adExtraReward) {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        // Only listeners that implement AdShowListener can take the reward payload, so plain
        // AdListener instances get nothing for this event.
        if (primary != null && primary instanceof AdShowListener) {
            ((AdShowListener) primary).onAdExtraReward(adExtraReward);
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null && adListener instanceof AdShowListener) {
                    ((AdShowListener) adListener).onAdExtraReward(adExtraReward);
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdFailed(String str) {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdFailed(str);
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onAdFailed(str);
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdShowFailed() {
        final long startTime = System.currentTimeMillis();
        // Builds an error with code -500 and an empty message, so that a failure reported without
        // details still goes through the single error-carrying path.
        AdError2 adError2 = new AdError2();
        adError2.setErrorCode(-500);
        adError2.setErrorMessage("");
        // Delegating means each listener still receives both the detailed and the plain
        // show-failed callback, just as when a caller supplies an error.
        onAdShowFailed(adError2);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdShowed() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdShowed();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onRewardFinish() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onRewardFinish();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onRewardFinish();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onStimulateFail(AdError2 adError2) {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        // As with the extra reward, failure details reach only AdShowListener implementations.
        if (primary != null && primary instanceof AdShowListener) {
            ((AdShowListener) primary).onStimulateFail(adError2);
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null && adListener instanceof AdShowListener) {
                    ((AdShowListener) adListener).onStimulateFail(adError2);
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onStimulateSuccess() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onStimulateSuccess();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onVideoFinish() {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            primary.onVideoFinish();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Passing null stops dispatch to a primary, and the listener list is left untouched.
     */
    public void setPrimaryListener(AdListener adListener) {
        final long startTime = System.currentTimeMillis();
        this.primaryListener = adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888804L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onAdShowFailed(final AdError2 adError2) {
        final long startTime = System.currentTimeMillis();
        final AdListener primary = primaryListener;
        if (primary != null) {
            // An AdShowListener first gets the detailed error, and then every listener of either
            // type also gets the plain no-argument callback, so an AdShowListener sees two calls
            // per failure.
            if(primary instanceof AdShowListener){
                ((AdShowListener) primary).onAdShowFailed(adError2);
            }
            // This calls the listener's own no-argument method, not this class's, so control does
            // not loop back into the -500 error path here.
            primary.onAdShowFailed();
        }
        if (listeners != null) {
            for (AdListener adListener : listeners) {
                if (adListener != null) {
                    if(adListener instanceof AdShowListener){
                        ((AdShowListener) adListener).onAdShowFailed(adError2);
                    }
                    // Each list entry gets the same double delivery as the primary.
                    adListener.onAdShowFailed();
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888805L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
