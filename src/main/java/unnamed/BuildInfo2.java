package unnamed;

/**
 * BuildInfo2
 *
 * @description: 编译信息
 */
public final class BuildInfo2 {
    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.talratra.guang.antiaddictionsdk";
    /**
     * 版本号
     */
    public static final int VERSION_CODE = 30920;
    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "3.9.2.0";
    /**
     * 是否调试模式
     */
    public static final boolean DEBUG = false;

}
