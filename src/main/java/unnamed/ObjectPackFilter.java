package unnamed;

import java.io.IOException;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class ObjectPackFilter extends PackFilter {

    private final PackSource pack;

    public ObjectPackFilter(PackSource src) {
        pack = src;
    }

    @Override
    public long getReusedSize() throws IOException {
        return getReader().getReusedSize();
    }

    public PackSource getStorage() {
        return pack;
    }

    @Override
    public boolean canReuseObject(ObjectToPack obj, PackNode existingNode) {
        return ((PackEntry) existingNode).storage == pack;
    }

    @Override
    public long getPackedSize() throws IOException {
        return getReader().getPackedSize();
    }

    public void write(PackOutput out, PackWriteOptions options) throws IOException {
        pack.write(out, options);
    }

    public PackReader getReader() {
        return pack.openReader();
    }

}
