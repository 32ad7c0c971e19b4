/*
 * Combines several credential providers into one and asks them in list order. Support and
 * interactivity are true if any member has them. checkItems stops at the first supporting provider
 * that fills every item with a non-null value, or at the first interactive one that fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class CompositeCredentialsProvider extends CredentialsProviderHolder {

    private List<CredentialsProviderHolder> credentialsProviders;

    public CompositeCredentialsProvider(CredentialsProviderHolder... credentialsProviders) {
        // The varargs are copied into a new list, so later changes to the caller's array don't
        // affect it.
        this.credentialsProviders = new ArrayList<>(Arrays.asList(credentialsProviders));
    }

    @Override
    public boolean checkItems(URIish uri, SecureValue... items) throws UnsupportedCredentialItem {
        // Providers that don't support the items are skipped. A non-interactive failure, or a
        // success that leaves some item null, falls through to the next provider. An empty list
        // yields false.
        for (CredentialsProviderHolder credentialsProvider:this.credentialsProviders) {
            if (credentialsProvider.supportsItems(items)) {
                if (! (credentialsProvider.checkItems(uri, items))) {
                    if (credentialsProvider.isInteractive()) {
                        return false;
                    }
                }
                else if (!CredentialsProviderHolder.containsNull(items)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isInteractive() {
        Iterator<CredentialsProviderHolder> iterator = this.credentialsProviders.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isInteractive()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean supportsItems(SecureValue... items) {
        for (CredentialsProviderHolder credentialsProvider:this.credentialsProviders) {
            if (credentialsProvider.supportsItems(items)) return true;
        }

        return false;
    }
}
