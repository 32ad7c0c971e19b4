/*
 * Joins many chunks of long values into one sequence. Each key from the source cursor goes to the
 * loader, and the values of the LongStream it returns are handed out in turn. hasNext moves from
 * chunk to chunk, skips chunks that are null or empty, and closes each chunk before it loads the
 * next one and again once the keys run out. nextLong only reads from the iterator that hasNext
 * picked, so call hasNext before each nextLong.
 */
package unnamed;

import com.annimon.stream.LongStream;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

public class ChunkFlatIterator extends PrimitiveIterator.OfLong {
  private final LongResultFunction<? extends LongStream> chunkLoader;
  private final PrimitiveIterator.OfLong sourceCursor;
  private PrimitiveIterator.OfLong currentIterator;
  /**
   * The chunk being read, kept so it can be closed when the iterator moves on; null when no chunk
   * is open.
   */
  private LongStream currentChunk;

  public ChunkFlatIterator(PrimitiveIterator.OfLong sourceCursor, LongResultFunction<? extends LongStream> chunkLoader) {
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
      if (currentChunk != null) {
        currentChunk.close();
        currentChunk = null;
      }
      // Each key is taken only once, so a chunk that was skipped is never loaded again.
      long chunkKey = this.sourceCursor.nextLong();
      LongStream load = this.chunkLoader.apply(chunkKey);
      if (load != null) {
        currentChunk = load;
        if (load.iterator().hasNext()) {
          this.currentIterator = load.iterator();
          return true;
        }
      }
    }

    if (currentChunk != null) {
      currentChunk.close();
      currentChunk = null;
    }

    return false;
  }

  @Override
  public long nextLong() {
    if (this.currentIterator == null) {
      throw new NoSuchElementException();
    }
    return this.currentIterator.nextLong();
  }
}
