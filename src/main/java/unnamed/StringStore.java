/*
 * Declares a string-to-string store with single and bulk put, lookup, removal and clear.
 */
package unnamed;

import java.util.Map;

public interface StringStore {
	void put(String key, String value);

	void remove(String key);

	void putAll(Map<String, String> all);

	Map<String, String> getAll();

	String get(String key);

	void clear();
}
