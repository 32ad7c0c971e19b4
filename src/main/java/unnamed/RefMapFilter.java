/*
 * Hook that transforms a map of names to JGit refs; DEFAULT returns the same map unchanged.
 */
package unnamed;

import java.util.Map;

import org.eclipse.jgit.lib.Ref;

public interface RefMapFilter {
    // Passes the refs through unchanged.
    RefMapFilter DEFAULT = RefMapFilter::identity;

    static Map identity(Map map) {
        return map;
    }

    Map<String, Ref> filterRefs(Map<String, Ref> map);
}
