/*
 * Opens a reader for each reftable in a list and keeps sources and readers in parallel lists until
 * close releases the readers.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.internal.storage.dfs.DfsReader;
import org.eclipse.jgit.internal.storage.dfs.DfsReftable;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;

public class SourceHandleSet implements AutoCloseable {
  private final List<DfsReftable> sources;
  private final List<ReftableReader> handles;

  private SourceHandleSet(int size) {
    sources = new ArrayList<>(size);
    handles = new ArrayList<>(size);
  }

  public static SourceHandleSet open(
    DfsReader options,
    List<DfsReftable> origin
  ) throws IOException {
    SourceHandleSet open = new SourceHandleSet(origin.size());
    try {
      for (DfsReftable pack : origin) {
        open.sources.add(pack);
        // Adding the source first means a failed open leaves sources one entry longer than
        // handles.
        open.handles.add(pack.open(options));
      }
      return open;
    } catch (Throwable t) {
      open.close();
      throw t;
    }
  }

  public List<DfsReftable> getSources() {
    return Collections.unmodifiableList(sources);
  }

  @Override
  public void close() {
    // An IOException from one reader is swallowed so later readers still close.
    for (ReftableReader store : handles) {
      try {
        store.close();
      } catch (IOException e) {
        // Ignore close errors.
      }
    }
  }

  public List<ReftableReader> getHandles() {
    return Collections.unmodifiableList(handles);
  }
}
