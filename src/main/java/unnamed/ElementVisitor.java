/*
 * Carries a DfsPackFile as an event whose listener type is Element. dispatch passes this event to
 * the element's accept, so the element decides what to do with the target.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.dfs.DfsPackFile;

import org.eclipse.jgit.events.RepositoryEvent;

/**
 * 持有目标 {@link DfsPackFile} 并处理 {@link Element} 的处理器
 */
public class ElementVisitor extends RepositoryEvent<Element> {

    private final DfsPackFile target;

    public ElementVisitor(DfsPackFile target) {
        this.target = target;
    }

    public DfsPackFile getTarget() {
        return target;
    }

    @Override
    public Class<Element> getListenerType() {
        return Element.class;
    }

    @Override
    public void dispatch(Element element) {
        element.accept(this);
    }
}
