package unnamed;

/** Bytes of an encoded bundle and whether its value was compressed. */
public final class EncodedPayload {
    private final boolean compressed;
    private final byte[] bytes;

    public EncodedPayload(boolean compressed, byte[] bytes) {
        this.compressed = compressed;
        this.bytes = bytes;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
