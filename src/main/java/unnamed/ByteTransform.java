package unnamed;

/** A reversible byte transform: each byte is XORed with a key, which leads the result. */
public final class ByteTransform {
    private ByteTransform() {
    }

    public static byte[] encode(byte[] input, int key) {
        byte[] out = new byte[input.length + 1];
        out[0] = (byte) key;
        for (int i = 0; i < input.length; i++) {
            out[i + 1] = (byte) (input[i] ^ key);
        }
        return out;
    }

    public static byte[] decode(byte[] input) {
        if (input.length == 0) {
            return input;
        }
        byte key = input[0];
        byte[] out = new byte[input.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (input[i + 1] ^ key);
        }
        return out;
    }
}
