/*
 * Groups three public lists of path strings (added, removed, changed) that stay null until a
 * caller assigns them.
 */
package unnamed;

import java.util.List;

public class PathLists {
    public List<String> addedPaths;
    public List<String> removedPaths;
    public List<String> changedPaths;
}
