/*
 * Repository resolver, shared through INSTANCE, whose open never returns a repository and always
 * ends by throwing.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
public final class ThrowingDelegate implements RepositoryResolver {
    public static final ThrowingDelegate INSTANCE = new ThrowingDelegate();

    @Override
    public final Repository open(Object req, String name) {
        try {
            RepositoryResolver.openOrThrow(req, name);
            // Reached only if openOrThrow returns normally; throw null raises a
            // NullPointerException, which the catch rethrows like any other throwable.
            throw null;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
