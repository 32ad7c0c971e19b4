package unnamed;

/**
 * SDK 配置常量
 */
public final class SdkConfig2 {
    
    /**
     * SDK 版本名
     */
    public static final String VERSION_NAME = "3.1.0";
    
    /**
     * SDK 版本号
     */
    public static final int VERSION_CODE = 3100;
    
    /**
     * 构建类型 (debug/release)
     */
    public static final String BUILD_TYPE = "debug";
    
    /**
     * 是否启用 SDK
     */
    public static final boolean isEnabled = true;
    
    /**
     * 是否启用日志
     */
    public static final boolean logEnabled = true;
    
    /**
     * SDK 包名
     */
    public static final String SDK_PACKAGE = "com.pushsdk";
    
    /**
     * 空字符串常量
     */
    public static final String EMPTY_STRING = "";
}
