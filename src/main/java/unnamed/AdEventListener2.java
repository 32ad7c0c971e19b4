package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Told the outcome of a position config request: the config, or an error code and message. */
public interface AdEventListener2 {
    void onError(int code, String msg);

    void onConfigLoaded(PositionConfigBean config);
}
