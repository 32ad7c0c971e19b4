package unnamed;

import java.util.List;

/** Hands the global config's request-frequency limits to the ad request rate limiter. */
public class FreqConfigReporter {
    private static final SlidingWindowRateLimiter LIMITER = new SlidingWindowRateLimiter();

    public static void reportFreqConfig(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        LIMITER.configure(freqTime, freqAdIdCeil);
        LogUtils.debug(null, "fill skip rate " + fillSkipRate + ", fill audience " + fillAudience);
    }
}
