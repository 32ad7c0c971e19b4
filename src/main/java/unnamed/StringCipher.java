package unnamed;

/**
 * String 文本安全工具类，封装加密、解密、校验功能
 */
public final class StringCipher {
    // 核心加解密实现
    private static final CipherCore CIPHER = new CipherCore();
    // 固定加密密钥
    private static final String KEY = "GngAqrzsxjY12zS6";

    /**
     * 字符串加密
     * @param plainText 待加密的字符串
     * @return 加密后的字符串
     */
    public static String encrypt(String plainText) {
        return CIPHER.encrypt(plainText, KEY);
    }

    /**
     * 校验字符串
     * @param plainText 待校验的字符串
     * @return 校验通过返回 true，否则返回 false
     */
    public static boolean verify(String plainText) {
        return CIPHER.verify(plainText, KEY);
    }

    /**
     * 字符串解密
     * @param encryptText 加密后的字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String encryptText) {
        return CIPHER.decrypt(encryptText, KEY);
    }

    /**
     * 字符串解码（同 decrypt）
     */
    public static String decode(String encryptText) {
        return decrypt(encryptText);
    }

    /**
     * 取字符串（同 decrypt）
     */
    public static String getString(String encryptText) {
        return decrypt(encryptText);
    }
}
