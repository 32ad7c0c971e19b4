package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The bid-config position's chain task when the position does not bid (TimedAdSlot is its bidding twin): its pipeline loads the position's sources one after another and shows the best loaded one as AdShowTask
 * does.
 */
public class BidConfigAdTask extends AdPositionBase {

    public BidConfigAdTask(CacheState cacheState, PositionConfigBean config) {
        super(cacheState, config);
        logPrefix = StringCipher.encrypt("") + placementId + StringCipher.encrypt("") + cacheState.getLabel()
                + StringCipher.encrypt("") + slotId + StringCipher.encrypt("");
    }

    @Override
    public boolean isValid() {
        AdLoader winnerLoader = findLoader(true);
        if (winnerLoader != null) {
            if (!winnerLoader.isReusable() && !winnerLoader.isShowing() && !winnerLoader.isFallback()
                    || !winnerLoader.isLoaded() && !AdLoaderEntry.isLoaderExpired(winnerLoader)) {
                return true;
            }
            AdLoader backup = pollLoader(winnerLoader.isFallback());
            if (backup != null) {
                detachLoader(winnerLoader);
                insertLoader(backup);
                return isValid();
            }
            return false;
        }
        return parent != null && parent.isValid();
    }

    @Override
    public void showAd(Activity activity, int orientation) {
        AdShowTask.loadAndShow(this, activity, orientation);
    }

    @Override
    public boolean shouldLoadNext() {
        return false;
    }
}
