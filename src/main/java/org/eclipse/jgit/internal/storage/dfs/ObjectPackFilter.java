/*
 * Wraps one DFS pack file as a cached pack so the pack can be written out unchanged. The object
 * and delta counts come from the pack's description. A membership check compares the
 * representation's pack with the wrapped one. Writing hands off to the pack's own copy routine.
 */
package org.eclipse.jgit.internal.storage.dfs;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.internal.storage.pack.StoredObjectRepresentation;

public class ObjectPackFilter extends DfsCachedPack {

    private final DfsPackFile pack;

    public ObjectPackFilter(DfsPackFile src) {
        super(src);
        pack = src;
    }

    @Override
    public long getObjectCount() throws IOException {
        return getReader().getObjectCount();
    }

    public DfsPackFile getStorage() {
        return pack;
    }

    @Override
    public boolean hasObject(ObjectToPack obj, StoredObjectRepresentation existingNode) {
        // This compares references, not equality, so a representation from a different DfsPackFile
        // instance for the same pack is not matched. The cast throws ClassCastException if the
        // representation is not a DfsObjectRepresentation.
        return ((DfsObjectRepresentation) existingNode).pack == pack;
    }

    @Override
    public long getDeltaCount() throws IOException {
        return getReader().getDeltaCount();
    }

    public void write(PackOutputStream out, DfsReader options) throws IOException {
        pack.copyPackAsIs(out, options);
    }

    public DfsPackDescription getReader() {
        return pack.getPackDescription();
    }

}
