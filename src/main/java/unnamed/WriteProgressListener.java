/*
 * Declares one progress callback that takes a long count and may throw WriteAbortedException.
 */
package unnamed;

import org.eclipse.jgit.transport.WriteAbortedException;

public interface WriteProgressListener {

    void onProgress(long currentWrittenCount) throws WriteAbortedException;

}
