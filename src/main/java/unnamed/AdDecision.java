package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** What AdConfigManager2 decides for a position: whether the preset may serve it, and the preset config to use. */
public class AdDecision {
    public boolean allowed;
    public PositionConfigBean bean;

    public PositionConfigBean getBean() {
        return bean;
    }
}
