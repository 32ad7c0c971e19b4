/*
 * Forwards every call to StringCipher: decode and decrypt both go to its decrypt, and encrypt goes
 * to its encrypt.
 */
package unnamed;

/**
 * 隐藏字符串的另一名称，交给 StringCipher
 */
public final class StringDecoder {
    public static String decode(String text) {
        return StringCipher.decrypt(text);
    }

    public static String decrypt(String text) {
        return StringCipher.decrypt(text);
    }

    public static String encrypt(String text) {
        return StringCipher.encrypt(text);
    }
}
