/*
 * Declares how a request and a repository name are turned into an open Repository, with NONE as a
 * resolver that rejects every name.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public interface RepositoryResolver<C> {
    // resolver that never finds a repository
    public static final RepositoryResolver<?> NONE = (req, name) -> {
        throw new RepositoryNotFoundException(name);
    };

    // the body of NONE: no repository is ever found
    static Repository openOrThrow(Object req, String name) throws RepositoryNotFoundException {
        throw new RepositoryNotFoundException(name);
    }

    /**
     * A missing repository, a refused or disabled service, or a request that must stop is reported
     * through the declared checked exceptions.
     */
    Repository open(C req, String name)
            throws RepositoryNotFoundException, ServiceNotAuthorizedException,
            ServiceNotEnabledException, ServiceMayNotContinueException;
}
