/*
 * Contract for a source that supplies a MarkerLookup config and a key string.
 */
package unnamed;

public interface ConfigSource2 {

    MarkerLookup getConfig();

    String getKey();

}
