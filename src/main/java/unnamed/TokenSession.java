package unnamed;

import ms.bz.bd.c.Pgl.m0;

/** A session on a native token store that {@link PglaBridge} opened. */
public final class TokenSession {
    private final m0 store;

    public TokenSession(m0 store) {
        this.store = store;
    }
}
