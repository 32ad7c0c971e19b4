package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;

/** Reads the preset positions from the app's assets (FILE, JSON of AdPositionConfig); none there: a disabled config. */
public class AdPositionLoader {
    static final String FILE = "ad_position_config.json";

    public AdPositionConfig load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            AdPositionConfig config = JSON.parseObject(StreamUtils.readAll(in), AdPositionConfig.class);
            if (config != null) {
                return config;
            }
        } catch (Exception e) {
            LogUtils.debug(null, FILE + ": " + e);
        }
        return new AdPositionConfig();
    }
}
