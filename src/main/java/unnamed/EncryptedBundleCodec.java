/*
 * Packs a key/value text pair into one byte payload and unpacks it again. Every chunk is written
 * as a five-digit ASCII decimal length followed by its bytes. The value may be compressed; when
 * encryption is enabled it is encrypted with a per-instance random secret, and an RSA-sealed copy
 * of that secret is packed between the key and the value. Decoding reads the key, skips the sealed
 * secret when encrypted, then decrypts and decompresses the value in the reverse order of
 * encoding.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class EncryptedBundleCodec {
    private boolean encrypted;
    private String secret;

    private static byte[] decryptSegment(String str, byte[] data, String key) {
        return CipherUtil.decrypt(str, data, key);
    }

    private static byte[] encryptSegment(String str, byte[] data, String key) {
        return CipherUtil.encrypt(str, data, key);
    }

    // fixed-width ASCII length prefix, read back as 5 bytes
    private static String formatLength(int dataSize) {
        // For example, 300 becomes "00300". Lengths must fit in five digits, because decode reads
        // back exactly five bytes for each prefix.
        return String.format(Locale.US, "%05d", Integer.valueOf(dataSize));
    }

    private static int parseLength(String str) {
        // Non-digit prefix text throws NumberFormatException, which decode catches and logs.
        return Integer.parseInt(str);
    }

    private static byte[] loadKeyBytes(String str, String key) {
        // Returns the given string sealed by RsaEncryptor under the given key; encode packs the
        // result as the middle chunk.
        return RsaEncryptor.encrypt(str, key);
    }

    public EncryptedBundleCodec(boolean enable) {
        this.encrypted = enable;
        // Each instance draws its own 24-character random secret, which both encode and decode use
        // as the cipher input.
        this.secret = RandomStrings.randomString(24);
    }

    /**
     * Returns null for no chunks. Two chunks of 3 and 10 bytes give "00003", 3 bytes, "00010", 10
     * bytes, 23 bytes in all. A null chunk or a write error is logged and leaves the result null.
     * Prefixes and text use the platform default charset.
     */
    private static byte[] packBytes(byte[]... chunks) {
        byte[] packed = null;
        if (chunks == null || chunks.length == 0) {
            return null;
        }
        ByteArrayOutputStream ba = null;
        DataOutputStream out = null;
        try {
            ba = new ByteArrayOutputStream();
            out = new DataOutputStream(ba);
            for (byte[] data : chunks) {
                out.write(formatLength(data.length).getBytes());
                out.write(data);
            }
            out.flush();
            packed = ba.toByteArray();
        } catch (Exception e) {
            Logger4.logException(e);
        } finally {
            if (ba != null) {
                try {
                    ba.close();
                } catch (Exception ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        return packed;
    }

    /**
     * The key is kept even if reading the value fails, and null is returned only when neither part
     * was read. A value length of zero leaves the value null.
     */
    public TextPair decode(EncodedPayload encodedData, String key) {
        ByteArrayInputStream ba = null;
        String keyStr = null;
        String valueStr = null;
        try {
            ba = new ByteArrayInputStream(encodedData.getBytes());
            byte[] keyLengthBytes = new byte[5];
            ba.read(keyLengthBytes);
            byte[] keyBytes = new byte[parseLength(new String(keyLengthBytes))];
            ba.read(keyBytes);
            keyStr = new String(keyBytes);
            byte[] valueLengthBytes = new byte[5];
            ba.read(valueLengthBytes);
            if (encrypted) {
                // encode packs the RSA-sealed secret before the value: skip it
                ba.skip(parseLength(new String(valueLengthBytes)));
                ba.read(valueLengthBytes);
            }
            int parseLength = parseLength(new String(valueLengthBytes));
            if (parseLength > 0) {
                byte[] valueBytes = new byte[parseLength];
                ba.read(valueBytes);
                // Decryption comes before decompression because encode compresses first and
                // encrypts second.
                if (encrypted) {
                    valueBytes = decryptSegment(secret, valueBytes, key);
                }
                if (encodedData.isCompressed()) {
                    valueBytes = CompressionUtil.decompress(valueBytes);
                }
                valueStr = new String(valueBytes);
            }
        } catch (Exception e) {
            Logger4.logException(e);
        } finally {
            if (ba != null) {
                try {
                    ba.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (keyStr == null && valueStr == null) {
            return null;
        }
        return new TextPair(keyStr, valueStr);
    }

    /**
     * The encrypted layout is key, sealed secret, encrypted value; the plain layout is key, value.
     */
    public EncodedPayload encode(TextPair textPair, boolean compress, String key) {
        if (textPair == null) {
            return null;
        }
        byte[] bytes = textPair.getFirst().getBytes();
        byte[] bytes2 = textPair.getSecond().getBytes();
        if (compress) {
            try {
                bytes2 = CompressionUtil.compress(bytes2);
            } catch (Exception e) {
                // If compression fails the original bytes are kept and the flag is cleared, so
                // decode does not try to decompress them.
                compress = false;
            }
        }
        if (encrypted) {
            bytes2 = packBytes(bytes, loadKeyBytes(secret, CipherConstants.KEY), encryptSegment(secret, bytes2, key));
        } else {
            bytes2 = packBytes(bytes, bytes2);
        }
        return new EncodedPayload(compress, bytes2);
    }
}
