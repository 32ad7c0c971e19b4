/*
 * Computes message digests of strings and files and renders them as hexadecimal text. digestString
 * hashes a string's bytes and turns each digest byte into two HEX_CHARS entries through toHexByte.
 * fileDigest instead memory-maps the whole file and formats the digest with String.format. Both
 * ask for the algorithm named by the same StringCipher call and print any exception they catch.
 * fileDigest returns null on failure.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Digests {

    public static String digestString(String str) {
        String code = null;
        try {
            code = new String(str);
            MessageDigest algorithm = MessageDigest.getInstance(StringCipher.encrypt("CipS"));
            // getBytes() encodes with the platform default charset, so the digest depends on that
            // charset.
            byte[] digest = algorithm.digest(code.getBytes());
            code = bytesToHex(digest);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return code;
    }

    private static String toHexByte(byte b) {
        int value = b;
        // Java bytes are signed, so this shifts them into 0..255; for example, byte -1 becomes
        // 255, giving high 15 and low 15.
        if (value < 0) {
            value += 256;
        }
        // For a byte value of 171, high is 10 and low is 11, so the result is HEX_CHARS[10]
        // followed by HEX_CHARS[11].
        int high = value / 16;
        int low = value % 16;
        return HEX_CHARS[high] + HEX_CHARS[low];
    }

    public static String bytesToHex(byte[] array) {
        StringBuffer localStringBuffer = new StringBuffer();
        for (int i = 0; i < array.length; i++)
            localStringBuffer.append(toHexByte(array[i]));
        return localStringBuffer.toString();
    }
    /**
     * Sixteen entries indexed by nibble value 0..15, and toHexByte reads two of them per byte.
     */
    private static final String[] HEX_CHARS = {
            StringCipher.encrypt("dw=="), StringCipher.encrypt("dg=="),
            StringCipher.encrypt("dQ=="), StringCipher.encrypt("dA=="),
            StringCipher.encrypt("cw=="), StringCipher.encrypt("cg=="),
            StringCipher.encrypt("cQ=="), StringCipher.encrypt("cA=="),
            StringCipher.encrypt("fw=="), StringCipher.encrypt("fg=="),
            StringCipher.encrypt("Jg=="), StringCipher.encrypt("JQ=="),
            StringCipher.encrypt("JA=="), StringCipher.encrypt("Iw=="),
            StringCipher.encrypt("Ig=="), StringCipher.encrypt("IQ==")
    };

    public static String fileDigest(File file) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            FileChannel fileChannel = inputStream.getChannel();
            // Maps the file read-only from offset 0 for file.length() bytes, so the digest covers
            // the whole file.
            MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messagedigest = MessageDigest.getInstance(StringCipher.encrypt("CipS"));
            messagedigest.update(buffer);
            byte[] digest = messagedigest.digest();
            // BigInteger(1, digest) reads the bytes as a positive number, and the zero-padded
            // width keeps leading zero bytes; a 16-byte digest gives the format "%032x".
            return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and failure paths; closing the stream also closes its
            // channel.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
