/*
 * Defines a handler that, for a request of type C and a repository, opens a ReceivePack or refuses
 * by throwing a not-enabled or not-authorized exception.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public abstract interface ServiceHandler<C>
{
  public static final ServiceHandler<?> NONE = DisabledServiceHandler.INSTANCE;
  
  /**
   * Always throws ServiceNotEnabledException and ignores both arguments, so a method reference to
   * it can serve as a handler that refuses every request.
   */
  public static ReceivePack reject(Object request, Repository repository)
    throws ServiceNotEnabledException, ServiceNotAuthorizedException
  {
    throw new ServiceNotEnabledException();
  }
  
  public abstract ReceivePack open(C request, Repository repository)
    throws ServiceNotEnabledException, ServiceNotAuthorizedException;
}
