package unnamed;

import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public abstract class CredentialsProviderHolder {
	private static volatile CredentialsProviderHolder defaultProvider;

	/**
	 * Get the default credentials provider.
	 *
	 * @return default credentials provider; null if none is set.
	 */
	public static CredentialsProviderHolder getDefault() {
		return defaultProvider;
	}

	/**
	 * Set the default credentials provider.
	 *
	 * @param p
	 *            the provider. May be null to supply none.
	 */
	public static void setDefault(CredentialsProviderHolder p) {
		defaultProvider = p;
	}

	/**
	 * @return true if the provider might need to interact with the user.
	 */
	public abstract boolean isInteractive();

	/**
	 * List variant of {@link #checkItems(URIish, SecureValue...)}.
	 *
	 * @param uri
	 *            the URI to get credentials for.
	 * @param items
	 *            credentials items the caller would like to be supplied with.
	 * @return result of {@link #checkItems(URIish, SecureValue...)}
	 * @throws org.eclipse.jgit.errors.UnsupportedCredentialItem
	 *             one of the requested items cannot be returned by this
	 *             provider.
	 */
	public boolean areItemsSupported(URIish uri, List<SecureValue> items)
			throws UnsupportedCredentialItem {
		return this.checkItems(uri, items.toArray(new SecureValue[0]));
	}

	/**
	 * Check if the provider supports the items of given types.
	 *
	 * @param types
	 *            item types
	 * @return whether all the item types are supported
	 */
	public abstract boolean supportsItems(SecureValue... types);

	/**
	 * @param uri
	 *            the URI to get credentials for.
	 * @param items
	 *            credentials items the caller would like to be supplied with.
	 * @return whether the items could be supplied
	 * @throws org.eclipse.jgit.errors.UnsupportedCredentialItem
	 *             one of the requested items cannot be returned by this
	 *             provider.
	 */
	public abstract boolean checkItems(URIish uri, SecureValue... items)
			throws UnsupportedCredentialItem;

	/**
	 * @return true if any of the given items is null
	 */
	public static boolean containsNull(SecureValue... types) {
		for (SecureValue t : types)
			if (t == null)
				return true;
		return false;
	}

	/**
	 * Called when credentials for the given URI failed.
	 *
	 * @param uri
	 *            the URI the credentials were required for
	 */
	public void reset(URIish uri) {
		// default implementation does nothing
	}
}
