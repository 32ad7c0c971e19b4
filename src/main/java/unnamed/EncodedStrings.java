/*
 * Decodes text by returning StringCipher.decrypt's result for it unchanged.
 */
package unnamed;

/**
 * 隐藏字符串的另一名称，交给 StringCipher
 */
public final class EncodedStrings {
    public static String decode(String text) {
        return StringCipher.decrypt(text);
    }
}
