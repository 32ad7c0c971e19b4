package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the channel block (a JSON object of strings) from an APK's signing block.
 */
public final class ApkFileReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private ApkFileReader() {
    }

    /** Every value of the channel block, or null when the APK has none. */
    public static Map<String, String> readMap(File apkFile) {
        String raw = ApkSigningBlockReader.getBlockString(apkFile, CHANNEL_BLOCK_ID);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The channel of the channel block, or null when the APK has none. */
    public static ChannelInfo readInfo(File apkFile) {
        Map<String, String> map = readMap(apkFile);
        if (map == null) {
            return null;
        }
        return new ChannelInfo(map.get(CHANNEL_KEY));
    }
}
