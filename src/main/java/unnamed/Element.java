package unnamed;

import org.eclipse.jgit.events.RepositoryListener;

/**
 * A listener that ElementVisitor's dispatch hands itself to.
 */
public interface Element extends RepositoryListener {
    void accept(ElementVisitor visitor);
}
