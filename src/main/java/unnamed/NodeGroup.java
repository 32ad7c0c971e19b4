/*
 * Holds a node's child items in insertion order plus named child groups; adding an item flagged
 * ignored does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeGroup extends BaseNode {

    private final List<NodeItem> children = new ArrayList<>();

    private final Map<String, NodeGroup> childMap = new HashMap<>();

    public void addChild(NodeItem child) {
        if (!child.ignored) {
            children.add(child);
        }
    }

    public void putChildGroup(String name, NodeGroup child) {
        // A repeated name replaces the earlier group.
        childMap.put(name, child);
    }

    public Map<String, NodeGroup> getChildGroups() {
        return Collections.unmodifiableMap(childMap);
    }

}
