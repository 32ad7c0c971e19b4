/*
 * Holds one audio format description in public final fields. The constructor sets each field once
 * and callers read them directly, since the class has no methods and does no validation.
 */
package unnamed;

public final class AudioFormat {
    public final int formatType;
    public final int numChannels;
    public final int frameRateHz;
    public final int averageBytesPerSecond;
    public final int blockSize;
    public final int bitsPerSample;

    /**
     * The constructor stores the caller's array without copying it, so later writes to that array
     * show through this field.
     */
    public final byte[] extraData;
    public AudioFormat(
            int formatType,
            int numChannels,
            int frameRateHz,
            int averageBytesPerSecond,
            int blockSize,
            int bitsPerSample,
            byte[] extraData) {
        this.formatType = formatType;
        this.numChannels = numChannels;
        this.frameRateHz = frameRateHz;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
