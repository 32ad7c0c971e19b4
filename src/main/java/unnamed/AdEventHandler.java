/*
 * Listener contract that receives a ConfigVisitor through handleEvent, on top of
 * RepositoryListener.
 */
package unnamed;

import org.eclipse.jgit.events.RepositoryListener;

public interface AdEventHandler extends RepositoryListener {
    void handleEvent(ConfigVisitor configVisitor) ;
}
