/*
 * Declares how push-certificate nonces are created for a repository at a given time and later
 * checked, each check returning a JGit nonce status.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.PushCertificate;

public interface NonceService {
    String createNonce(Repository repository, long time) throws IllegalStateException;

    PushCertificate.NonceStatus checkNonce(String nonce, String signer, Repository repo, boolean checkLightWeightTags, int allowForwardSlop);
}
