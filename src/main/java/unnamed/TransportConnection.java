package unnamed;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jgit.lib.Ref;

/** An open connection to a remote repository: the refs it advertised, its messages, its service. */
public interface TransportConnection extends AutoCloseable {
    Map<String, Ref> getAdvertisedRefs();

    Collection<Ref> getRefs2();

    Ref getRef(String name);

    String getMessages();

    String getService();

    @Override
    void close();
}
