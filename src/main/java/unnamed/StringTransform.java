package unnamed;

/** Turns one text into another (a request body's encryptor, a reply's decryptor). */
public interface StringTransform {
    String apply(String text);
}
