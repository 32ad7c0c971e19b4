package unnamed;

import android.content.Context;

/**
 * sdk初始化配置
 */

public interface AdSdkConfig {

    /**
     * sdk初始化
     */
    void init(Context context);

    /**
     * 渠道ID
     */
    int getChannelId();

    /**
     * 优先级
     */
    int getPriority();

    /**
     * 缓存数量
     */
    int getMaxCacheCount();

}
