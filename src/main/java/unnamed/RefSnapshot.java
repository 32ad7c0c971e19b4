package unnamed;

import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

/**
 * 表示某个仓库的引用和对象 ID 的快照
 */
public class RefSnapshot {

    /**
     * Not set by the constructor, so this stays null until setRefs is called.
     */
    private Map<String, Ref> refs;
    private final Set<String> names;
    private final Set<ObjectId> objectIds;

    /**
     * 用包含的引用的名称以及它们所指向的对象 ID 设置该快照
     *
     * @param names     引用的名称
     * @param objectIds 引用所指向的对象 ID
     */
    public RefSnapshot(Set<String> names, Set<ObjectId> objectIds) {
        // Both sets are kept as passed, so later changes the caller makes to them show through the
        // getters.
        this.names = names;
        this.objectIds = objectIds;
    }

    /**
     * 返回该快照捕获的引用
     *
     * @return 捕获的引用，尚未设置时返回 null
     */
    @Nullable
    public Map<String, Ref> getRefs() {
        return refs;
    }

    /**
     * 引用的名称
     *
     * @return 引用名称
     */
    public Set<String> getNames() {
        return names;
    }

    /**
     * 引用所指向的对象 ID
     *
     * @return 对象 ID
     */
    public Set<ObjectId> getObjectIds() {
        return objectIds;
    }

    /**
     * 设置捕获的引用
     *
     * @param refs 该快照捕获的引用
     */
    public void setRefs(Map<String, Ref> refs) {
        this.refs = refs;
    }

}
