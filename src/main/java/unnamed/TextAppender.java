package unnamed;

import java.util.Map;

@Deprecated
public interface TextAppender {
	/**
	 * Implementations append to the given buffer in place.
	 */
	void appendTo(StringBuffer buf, String escaped, Map<Attribute2, String> attrs);
}
