package unnamed;

import java.util.NoSuchElementException;

/**
 * Yields every key of every chunk loaded for each source key in turn. Null loads and empty chunks
 * are skipped, and each chunk is closed once passed.
 */
public class ChunkFlatIterator extends LongIterators.LongIterator {
  private final LongResultFunction<? extends Chunk> chunkLoader;
  private final LongIterators.LongIterator sourceCursor;
  private LongIterators.LongIterator currentIterator;
  private Chunk currentChunk;

  public ChunkFlatIterator(LongIterators.LongIterator sourceCursor, LongResultFunction<? extends Chunk> chunkLoader) {
    this.sourceCursor = sourceCursor;
    this.chunkLoader = chunkLoader;
  }

  @Override
  public boolean hasNext() {
    if (currentIterator != null && currentIterator.hasNext()) {
      return true;
    }

    // Move on to the next chunk that has keys, closing the previous one.
    while (this.sourceCursor.hasNext()) {
      // Close the previous chunk before loading the next, so at most one chunk is open at a time.
      if (currentChunk != null) {
        currentChunk.close();
        currentChunk = null;
      }
      long chunkKey = this.sourceCursor.nextLong();
      Chunk load = this.chunkLoader.apply(chunkKey);
      if (load != null) {
        currentChunk = load;
        if (load.longIterator().hasNext()) {
          this.currentIterator = load.longIterator();
          return true;
        }
      }
    }

    // Once the source is exhausted no chunk stays open after returning false.
    if (currentChunk != null) {
      currentChunk.close();
      currentChunk = null;
    }

    return false;
  }

  @Override
  public long nextLong() {
    // Chunks advance only in hasNext, so call hasNext before each nextLong.
    if (this.currentIterator == null) {
      throw new NoSuchElementException();
    }
    return this.currentIterator.nextLong();
  }
}
