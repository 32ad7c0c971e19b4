package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * 提供载荷及唯一标识符的接口。
 */
public interface PayloadProvider {

    /**
     * 获取唯一标识符。
     *
     * @return 唯一标识符对象
     */
    Object getUid();

    /**
     * 获取载荷。
     *
     * @return 载荷对象
     */
    Timeline getPayload();
}
