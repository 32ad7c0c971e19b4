/*
 * A handler that opens no receive pack of its own: for any request and repository it hands the
 * call to ServiceHandler.reject and returns whatever that returns.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/** The handler that refuses every request: the service is not enabled. */
final class DisabledServiceHandler implements ServiceHandler<Object> {
    /**
     * One shared instance serves every caller, since the handler keeps no state.
     */
    static final DisabledServiceHandler INSTANCE = new DisabledServiceHandler();

    @Override
    public ReceivePack open(Object request, Repository repository)
            throws ServiceNotEnabledException, ServiceNotAuthorizedException {
        return ServiceHandler.reject(request, repository);
    }
}
