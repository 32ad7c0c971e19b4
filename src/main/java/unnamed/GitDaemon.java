package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/** The daemon a session serves for: its services, the resolver that opens repositories, the read timeout. */
public class GitDaemon {
	private final RepositoryResolver<GitSession> resolver;

	private final GitService[] services;

	private int timeout;

	public GitDaemon(RepositoryResolver<GitSession> resolver, int timeout, GitService... services) {
		this.resolver = resolver;
		this.timeout = timeout;
		this.services = services;
	}

	/** Seconds a session waits for the client's request line; 0 waits forever. */
	public int getTimeout() {
		return timeout;
	}

	/** The service that the request line names, or null. */
	public GitService getService(String commandLine) {
		for (GitService s : services)
			if (s.matchesCommand(commandLine))
				return s;
		return null;
	}

	/** Opens the repository of a request path ("/name"); a path without the leading slash finds none. */
	public Repository openRepository(GitSession session, String name)
			throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException {
		name = name.replace('\\', '/');
		if (!name.startsWith("/"))
			throw new org.eclipse.jgit.errors.RepositoryNotFoundException(name);
		return resolver.open(session, name.substring(1));
	}
}
