/*
 * Carries error details in three public String fields that fastjson reads and writes under the
 * snake_case keys named in each JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResult extends AbstractPcrSource {
    @JSONField(name = "result_info")
    public String resultInfo;
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "error_src")
    public String errorSource;
}
