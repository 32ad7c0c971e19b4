/*
 * Contract for appending entries of a Label-keyed map to a StringBuilder, using a separator.
 */
package unnamed;
import org.objectweb.asm.Label;

import java.util.Map;

public interface ParamAppender {
    void appendParams(StringBuilder baseParams, String separator, Map<Label, String> paramMap);

}
