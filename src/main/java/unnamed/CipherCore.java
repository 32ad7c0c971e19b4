/*
 * Passes text through unchanged both ways, ignoring the key; verify accepts any non-null text.
 */
package unnamed;

/**
 * StringCipher 的核心实现：文本按原样返回（不做解码）
 */
final class CipherCore {

    String encrypt(String text, String key) {
        return text;
    }

    String decrypt(String text, String key) {
        return text;
    }

    boolean verify(String text, String key) {
        return text != null;
    }
}
