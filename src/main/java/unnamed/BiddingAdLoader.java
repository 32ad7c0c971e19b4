/*
 * Adapts an ad controller to the bidding loader that this class extends. bind() stores the
 * controller and slot info, registers the inner progress listener with the controller and passes
 * it the slot and placement keys. Prices reported by the controller go through reportPrice into
 * applyBidResult. Errors are handled on the main thread: the ad is reloaded, the error is reported
 * and a loss is sent back. Win and loss results go back to the controller with the competing
 * source name and price. adController stays null until bind runs, so every method that uses it
 * needs bind to be called first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class BiddingAdLoader extends AbstractBiddingLoader implements BiddingAd {
    /**
     * Set only in bind; release, pauseAd, onBidFinished and the win, loss and show paths all
     * dereference it.
     */
    private AdController adController;
    /**
     * Slot info from bind; createAdLoader updates its container and settings only when it is
     * non-null.
     */
    private SlotInfo listener;
    /**
     * True for position types 8, 9 and 10; when false, showWithActivity fetches the view but
     * displays nothing.
     */
    private final boolean isOverlayType;
    /**
     * True only for types 8 and 9, so type 10 takes the normal-view branch.
     */
    private final boolean isSpecialType;
    /**
     * Registered with the controller in bind, so the controller's price and error callbacks come
     * back into this loader's bidding flow.
     */
    private final ProgressListener innerListener = new ProgressListener() {
        // Runs on the main thread, posted by onError: it reloads, reports the code and message
        // joined by the string StringCipher returns, and then reports a loss through
        // onLoseSuccess.
        private void handleError(int code, String message) {
                        long __start = System.currentTimeMillis();
                        reloadAd(BiddingAdLoader.this);
            reportError(BiddingAdLoader.this, code + StringCipher.encrypt("ag==") + message);
            onLoseSuccess();
                        long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1766719889010L) System.out.println(__elapsed + "ms)");        }

        @Override
        public void onPriceReady(double price) {
                        long __start = System.currentTimeMillis();
                        // Empty tag, detail and extra are passed, and the primitive price is boxed
                        // to Double for reportPrice.
                        reportPrice(BiddingAdLoader.this, "", price, "", "");
                        long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1766719889010L) System.out.println(__elapsed + "ms)");        }

        @Override
        public void onError(int code, String message) {
                        long __start = System.currentTimeMillis();
                        // Handling is posted to the main thread, so reload and reporting run there
                        // whichever thread called onError.
                        TaskRunner.runOnMainThread(() -> handleError(code, message));
                        long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1766719889010L) System.out.println(__elapsed + "ms)");        }
    };

    public BiddingAdLoader(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem configItem, AdListener adListener,
            ViewParams mViewParams, final String name) {
        super(context, adProvider, configItem, adListener, mViewParams, name);
        // Example: type 9 sets both flags and shows the special view; type 10 sets only the
        // overlay flag and shows the normal view; type 7 sets neither.
        int adPositionType = configItem.getAdPositionType();
        this.isOverlayType = adPositionType == 8 || adPositionType == 9
                || adPositionType == 10;
        this.isSpecialType = adPositionType == 8 || adPositionType == 9;
    }

        /**
         * The static helpers take the loader explicitly so the anonymous listener can reach
         * inherited methods, and each one forwards a single call.
         */
        public static void reportError(BiddingAdLoader self, String message) {
        long __start = System.currentTimeMillis();        self.sendError(message);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");
    }
    public static void reloadAd(BiddingAdLoader self) {
        long __start = System.currentTimeMillis();        self.reload();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");
    }
    public static void reportPrice(BiddingAdLoader self, String tag, Double price, String detail, String extra) {
        long __start = System.currentTimeMillis();        self.applyBidResult(tag, price, detail, extra);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");
    }

    @Override
    public void onBidFinished() {
                long __start = System.currentTimeMillis();
                // Once bidding ends, the inherited log is handed to the controller.
                adController.setLog(log);
                long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");    }

    @Override
    public void bind(AdController adController, final SlotInfo slotInfo) {
                long __start = System.currentTimeMillis();
                this.adController = adController;
                this.listener = slotInfo;
                // Registering innerListener links the controller's callbacks to this loader; the
                // slot and placement keys come from the parent loader.
                adController.setProgressListener(innerListener);
        adController.setSlotKey(getSlotKey());
        adController.setPlacementKey(getPlacementKey());
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");
    }

    @Override
    public void release() {
		long __start = System.currentTimeMillis();
		// The parent's release runs before the controller is destroyed.
		super.release();
		adController.destroy();
		long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");
	}

    @Override
    public void pauseAd() {
        long __start = System.currentTimeMillis();
        adController.pause();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");    }

    @Override
    public void onWinSuccess() {
                long __start = System.currentTimeMillis();
        AdLoader loader = fallbackLoader;
        // The name comes from fallbackLoader's ad source, or is null when there is no fallback,
        // and is sent with winPrice.
        String vendorName = loader != null ? loader.getAdSource().getSourceName() : null;
        adController.notifyWin(vendorName, winPrice);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");    }

                @Override
        public AdLoader createAdLoader(Context context, AdLoadController controller, ViewParams viewParams, String adSources, AdShowListener adShowListener) {
                        long __start = System.currentTimeMillis();
                        // The parent creates the loader and this method returns it unchanged; the
                        // slot info gets the container from viewParams (null when viewParams is
                        // null) and showSettings cast to AdShowListener.
                        AdLoader adLoader = super.createAdLoader(context, controller, viewParams, adSources, adShowListener);
            SlotInfo slotInfo = listener;
            if (slotInfo != null) {
                slotInfo.setContainer(viewParams != null ? viewParams.getContainer() : null);
                listener.setSettings((AdShowListener) showSettings);
            }
                        long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");            return adLoader;
                }

    @Override
    public void onLoseSuccess() {
                long __start = System.currentTimeMillis();
        AdLoader loader = winner;
        // The winner's source name, or null when there is no winner, is reported along with
        // lossPrice.
        String vendorName = loader != null ? loader.getAdSource().getSourceName() : null;
        adController.notifyLoss(vendorName, lossPrice);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");    }

    @Override
    public void showWithActivity(Activity activity) {
				long __start = System.currentTimeMillis();
				// adView is assigned for every position type, but it is displayed only for overlay
				// types and only when the controller returned a non-null view.
				adView = adController.getAdView(activity);
        if (isOverlayType && adView != null) {
            if (isSpecialType) {
                showSpecialView(activity);
            } else {
                showNormalView(activity);
            }
        }
		long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");	}

	@Override
	public AdSourceType getAdSourceType() {
				long __start = System.currentTimeMillis();
				// This loader always reports AdSourceType.ERROR.
				AdSourceType sourceType = AdSourceType.ERROR;
				long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1766719889011L) System.out.println(__elapsed + "ms)");				return sourceType;
			}
}
