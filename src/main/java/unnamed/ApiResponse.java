/*
 * Adds the result_info and error_type JSON fields, named for fastjson through JSONField, on top of
 * AbstractPcrSource.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiResponse extends AbstractPcrSource {

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;

}
