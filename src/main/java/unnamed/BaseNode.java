package unnamed;

/** Base of the node tree that {@link NodeGroup} builds. */
public class BaseNode {
}
