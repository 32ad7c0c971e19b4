/*
 * Computes message digests of files and strings, using an algorithm name obtained from
 * StringCipher.encrypt. File digests come back as lowercase hex or Base64 and string digests as
 * hex. A file is first read whole into a byte array by readFileToBytes, then hashed by digestBytes
 * or digestToHex; text goes through hashText, which encodes it as UTF-8 and formats the result
 * with toHex. Most failures are printed and surface as a null result, but blank or null text
 * raises IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class HashUtil3 {

    /**
     * 获取某文件的摘要值（十六进制形式）
     * @param file 待处理的文件
     * @return 该文件的摘要值
     */
    public static String fileHexDigest(File file){
        return digestToHex(readFileToBytes(file));
    }

    /**
     * 获取某文件的摘要值（Base64 形式）
     * @param file 待处理的文件
     * @return 该文件的摘要值
     */
    public static String fileBase64Digest(File file){
        // Base64.DEFAULT adds a line break at the end of the encoded text, so the returned string
        // ends with a newline.
        return Base64.encodeToString(digestBytes(readFileToBytes(file)), Base64.DEFAULT);
    }

    /**
     * 读取文件的全部内容，文件不存在时返回 null
     */
    private static byte[] readFileToBytes(File file){
        // The array is sized from file.length() before the file is opened. If opening fails the
        // method returns null, while an IOException during the read is printed and the array is
        // still returned.
        byte[] bytes=new byte[(int)file.length()];
        try (InputStream inputStream = new FileInputStream(file)) {
            inputStream.read(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 通过待处理字符串和指定的摘要算法获取十六进制形式的摘要值
     * @param hashbytes 待处理的字符串
     * @param hashtype 摘要算法，为空时使用默认算法
     * @return 返回字符串的摘要值
     */
    private static String hashText(String hashbytes,String hashtype){
        if(hashbytes==null|| "".equals(hashbytes.trim()))
            throw new IllegalArgumentException(StringCipher.encrypt(""));
        // A null or blank algorithm name is replaced by the default from StringCipher.encrypt; a
        // name the provider does not recognise leads to a printed stack trace and a null result.
        hashtype = (hashtype == null || "".equals(hashtype.trim())) ? StringCipher.encrypt("")
                : hashtype;
        try {
            MessageDigest digest = MessageDigest.getInstance(hashtype);
            digest.update(hashbytes.getBytes(StandardCharsets.UTF_8));
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过待处理字节数组获取摘要值
     * @param bytes 待处理的字节数组
     * @return 摘要字节数组，失败时返回 null
     */
    private static byte[] digestBytes(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringCipher.encrypt(""));
            digest.update(bytes);
            return digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取字节数组的摘要值（十六进制形式）
     * @param bytes 待处理的字节数组
     * @return 字节数组的摘要值
     */
    private static String digestToHex(byte[] bytes) {
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest digest = MessageDigest.getInstance(StringCipher.encrypt(""));
            digest.update(bytes);
            byte[] b = digest.digest();
            char[] c = new char[b.length * 2];
            int k = 0;
            for(byte b0 : b){
                // Each byte yields two characters, high nibble first. For byte -1, the int shift
                // gives 0x0FFFFFFF, which is masked to 15, so both characters are f.
                c[k++] = hexDigits[(b0 >>> 4) & 0x0f];
                c[k++] = hexDigits[b0 & 0x0f];
            }
            return new String(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 将字节数组以十六进制形式输出
     * @param b 待转换的字节数组
     * @return 返回字节数组的十六进制形式字符串
     */
    private static String toHex(byte[] b){
        StringBuilder builder=new StringBuilder();
        // OR-ing in 0x100 forces three hex digits, so substring(1,3) keeps a zero-padded pair:
        // byte 0x0A becomes 0x10A, then "10a", then "0a".
        for(byte b0:b)
            builder.append(Integer.toHexString(b0&0xFF|0x100).substring(1,3));
        return builder.toString();
    }

    /**
     * 获取字符串的摘要值
     * @param text 待处理的字符串文本
     * @return 字符串文本的摘要值
     */
    public static String hexDigestText(String text){
        return hashText(text, StringCipher.encrypt(""));
    }

    /**
     * 获取字符串的摘要值
     * @param text 待处理的字符串文本
     * @return 字符串文本的摘要值
     */
    public static String digestText(String text){
        // Makes the same call as hexDigestText, so both return identical hex for the same text.
        return hashText(text, StringCipher.encrypt(""));
    }
}
