package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads the attribution server's answers into their beans, field by field name. */
public class ResponseParser {

    public static ConfigItem parseConfig(JSONObject json) {
        return JSON.parseObject(json.toString(), ConfigItem.class);
    }

    public static AdListener2 parseListener(JSONObject json) {
        return JSON.parseObject(json.toString(), AdListener2.class);
    }
}
