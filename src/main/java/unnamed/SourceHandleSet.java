package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps each opened channel at the same index as the source it came from.
 */
public class SourceHandleSet implements AutoCloseable {
  private final List<PackSource> sources;
  private final List<ByteRefStore> handles;

  private SourceHandleSet(int size) {
    sources = new ArrayList<>(size);
    handles = new ArrayList<>(size);
  }

  public static SourceHandleSet open(
    PackWriteOptions options,
    List<PackSource> origin
  ) throws IOException {
    // If any channel fails to open, the channels already opened are closed before the error is
    // rethrown.
    SourceHandleSet open = new SourceHandleSet(origin.size());
    try {
      for (PackSource pack : origin) {
        open.sources.add(pack);
        open.handles.add(pack.openChannel(options));
      }
      return open;
    } catch (Throwable t) {
      open.close();
      throw t;
    }
  }

  public List<PackSource> getSources() {
    return Collections.unmodifiableList(sources);
  }

  @Override
  public void close() {
    // Close errors are ignored so that every handle still gets closed.
    for (ByteRefStore store : handles) {
      try {
        store.close();
      } catch (IOException e) {
        // Ignore close errors.
      }
    }
  }

  public List<ByteRefStore> getHandles() {
    return Collections.unmodifiableList(handles);
  }
}
