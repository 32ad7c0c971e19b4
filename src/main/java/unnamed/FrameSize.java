package unnamed;

/**
 * 表示一个宽高尺寸信息。
 *
 * <ul>
 *     <li>支持根据旋转角度自动交换宽高；</li>
 *     <li>提供宽高获取、缩放、等比缩小等常用操作。</li>
 * </ul>
 */
public class FrameSize {

    /** toString 预分配的字符数 */
    private static final int STRING_CAPACITY = 9;
    private static final String SEPARATOR = "x";

    /** 宽度 */
    private final int width;
    /** 高度 */
    private final int height;

    /**
     * 创建一个尺寸对象，并根据旋转角度决定宽高的顺序。
     * 角度不是 180 的整数倍时交换宽高。
     *
     * @param width           原始宽度
     * @param height          原始高度
     * @param rotationDegrees 旋转角度
     */
    public FrameSize(int width, int height, int rotationDegrees) {
        if (rotationDegrees % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            // 方向调整，swap
            this.width = height;
            this.height = width;
        }
    }

    /**
     * 创建一个不考虑旋转角度的尺寸对象。
     *
     * @param width  宽度
     * @param height 高度
     */
    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 获取高度
     *
     * @return 高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return 形如 "widthxheight" 的字符串
     */
    @Override
    public String toString() {
        return String.valueOf(new StringBuilder(STRING_CAPACITY).append(width).append(SEPARATOR).append(height));
    }

    /**
     * 返回缩放后的尺寸对象。
     *
     * @param factor 缩放倍数，如 0.5、2 等
     * @return 缩放后的 FrameSize 对象
     */
    public FrameSize scale(float factor) {
        return new FrameSize((int) (width * factor), (int) (height * factor));
    }

    /**
     * 获取宽度
     *
     * @return 宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 将宽高整体缩小整数倍（保持比例）。
     *
     * @param inWeight 缩小倍数
     * @return 缩小后的 FrameSize
     */
    public FrameSize divideBy(int inWeight) {
        return new FrameSize(width / inWeight, height / inWeight);
    }
}
