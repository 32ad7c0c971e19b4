package unnamed;

import org.eclipse.jgit.lib.Config;
public class CertNonce {
    public static final Config.ConfigSourceFactory<CertNonce> FACTORY = CertNonce::new;
    private String seed;
    private NonceService nonceSource;
    private int slop;

    public CertNonce() {}

    public String getSeed() {
        return this.seed;
    }

    public void setNonceSource(NonceService nonceService) {
        this.nonceSource = nonceService;
    }

    /** Returns the explicit nonce source, or one built from the seed if only a seed is set. */
    public NonceService getNonceSource() {
        if (this.nonceSource != null) {
            return this.nonceSource;
        } else if (this.seed != null) {
            return new StringNonceSource(this.seed);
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
        this.slop = configSource.getInt("receive", "certnonceslop", 0);
    }
}
