/*
 * A repository event whose listener type is AdEventHandler; dispatching passes this event to the
 * handler's handleEvent.
 */
package unnamed;

import org.eclipse.jgit.events.RepositoryEvent;

public class ConfigVisitor extends RepositoryEvent<AdEventHandler> {
    @Override
    public Class<AdEventHandler> getListenerType() {
        return AdEventHandler.class;
    }

    @Override
    public void dispatch(AdEventHandler handler) {
        handler.handleEvent(this);
    }
}
