/*
 * Data holder that fastjson maps to and from JSON: an SDK token plus a list of impression entries,
 * each with a position id, under the "adImpInfo" key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdResponse {
    public AdResponse() {
    }

    public static class AdImpInfo {
        public AdImpInfo() {
        }

        @JSONField(name = "posId")
        public String posId;
    }

    @JSONField(name = "sdkToken")
    public String sdkToken;

    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfos;
}
