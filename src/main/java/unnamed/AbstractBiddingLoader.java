/*
 * Turns a bid quote into the loader's price, then handles the bid outcome by setting status codes,
 * working out a price in cents and reporting it. applyBidResult stores the source, price and
 * report URLs, sets the eCPM and then calls onBidResultApplied, which ends in onBidFinished.
 * loadAd goes through startBidding, which by default also ends in onBidFinished. The bidding round
 * calls onWinBid or onLoseBid with the other loader. Each of these records that loader, computes
 * winPrice or lossPrice and calls the subclass hook, onWinSuccess or onLoseSuccess, once that
 * price is set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价广告加载器的基类，处理竞价成功与失败
 */
public abstract class AbstractBiddingLoader extends AdLoader {

    /**
     * Quote from applyBidResult; stays null until then, and updateEcpmInfo skips setPrice while it
     * is null.
     */
    public Double price;
    /**
     * A win is reported only when this is non-empty.
     */
    public String winUrl;
    /**
     * A loss is reported only when this is non-empty.
     */
    public String lossUrl;

    /**
     * Cents, set by computeFinalPrice on each win of a bidding ad.
     */
    public int winPrice;
    /**
     * Cents, the winner's eCPM passed through toCentPrice on each loss of a bidding ad.
     */
    public int lossPrice;
    /**
     * Set only on a loss; getBidResult prefers it over lastLoader.
     */
    public AdLoader winner;
    /**
     * The loser recorded on a win; computeFinalPrice caps the win price using its eCPM.
     */
    public AdLoader lastLoader;

    /**
     * True after a won bid and false after a lost one, and only for bidding ads.
     */
    @Deprecated
    public boolean exposed;

    public AbstractBiddingLoader(Context context, AdProvider adProvider,
                                 PositionConfigBean.PositionConfigItem config, AdListener listener,
                                 ViewParams container, String requestId) {
        super(context, adProvider, config, listener, container, requestId);
    }

    /**
     * setEcpm runs before updateEcpmInfo, and onBidResultApplied runs last, so subclass code
     * reached through it sees the new source, price and URLs.
     */
    public void applyBidResult(String sourceId, Double price, String winUrl, String lossUrl) {
        long st = System.currentTimeMillis();
        this.sourceId = sourceId;
        this.price = price;
        this.winUrl = winUrl;
        this.lossUrl = lossUrl;
        setEcpm(price);
        updateEcpmInfo();
        // Uptime is a monotonic clock that wall-clock changes do not move.
        adAppInfoHolder.setBidTime(SystemClock.uptimeMillis());
        Logger3.debug(logTag,
                StringDecoder.encrypt("") +
                getAdSource().getSourceType() + StringDecoder.encrypt("")
                        + positionId
                        + StringDecoder.encrypt("") + price);
        onBidResultApplied();
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
    }

    /**
     * Takes the lower of the own eCPM minus a random 0.01 to 0.05 and the loser's eCPM plus the
     * configured ratio, then converts to cents. Example: own 3.00, random 2 gives 2.98; loser 2.50
     * with ratio 0.10 gives 2.60; min 2.60 gives 260. With no lastLoader the own eCPM stands in
     * for the loser.
     */
    public int computeFinalPrice() {
        long st = System.currentTimeMillis();
        BigDecimal ratio = AdConfigManager3.getInstance().getPriceRatio();
        // Math.random()*5+1 lies in [1,6), so the floor is a whole number from 1 to 5.
        double random = Math.floor(Math.random() * 5 + 1);
        double lastPrice = random * 0.01;
        double loser = lastLoader != null ? lastLoader.getEcpm() : getEcpm();
        // intValue drops the fraction, so 259.9 becomes 259.
        int i = BigDecimal.valueOf(Math.min(getEcpm() - lastPrice, loser + ratio.doubleValue()))
                .multiply(BigDecimal.valueOf(100L)).intValue();
        // Clamps a negative result, such as from an eCPM below 0.05, to zero.
        int price = Math.max(0, i);
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
        return price;
    }

    /**
     * Adds the configured floor, cuts to two decimals with RoundingMode.DOWN, then scales to
     * cents. Example: 1.237 plus 0.05 is 1.287, which cuts to 1.28 and gives 128.
     */
    public int toCentPrice(double price) {
        long st = System.currentTimeMillis();
        BigDecimal priceFloor = AdConfigManager3.getInstance().getPriceFloor();
        int cent = BigDecimal
                .valueOf(price)
                .add(priceFloor)
                .setScale(2, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100L)).intValue();
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
        return cent;
    }

    @Override
    public void onWinBid(AdLoader loser) {
        long st = System.currentTimeMillis();
        super.onWinBid(loser);
        // Non-bidding loaders stop after the base class call and keep no win state.
        if (!isBiddingAd()) {
            return;
        }
        this.exposed = true;
        setStatus(4);
        setSubStatus(8);
        // Must be set before computeFinalPrice, which reads lastLoader.
        lastLoader = loser;
        winPrice = computeFinalPrice();
        Logger3.debugAtLevel(logTag,
                StringDecoder.encrypt("") +
                        getAdSource().getSourceType()
                        + StringDecoder.encrypt("") + winPrice
                        + StringDecoder.encrypt(""),
                2);
        onWinSuccess();
        Logger3.debugAtLevel(logTag,
                StringDecoder.encrypt("") +
                        getAdSource().getSourceType()
                        + StringDecoder.encrypt("") + positionId
                        + StringDecoder.encrypt("")
                        + winPrice,
                2);
        // Returning here also skips the trailing elapsed-time check.
        if (TextUtils.isEmpty(winUrl)) {
            return;
        }
        EventReporter5.reportWithFlag(adAppInfoHolder, true, winPrice);
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
    }

    @Override
    public boolean isReady() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
        // Unconditionally true here; a subclass needing a real check overrides this.
        return true;
    }

    @Override
    public boolean canRequestAd() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
        return true;
    }

    /**
     * Runs after winPrice and lastLoader are set, so implementations can read both.
     */
    public abstract void onWinSuccess();

    @Override
    public void onLoseBid(AdLoader winner) {
        long st = System.currentTimeMillis();
        super.onLoseBid(winner);
        if (!isBiddingAd()) {
            return;
        }
        this.exposed = false;
        setStatus(8);
        setSubStatus(4);
        this.winner = winner;
        this.lossPrice = toCentPrice(winner.getEcpm());
        Logger3.debug(logTag,
                StringDecoder.encrypt("") +
                        this.winner.getEcpm()
                        + StringDecoder.encrypt("") + lossPrice
                        + StringDecoder.encrypt(""));
        Logger3.debug(logTag,
                StringDecoder.encrypt("") +
                        getAdSource().getSourceType()
                        + StringDecoder.encrypt("") + lossPrice
                        + StringDecoder.encrypt(""));
        onLoseSuccess();
        Logger3.debug(logTag,
                StringDecoder.encrypt("") +
                        getAdSource().getSourceType()
                        + StringDecoder.encrypt("") + positionId
                        + StringDecoder.encrypt("") + lossPrice);
        // The loser is destroyed unless caching is enabled; the loss report below still goes out
        // after that.
        if (!AdConfigManager3.getInstance().shouldUseCache()) {
            destroyWithReason(StringDecoder.encrypt(""));
        }
        if (!TextUtils.isEmpty(lossUrl)) {
            EventReporter5.reportWithFlag(adAppInfoHolder, false, lossPrice);
        }
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
    }

    /**
     * Runs after lossPrice and winner are set.
     */
    public abstract void onLoseSuccess();

    /**
     * Runs the onBidFailed hook and then onBidFinished, so a failed bid still closes the bidding
     * step.
     */
    public void notifyBidFailed() {
        long st = System.currentTimeMillis();
        Logger3.debug(logTag,
                StringDecoder.encrypt("") +
                        getAdSource().getSourceType()
                        + StringDecoder.encrypt("") + positionId
                        + StringDecoder.encrypt(""));
        onBidFailed();
        onBidFinished();
        long et = System.currentTimeMillis();
        if (et - st > Long.parseLong("1766719888807")) {
            System.out.println(et - st + "");
        }
    }

    /** Bidding runs for this loader when it is a bidding item and its network takes part in bidding. */
    public boolean isEnabledForBidding() {
        return isBiddingAd() && isSupported();
    }

    /** Whether the loader's network takes part in server bidding. */
    public boolean isSupported() {
        // Defaults to false, so isEnabledForBidding is false unless a subclass overrides this.
        return false;
    }

    /** Starts the loader's bid; a loader without a bid of its own loads at once. */
    public void startBidding() {
        onBidFinished();
    }

    @Override
    public void loadAd() {
        // Loading always goes through startBidding, so overriding startBidding changes the whole
        // load path.
        startBidding();
    }

    /** The price the bid quoted becomes the loader's price. */
    public void updateEcpmInfo() {
        if (price != null) {
            setPrice(price);
        }
    }

    /** The bid is won: the loader now asks its network for the ad it bid for. */
    public void onBidResultApplied() {
        // By default this just ends the bidding step through onBidFinished.
        onBidFinished();
    }

    public void onBidFailed() {
    }

    public void requestBidUrls() {
    }

    /** Fills the report bean from the network's raw ad data once the ad is loaded. */
    public void applyBidResponse() {
    }

    /** The loader this one bids against: the winner once known, else the one it beat. */
    public AdLoader getBidResult() {
        // Null when the loader has neither won nor lost a bid.
        return winner != null ? winner : lastLoader;
    }

    /** The native ad layout the loader renders into; a network that needs its own container wraps it. */
    public NativeAdLayout wrapLoadListener(NativeAdLayout layout) {
        return layout;
    }

    /** The position's video sound setting: 0 none, 1 muted, 2 sound on. */
    public int getVideoFlag() {
        return positionConfig == null ? 0 : positionConfig.getMuted() ? 1 : 2;
    }

    /**
     * Reached from startBidding, onBidResultApplied and notifyBidFailed by default.
     */
    public abstract void onBidFinished();
}
