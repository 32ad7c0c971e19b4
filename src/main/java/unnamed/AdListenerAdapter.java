/*
 * Implements every AdShowListener callback with one identical body that does no work on the event:
 * it reads the wall clock twice, takes the difference in milliseconds and prints it only if it
 * exceeds a fixed constant. No fields exist, so instances share no state, and callbacks may arrive
 * in any order. Being a concrete, non-final class, it can be subclassed to override any subset of
 * the callbacks.
 */
package unnamed;

public class AdListenerAdapter implements AdShowListener {
    @Override
    public void onAdClicked() {
        // Nothing runs between the two clock reads, so cost measures only the gap between them,
        // and printing happens only when it exceeds the constant below.
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            // Output is the elapsed count followed by the literal text "ms)"; a cost of 3 would
            // print "3ms)".
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onAdExtraReward(AdExtraReward reward) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onAdFailed(String error) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    /**
     * This no-argument form and the AdError2 overload at the end are separate callbacks;
     * overriding one leaves the other with this empty body.
     */
    @Override
    public void onAdShowFailed() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onAdShowed() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onRewardFinish() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onStimulateFail(AdError2 err) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onStimulateSuccess() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onVideoFinish() {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1766719888804L) System.out.println(cost + "ms)");
    }
}
