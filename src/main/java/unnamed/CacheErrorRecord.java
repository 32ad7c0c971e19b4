package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** Reported when a kept config could not be read back: its key, the text kept and what failed. */
public class CacheErrorRecord extends AbstractPcrSource {
    @JSONField(name = "key")
    public String key;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "description")
    public String description;
}
