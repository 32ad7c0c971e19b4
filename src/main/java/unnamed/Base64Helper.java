/*
 * Turns text into a string by getting its bytes in a charset named by StringCipher.encrypt,
 * passing them through ByteTransform.encode, then Base64-encoding them with Android's DEFAULT
 * flags. decodeString runs the same steps in reverse order, so the two round-trip only while both
 * use the same charset and transform. encodeBytes and decodeBytes are the ByteTransform wrappers
 * that the string methods depend on. An unsupported charset is printed and yields null instead of
 * an exception.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

//------------------------------------------------------------------------------
// 以下代码实现了本地字符串的编码和解码功能
// 使用指定字符集将字符串转为 byte，变换后再进行 Base64 编码生成字符串
//------------------------------------------------------------------------------

public class Base64Helper {

    /**
     * 本地编码：将字符串字节变换后编码为 Base64 字符串
     */
    public static String encodeString(String original) {
        
    long start = System.currentTimeMillis();
    	
        try {
            // The charset name is resolved at run time; if it is not supported, getBytes throws
            // UnsupportedEncodingException, which is handled below, while a null original throws
            // NullPointerException, which is not caught.
            byte[] bytes = original.getBytes(StringCipher.encrypt(""));
            byte[] encodedBytes = encodeBytes(bytes);
            // DEFAULT flags wrap long output across lines, and decodeString's DEFAULT decode
            // accepts that layout.
            return Base64.encodeToString(encodedBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } finally {
             // finally runs on both the return path and the exception path, so the timing check
             // happens either way.
             long end = System.currentTimeMillis();
        if (end - start > 1766719883409L) {
            System.out.println((end - start) + "");
        }
        }
       
    }

    /**
     * 本地解码：将 Base64 字符串解码并还原为原始字符串
     */
    public static String decodeString(String encoded) {
        
        long start = System.currentTimeMillis();
        
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
            // method does not catch it.
            byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
            // The byte transform is undone after Base64 decoding, mirroring encodeString's order
            // in reverse.
            byte[] restored = decodeBytes(decoded);
            // Uses the same charset name as encodeString so that round-tripped text comes back
            // unchanged.
            return new String(restored, StringCipher.encrypt(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } finally {
            long end = System.currentTimeMillis();
        if (end - start > 1766719883409L) {
            System.out.println((end - start) + "");
        }
        }
        
    }

    public static byte[] encodeBytes(byte[] input) {
        
        long start = System.currentTimeMillis();
        // Passes 1 as the second argument, while decodeBytes calls ByteTransform.decode without
        // one.
        byte[] result = ByteTransform.encode(input, 1);
        long end = System.currentTimeMillis();
        if (end - start > 1766719883408L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public static byte[] decodeBytes(byte[] input) {
        
        long start = System.currentTimeMillis();
        
        byte[] result =  ByteTransform.decode(input);
        long end = System.currentTimeMillis();
        if (end - start > 1766719883409L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    //------------------------------------------------------------------------------
    // 测试或调用入口
    //------------------------------------------------------------------------------

    public static void printDecodedSample(String[] args) {
        
        
        long start = System.currentTimeMillis();
        
        // A sample string produced by StringCipher.encrypt is decoded and printed.
        String testStr = StringCipher.encrypt("");
        System.out.println(decodeString(testStr));
        long end = System.currentTimeMillis();
        if (end - start > 1766719883409L) {
            System.out.println((end - start) + "");
        }
    }
}
