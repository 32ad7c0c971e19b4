/*
 * Writes length-prefixed packets to an output stream, optionally adding a channel byte of 1 before
 * each payload. Each packet starts with a four-byte length field that formatHex fills from
 * HEX_DIGITS; that header buffer is reused for every packet. The length counts the four header
 * bytes and the channel byte when one is written. writeEnd and writeDelim emit header-only
 * packets, and only writeEnd flushes, depending on autoFlush.
 */
package unnamed;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.lib.Constants;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PacketLineWriter {
    private static final Logger log;
    private static final byte[] HEX_DIGITS;
    private boolean useSideBand;
    private final OutputStream out;
    private final byte[] header;
    private boolean autoFlush;

    public PacketLineWriter(final OutputStream out) {
        this.out = out;
        this.header = new byte[5];
        this.autoFlush = true;
    }

    private void writeHeaderLength(final int len) {
        formatHex(this.header, len);
    }

    /**
     * Fills positions 3 down to 0 with one table entry per four-bit group of w, then pads the
     * remaining leading positions with byte 48. For example, w = 26 stores HEX_DIGITS[10] at
     * hdr[3], HEX_DIGITS[1] at hdr[2], and padding at hdr[1] and hdr[0]. Only the low 16 bits of w
     * fit.
     */
    public static void formatHex(final byte[] hdr, int w) {
        int i;
        for (i = 3; i >= 0 && w != 0; --i, w >>>= 4) {
            hdr[i] = PacketLineWriter.HEX_DIGITS[w & 0xF];
        }
        while (i >= 0) {
            hdr[i] = 48;
            --i;
        }
    }

    public void writeEnd() throws IOException {
        this.writeHeaderLength(0);
        this.out.write(this.header, 0, 4);
        PacketLineWriter.log.debug("git> 0000");
        if (this.autoFlush) {
            this.flush();
        }
    }

    public void writeString(final String s) throws IOException {
        this.writePacket(Constants.encode(s));
    }

    public void setAutoFlush(final boolean auto) {
        this.autoFlush = auto;
    }

    public void writePacketRange(final byte[] buf, final int off, final int len) throws IOException {
        if (this.useSideBand) {
            // A 10-byte payload gives a length of 15 on the side band (4 header bytes, 1 channel
            // byte and 10 data bytes), or 14 without it.
            this.writeHeaderLength(len + 4 + 1);
            this.out.write(this.header, 0, 4);
            this.out.write(1);
        }
        else {
            this.writeHeaderLength(len + 4);
            this.out.write(this.header, 0, 4);
        }
        this.out.write(buf, off, len);
        Logger log = PacketLineWriter.log;
        // The guard skips decoding the payload into a string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("git> " + RawParseUtils.decode(StandardCharsets.UTF_8, buf, off, len));
        }
    }

    public void setUseSideBand(final boolean usesb) {
        this.useSideBand = usesb;
    }

    public void flush() throws IOException {
        this.out.flush();
    }

    public boolean isUseSideBand() {
        return this.useSideBand;
    }

    public void writeDelim() throws IOException {
        this.writeHeaderLength(1);
        this.out.write(this.header, 0, 4);
        PacketLineWriter.log.debug("git> 0001");
    }

    public void writePacket(final byte[] buf) throws IOException {
        this.writePacketRange(buf, 0, buf.length);
    }

    static {
        log = LoggerFactory.getLogger(PacketLineWriter.class);
        HEX_DIGITS = new byte[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
    }
}
