/*
 * Holds the settings for certificate nonces: a seed, an allowed slop and an optional explicit
 * NonceGenerator. These are read from the receive section of a JGit Config through FACTORY or set
 * through the setters. getNonceSource prefers the explicit generator and otherwise builds an
 * HMAC-SHA1 generator from the seed.
 */
package unnamed;

import org.eclipse.jgit.transport.HMACSHA1NonceGenerator;

import org.eclipse.jgit.transport.NonceGenerator;

import org.eclipse.jgit.lib.Config;
public class CertNonce {
    /**
     * Lets Config.get(FACTORY) build an instance through the constructor that takes a Config.
     */
    public static final Config.SectionParser<CertNonce> FACTORY = CertNonce::new;
    private String seed;
    private NonceGenerator nonceSource;
    private int slop;

    /**
     * Leaves seed and source null, so getNonceSource returns null until one of them is set.
     */
    public CertNonce() {}

    public String getSeed() {
        return this.seed;
    }

    public void setNonceSource(NonceGenerator nonceService) {
        this.nonceSource = nonceService;
    }

    /** Returns the explicit nonce source, or one built from the seed if only a seed is set. */
    public NonceGenerator getNonceSource() {
        if (this.nonceSource != null) {
            return this.nonceSource;
        } else if (this.seed != null) {
            // A fresh generator is built on every call while no explicit source has been set.
            return new HMACSHA1NonceGenerator(this.seed);
        } else {
            return null;
        }
    }

    public int getSlop() {
        return this.slop;
    }

    public void setSeed(String str) {
        this.seed = str;
    }

    public void setSlop(int i) {
        this.slop = i;
    }

    public CertNonce(Config configSource) {
        setSeed(configSource.getString("receive", null, "certnonceseed"));
        // slop falls back to 0 when receive.certnonceslop is absent.
        this.slop = configSource.getInt("receive", "certnonceslop", 0);
    }
}
