/*
 * Builds a tiny fake APK in a temporary folder and points the application's sourceDir at it. The
 * file is an APK Signing Block followed directly by an empty ZIP end-of-central-directory record
 * whose central-directory offset equals the block's length, so the block ends exactly where the
 * central directory would start. The tests check that the channel readers find the JSON value and
 * a raw value by ID, and that they give null or a fallback when no block exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: reading the channel from the APK Signing Block of the app's own APK file. */
@RunWith(RobolectricTestRunner.class)
public class UtilAApkChannelTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** A ZIP with no entries whose central directory is preceded by a signing block holding the pairs. */
    private File apkWith(int[] ids, String[] values) throws Exception {
        // Each pair is a little-endian uint64 length (4 ID bytes plus the value), then a uint32
        // ID, then the value bytes.
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        for (int i = 0; i < ids.length; i++) {
            byte[] v = values[i].getBytes(StandardCharsets.UTF_8);
            pairs.write(ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong(4 + v.length).putInt(ids[i]).array());
            pairs.write(v);
        }
        // The size field counts the pairs, the trailing 8-byte size copy and the 16-byte magic,
        // but not the leading size field. That is why the buffer is size + 8. Example: one pair
        // with a 5-byte value is 17 bytes, so size is 41 and the buffer is 49 bytes.
        long size = pairs.size() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).put(pairs.toByteArray()).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        // The fields are the signature, four zero disk and entry counts, a central directory size
        // of 0, the central directory offset (which is the block length), and a comment length of
        // 0, for 22 bytes in all.
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(block.capacity()).putShort((short) 0);
        File apk = tmp.newFile("app.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(block.array());
            out.write(eocd.array());
        }
        return apk;
    }

    @Test
    public void channelIsReadFromTheSigningBlockOfTheInstalledApk() throws Exception {
        // The pair with the first ID holds plain text and the pair with the second holds JSON.
        File apk = apkWith(new int[] {0x7109871a, 0x71777777}, new String[] {"signature", "{\"channel\":\"store-a\",\"k\":\"v\"}"});
        Context context = RuntimeEnvironment.getApplication();
        // Overriding sourceDir makes the readers open this file as the app's own APK.
        context.getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("store-a", ApkChannelReader.getChannel(context));
        assertEquals("v", ApkChannelReader.getApkValue(context, "k"));
        assertEquals("signature", ApkSigningBlockReader.getBlockString(apk, 0x7109871a));
        // An ID that is not in the block gives null.
        assertNull(ApkSigningBlockReader.getBlockString(apk, 0x1234));

        // The static flag is reset so ApkChannelReader2 reads this file rather than relying on
        // earlier state. Unlike ApkChannelReader, it returns the whole JSON string.
        ApkChannelReader2.initialized = false;
        assertEquals("{\"channel\":\"store-a\",\"k\":\"v\"}", ApkChannelReader2.getChannel(context));
    }

    @Test
    public void anApkWithoutSigningBlockHasNoChannel() throws Exception {
        File notApk = tmp.newFile("plain.zip");
        try (FileOutputStream out = new FileOutputStream(notApk)) {
            // Only the signature is written and every other field is zero, so the central
            // directory offset is 0 and nothing can precede it.
            out.write(ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN).putInt(0x06054b50).array());
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = notApk.getPath();
        assertNull(ApkChannelReader.getChannel(context));
        assertEquals("fallback", ApkChannelReader.getChannelOrDefault(context, "fallback"));
    }
}
