package unnamed;

/**
 * Declares fifteen String constants, each set once from StringCipher.encrypt when the interface is
 * initialized, so every type that implements it or names a key sees the same values.
 */
public interface KeyNames {
    String key01 = StringCipher.encrypt("");
    String key02 = StringCipher.encrypt("");
    String key03 = StringCipher.encrypt("");
    String key04 = StringCipher.encrypt("");
    String key05 = StringCipher.encrypt("");
    String key06 = StringCipher.encrypt("");
    String key07 = StringCipher.encrypt("");
    String key08 = StringCipher.encrypt("");
    String key09 = StringCipher.encrypt("");
    String key10 = StringCipher.encrypt("");
    String key11 = StringCipher.encrypt("");
    String key12 = StringCipher.encrypt("");
    String key13 = StringCipher.encrypt("");
    String key14 = StringCipher.encrypt("");
    String key15 = StringCipher.encrypt("");
}
