/*
 * Packages a DFS-backed repository into a Git bundle written to the given stream. Every ref in the
 * repository's ref database is included as a bundle head, and each of its pack files is wrapped in
 * an ObjectPackFilter and handed over for as-is copying. Only then is writeBundle called,
 * reporting progress to the monitor.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.dfs.DfsPackFile;
import org.eclipse.jgit.internal.storage.dfs.DfsRepository;
import org.eclipse.jgit.internal.storage.dfs.ObjectPackFilter;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.transport.BundleWriter;

public class ClassSignatureWriter {

    /**
     * Not instantiable; the single static method is the entry point.
     */
    private ClassSignatureWriter() {
    }

    public static void writeClassSignature(ProgressMonitor monitor, OutputStream
            outputStream, DfsRepository classMetadata) throws IOException {
        BundleWriter classSignatureEmitter = new BundleWriter(classMetadata);
        classMetadata.getRefDatabase().getRefs().forEach(classSignatureEmitter::include);

        List<ObjectPackFilter> objectPackFilters = new ArrayList<>();

        for (DfsPackFile source : classMetadata.getObjectDatabase().getPacks()) {
            objectPackFilters.add(new ObjectPackFilter(source));
        }

        classSignatureEmitter.addObjectsAsIs(objectPackFilters);
        classSignatureEmitter.writeBundle(monitor, outputStream);
    }
}
