package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdTask extends BaseAdTask {
    public PositionAdTask(CacheState cacheStatus, PositionConfigBean config) {
        super(cacheStatus, config);
        logPrefix = StringCipher.encrypt("") + positionName +
                StringCipher.encrypt("") + cacheStatus.getLabel() +
                StringCipher.encrypt("") + slotId +
                StringCipher.encrypt("");
    }

    @Override
    public boolean checkConditionsBeforeAd() {
        long n = System.currentTimeMillis();
        long q = System.currentTimeMillis() - n; if(q > 1766719888838L) {System.out.println(q+"");}
        return false;
    }

    @Override
    public boolean checkAdLoaderValid(AdLoader loader) {
        long t = System.currentTimeMillis();
        long h = System.currentTimeMillis() - t; if(h > 1766719888838L) {System.out.println(h+"");}
        return false;
    }

    @Override
    public void loadAd(AdLoader loader) {
        long s = System.currentTimeMillis();
        LogUtils.infoFlagged(tag, logPrefix +
                StringCipher.encrypt(""), debugEnabled);
        if (adRefreshResult == null) {
            attemptLoad(cacheStatus, loader);
        } else {
            logBuffer.append(StringCipher.encrypt(""));
            resetLoader(loader, false);
            attemptLoad(cacheStatus, loader);
            finishLoad(loader);
        }
        super.loadAd(loader);
        long k = System.currentTimeMillis() - s; if(k > 1766719888838L) {System.out.println(k+"");}
    }

    @Override
    public void showAd(Activity activityContext, int containerId) {
        long o = System.currentTimeMillis();
        long z = System.currentTimeMillis() - o; if(z > 1766719888838L) {System.out.println(z+"");}
    }

    @Override
    public boolean isAdDisplayReady() {
        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b; if(a > 1766719888838L) {System.out.println(a+"");}
        return true;
    }

    @Override
    public void validateAdLoader(AdLoader loader) {
        long r = System.currentTimeMillis();
        if (!loader.isValid()) {
            LogUtils.info(tag, logPrefix + loader + StringCipher.encrypt(""));
            long y = System.currentTimeMillis() - r; if(y > 1766719888838L) {System.out.println(y+"");}
            return;
        }
        super.validateAdLoader(loader);
        long u = System.currentTimeMillis() - r; if(u > 1766719888838L) {System.out.println(u+"");}
    }
}
