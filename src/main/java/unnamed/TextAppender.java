/*
 * Callback that appends escaped text, with label-keyed attributes, to a buffer.
 */
package unnamed;
import org.objectweb.asm.Label;

import java.util.Map;

@Deprecated
public interface TextAppender {
	void appendTo(StringBuffer buf, String escaped, Map<Label, String> attrs);
}
