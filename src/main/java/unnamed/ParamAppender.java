package unnamed;

import java.util.Map;

public interface ParamAppender {
    void appendParams(StringBuilder baseParams, String separator, Map<Attribute2, String> paramMap);

}
