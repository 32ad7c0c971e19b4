/*
 * Reads the signing-block entries of an APK file and returns one entry's raw bytes, or its UTF-8
 * text, by integer ID. getBlockString calls getBlockById, which loads the whole ID-to-buffer map
 * through readSigningBlockMap and copies the requested buffer out with toByteArray. An I/O error,
 * a missing signing block, an absent ID or an encoding error all end in a null return rather than
 * an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

//app签名信息读取
public final class ApkSigningBlockReader {

    private ApkSigningBlockReader() {
    }

    /**
     * 获取指定ID的签名结构
     *
     * @param file apk文件
     * @param id   签名结构id
     * @return 找不到未null，否则返回byte内容
     */
    public static byte[] getBlockById(File file, int id) {
        // The file is opened and parsed again on every call, because nothing is kept between
        // calls.
        Map<Integer, ByteBuffer> signingBlockMap = readSigningBlockMap(file);
        if (signingBlockMap == null) {
            return null;
        }
        ByteBuffer byteBuffer = signingBlockMap.get(id);
        if (byteBuffer == null) {
            return null;
        }
        return toByteArray(byteBuffer);
    }


    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset so that a slice of
     * a larger array comes out right. For example, arrayOffset 8, position 0 and limit 4 copy
     * data[8..12). The buffer must have an accessible backing array, because array() throws
     * otherwise.
     */
    private static byte[] toByteArray(ByteBuffer byteBuffer) {
        byte[] data = byteBuffer.array();
        int arrayOffset = byteBuffer.arrayOffset();
        return Arrays.copyOfRange(data,
                arrayOffset + byteBuffer.position(),
                arrayOffset + byteBuffer.limit());
    }

    /**
     * 读取签名结构map
     *
     * @param file 待读取文件
     * @return Map
     */
    private static Map<Integer, ByteBuffer> readSigningBlockMap(
            File file) {
        RandomAccessFile in = null;
        FileChannel channel = null;
        try {
            in = new RandomAccessFile(file, "r");
            channel = in.getChannel();
            // The first element of the pair found in the channel is what findIdValues turns into
            // the map. The channel must stay open until this returns, and the finally block closes
            // it only afterwards.
            return ApkSigningBlockUtil.findIdValues(
                    ApkSigningBlockUtil.findSigningBlock(channel).getFirst());

        } catch (IOException | SignatureNotFoundException e) {
            //ignored
        } finally {
            // The channel and the file are closed separately, and each close swallows its own
            // IOException, so one failing close does not skip the other.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }


    /**
     * 获取指定ID的签名结构
     *
     * @param file      apk文件
     * @param commentId 签名结构id
     * @return 找不到未null，否则返回内容
     */
    public static String getBlockString(File file, int commentId) {
        byte[] bytes = getBlockById(file, commentId);
        if (bytes != null) {
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
