package unnamed;

/** A leaf of a {@link NodeGroup}; an ignored item is not added. */
public class NodeItem extends BaseNode {
    public boolean ignored;
}
