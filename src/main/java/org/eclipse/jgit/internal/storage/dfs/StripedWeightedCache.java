/*
 * Implements a fixed-budget cache of weighted entries, each keyed by a stream key and an offset.
 * Lookups are lock-free: they walk immutable chains held in an atomic array of segments. Inserts
 * take a striped lock, reserve weight through evictToFit, publish a new chain head by
 * compare-and-set, and then link the entry into a circular clock ring through linkEntry. Eviction
 * walks that ring under a single eviction lock, giving referenced entries a second chance. Hit,
 * miss, eviction and weight counts are kept per pack-extension stripe, and every weight counter
 * update happens under the eviction lock.
 */
package org.eclipse.jgit.internal.storage.dfs;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.LongStream;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.internal.storage.pack.PackExt;

/**
 * Segmented, weight-bounded cache with clock-style eviction and per-stripe statistics.
 */
public final class StripedWeightedCache {

  /**
   * Number of chain heads in segments, derived from the block limit by computeSegmentCount.
   */
  private final int segmentCount;

  /**
   * Each slot holds an immutable chain; a slot is changed only by compare-and-set, so readers
   * never lock.
   */
  private final AtomicReferenceArray<ChainNode> segments;

  /**
   * Fair locks picked by key and offset, serialising inserts of the same block so that only one
   * thread loads it.
   */
  private final ReentrantLock[] hashLocks;

  /**
   * Fair locks picked by stream key alone, used by loadEntry, so every offset of one stream shares
   * a lock.
   */
  private final ReentrantLock[] loadLocks;

  private final long maxWeight;

  /**
   * Entries heavier than this are refused by isCacheable.
   */
  private final long maxEntryWeight;

  /**
   * Block size; getOrLoad reserves this much before it knows the real block size.
   */
  private final int segmentWeight;


  /**
   * Used as a divisor of offsets in mixHash, so that consecutive blocks of one stream spread over
   * segments.
   */
  private final int segmentShift;

  /**
   * Guards the clock ring and every change to the weight counters, so the sum read in evictToFit
   * stays consistent.
   */
  private final ReentrantLock evictionLock;


  /**
   * Clock hand: the most recently linked or last surviving ring entry; sweeps start at its
   * successor.
   */
  private Entry lruHead;

  /**
   * Counter arrays are indexed by the key's packExtPos and are replaced as a whole when they grow.
   */
  private final AtomicReference<AtomicLong[]> hitCounters;

  private final AtomicReference<AtomicLong[]> missCounters;

  private final AtomicReference<AtomicLong[]> evictionCounters;

  /**
   * Bytes charged per stripe, including reservations made before a load finishes.
   */
  private final AtomicReference<AtomicLong[]> weightCounters;

  /**
   * May be null; when set, it receives how long loadEntry waited for its load lock on a miss.
   */
  private final Consumer<Long> loadListener;

  static {
    // The instance field is declared later without an initializer, so the value assigned here is
    // not reset afterwards.
    initialize(new DfsBlockCacheConfig());
  }

  /**
   * Replaces the shared instance with a new, empty cache; entries in the old instance are not
   * carried over.
   */
  public static void initialize(DfsBlockCacheConfig config) {
    StripedWeightedCache.instance = new StripedWeightedCache(config);
  }

  private StripedWeightedCache(DfsBlockCacheConfig config) {
    this.segmentCount = computeSegmentCount(config);
    if (this.segmentCount < 1) {
      throw new IllegalArgumentException(JGitText.get().tSizeMustBeGreaterOrEqual1);
    }
    this.segments = new AtomicReferenceArray<>(this.segmentCount);
    this.hashLocks = new ReentrantLock[config.getConcurrencyLevel()];
    for (int i = 0; i < this.hashLocks.length; i++) {
      this.hashLocks[i] = new ReentrantLock(true);
    }
    this.loadLocks = new ReentrantLock[config.getConcurrencyLevel()];
    for (int i = 0; i < this.loadLocks.length; i++) {
      this.loadLocks[i] = new ReentrantLock(true);
    }
    this.maxWeight = config.getBlockLimit();
    // For example, a 100 MiB limit with a ratio of 0.3 admits entries of up to 30 MiB.
    this.maxEntryWeight = (long) (this.maxWeight * config.getStreamRatio());

    this.segmentWeight = config.getBlockSize();

    // For a 4096-byte block this is 12, so the shift equals division by the block size only when
    // the size is a power of two.
    this.segmentShift = Integer.numberOfTrailingZeros(this.segmentWeight);
    this.evictionLock = new ReentrantLock(true);
    // A zero-weight sentinel whose next points to itself forms a one-element ring, so the sweep
    // always has a node to stand on.
    Entry lruHead = new Entry<Object>(
            DfsStreamKey.of(new DfsRepositoryDescription(""), "", null),
            -1, 0, null);
    this.lruHead = lruHead;
    this.lruHead.next = lruHead;

    this.hitCounters = new AtomicReference<>(newCounters());
    this.missCounters = new AtomicReference<>(newCounters());
    this.evictionCounters = new AtomicReference<>(newCounters());
    this.weightCounters = new AtomicReference<>(newCounters());
    this.loadListener = config.getRefLockWaitTimeConsumer();
  }

  public boolean isCacheable(long blockSize) {
    return blockSize <= maxEntryWeight;
  }

  public int getSegmentWeight() {
    return segmentWeight;
  }

  /**
   * Returns the block covering position, loading it through cacheRequest on a miss. Only the first
   * lookup is lock-free. On a miss, a full block's weight is reserved, and that reservation is
   * corrected to the real size or released on every exit path.
   */
  public DfsBlock getOrLoad(BlockBasedFile cacheRequest, long position, DfsReader ctx,
                              SourceSupplier fileChannel)
          throws IOException {
    long override = cacheRequest.alignToBlock(position);

    DfsStreamKey file = cacheRequest.key;
    int segment = segmentIndex(file, override);
    ChainNode chainNode = this.segments.get(segment);
    DfsBlock loadResult = this.findValue(chainNode, file, override);
    // A block found at the aligned offset may still not cover position, for instance if it is
    // short; in that case the code falls through and loads again.
    if (loadResult != null && loadResult.contains(file, position)) {
      ctx.stats.blockCacheHit++;
      counterFor(this.hitCounters, file).incrementAndGet();
      return loadResult;
    }
    // Reserving before taking the lock may evict other entries even when a concurrent thread turns
    // out to have loaded this block.
    this.evictToFit(this.segmentWeight, file);
    ReentrantLock use = this.lockFor(file, override);
    use.lock();

    try {
      ChainNode segmentHead = this.segments.get(segment);
      // Chains are immutable and only replaced through the slot, so an unchanged head means
      // nothing was added since the lock-free read.
      if (segmentHead != chainNode) {
        DfsBlock entry = findValue(segmentHead, file, override);
        if (entry != null) {
          ctx.stats.blockCacheHit++;
          counterFor(this.hitCounters, file).incrementAndGet();
          this.decrementWeight(segmentWeight, file);
          return entry;
        }
      }

      counterFor(this.missCounters, file).incrementAndGet();

      try {
        loadResult = cacheRequest.readOneBlock(override, ctx, fileChannel.get());
      } catch (Throwable e) {
        // Releases the reservation so a failed read does not leave weight charged forever.
        this.decrementWeight(segmentWeight, file);
        throw e;
      }

      long actualOffset = loadResult.start;
      // The reader may return a block starting elsewhere than the aligned offset; the block is
      // then filed under its real start and segment.
      if (override != actualOffset) {
        segment = this.segmentIndex(file, actualOffset);
        segmentHead = this.segments.get(segment);
      } else {
        actualOffset = override;
      }


      Entry entry2 = new Entry<>(file, actualOffset,
              loadResult.size(), loadResult);
      // Marked referenced so that the next sweep does not evict the block before any reader has
      // seen it.
      entry2.referenced = true;

      while (true) {
        // Other keys hash to this segment under different locks, so the compare-and-set can fail;
        // each retry prunes the chain again.
        ChainNode newChainNode = new ChainNode(pruneChain(segmentHead), entry2);
        if (this.segments.compareAndSet(segment, segmentHead, newChainNode)) {
          // Returns the unused reservation: with a 65536-byte block size and a 10240-byte block,
          // 55296 is subtracted, leaving 10240 charged.
          this.linkEntry(entry2, this.segmentWeight - loadResult.size());
          break;
        }

        segmentHead = this.segments.get(segment);
      }
    } finally {
      use.unlock();
    }

    // If the block actually read does not cover position, the whole lookup repeats, this time
    // finding or loading the right block.
    return loadResult.contains(cacheRequest.key, position) ? loadResult
            : this.getOrLoad(cacheRequest, position, ctx, fileChannel);
  }

  /**
   * Inserts value unless a live entry with the same key and offset exists, in which case that
   * entry is returned and value is dropped. No hit or miss is counted here.
   */
  @SuppressWarnings("unchecked")
  public <T> Entry<T> putEntry(DfsStreamKey file, long override, long weight, T value) {
    int segment = this.segmentIndex(file, override);
    ChainNode chainNode = this.segments.get(segment);
    Entry old = this.findEntry(chainNode, file, override);
    if (old != null) {
      return old;
    } else {
      // The exact weight is reserved up front, so linkEntry later needs no correction.
      this.evictToFit(weight, file);
      ReentrantLock use = this.lockFor(file, override);
      use.lock();

      try {
        ChainNode segmentHead = this.segments.get(segment);
        if (segmentHead != chainNode) {
          old = this.findEntry(segmentHead, file, override);
          if (old != null) {
            // Another thread inserted first; the reservation made above is given back.
            this.decrementWeight(weight, file);
            return old;
          }
        }

        Entry entry = new Entry<>(file, override, weight, value);
        entry.referenced = true;

        while (true) {
          ChainNode newChainNode = new ChainNode(pruneChain(segmentHead), entry);
          if (this.segments.compareAndSet(segment, segmentHead, newChainNode)) {
            this.linkEntry(entry, 0L);
            return entry;
          }

          segmentHead = this.segments.get(segment);
        }
      } finally {
        use.unlock();
      }
    }
  }

  public void putResult(DfsBlock result) {
    this.putEntry(result.stream, result.start, result.size(), result);
  }

  public <T> Entry<T> put(DfsStreamKey file, long weight, T value) {
    return this.putEntry(file, 0L, weight, value);
  }

  /**
   * Returns the entry at file and offset, calling loader at most once per stream lock holder on a
   * miss. Unlike the other insert paths, the weight is reserved after loading, because only the
   * loaded entry knows it.
   */
  @SuppressWarnings("unchecked")
  public <T> Entry<T> loadEntry(DfsStreamKey file, long offset, Loader2<T> loader) throws IOException {
    int segment = this.segmentIndex(file, offset);
    ChainNode chainNode = this.segments.get(segment);
    Entry old = this.findEntry(chainNode, file, offset);
    if (old != null) {
      counterFor(this.hitCounters, file).incrementAndGet();
      return old;
    }
    // Because the lock depends only on the stream key, loads of different offsets of one stream
    // run one at a time.
    ReentrantLock use = loadLockFor(file);

    // Measured before locking, so the reported wait covers lock contention plus the second lookup.
    long start = System.currentTimeMillis();
    use.lock();

    try {
      ChainNode segmentHead = this.segments.get(segment);
      if (segmentHead != chainNode) {
        old = this.findEntry(segmentHead, file, offset);
        if (old != null) {
          counterFor(this.hitCounters, file).incrementAndGet();
          return old;
        }
      }

      if (loadListener != null) {
        loadListener.accept(System.currentTimeMillis() - start);
      }

      counterFor(this.missCounters, file).incrementAndGet();
      // The loader runs while holding the load lock; any exception it throws leaves the counters
      // at one more miss and no weight charged.
      Entry<T> entry = loader.load();
      entry.referenced = true;

      this.evictToFit(entry.weight, file);
      while (true) {
        ChainNode newChainNode = new ChainNode(pruneChain(segmentHead), entry);
        if (this.segments.compareAndSet(segment, segmentHead, newChainNode)) {
          this.linkEntry(entry, 0L);
          return entry;
        }

        segmentHead = this.segments.get(segment);
      }
    } finally {
      use.unlock();
    }
  }

  /**
   * Counts a hit or a miss; a found entry is also marked referenced by findEntry.
   */
  public <T> T getIfPresent(DfsStreamKey file, long offset) {
    int segment = this.segmentIndex(file, offset);
    ChainNode chainNode = this.segments.get(segment);
    T value = this.findValue(chainNode, file, offset);
    if (value == null) {
      counterFor(this.missCounters, file).incrementAndGet();
    } else {
      counterFor(this.hitCounters, file).incrementAndGet();
    }

    return value;
  }

  /**
   * Expects any value stored at offset 0 for this key to be a DfsBlock, since the result is
   * assigned to that type.
   */
  public boolean containsKey(DfsStreamKey file) {
    DfsBlock result = this.findValue(this.segments.get(this.segmentIndex(file, 0L)), file, 0L);
    return result != null && result.contains(file, 0L);
  }

  /**
   * Even a pure presence check marks the entry referenced, giving it another round in the clock.
   */
  public boolean containsEntry(DfsStreamKey file, long offset) {
    return this.findValue(this.segments.get(this.segmentIndex(file, offset)), file, offset) != null;
  }

  public static StripedWeightedCache getInstance() {
    return instance;
  }

  /**
   * Hit and miss arrays grow separately, so the result takes the longer length and missing stripes
   * add nothing.
   */
  public long[] getRequestCounts() {
    AtomicLong[] hit = this.hitCounters.get();
    AtomicLong[] miss = this.missCounters.get();
    long[] counts = new long[Math.max(hit.length, miss.length)];

    int i;
    for (i = 0; i < hit.length; ++i) {
      counts[i] += hit[i].get();
    }

    for (i = 0; i < miss.length; ++i) {
      counts[i] += miss[i].get();
    }

    return counts;
  }

  public long[] getHitCounts() {
    return snapshot(this.hitCounters);
  }

  /**
   * A stripe with hits but no miss counter yet reports 100; 3 hits and 1 miss give 100*3/4 = 75,
   * truncated toward zero.
   */
  public long[] getHitRatePercents() {
    AtomicLong[] hit = this.hitCounters.get();
    AtomicLong[] miss = this.missCounters.get();
    int length = Math.max(hit.length, miss.length);
    long[] rates = new long[length];

    for (int i = 0; i < length; ++i) {
      if (i >= hit.length) {
        rates[i] = 0L;
      } else if (i >= miss.length) {
        rates[i] = 100L;
      } else {
        long h = hit[i].get();
        long m = miss[i].get();
        long total = h + m;
        rates[i] = total == 0L ? 0L : 100L * h / total;
      }
    }

    return rates;
  }

  public long[] getMissCounts() {
    return snapshot(this.missCounters);
  }

  public long[] getEvictionCounts() {
    return snapshot(this.evictionCounters);
  }

  public long[] getWeightCounts() {
    return snapshot(this.weightCounters);
  }

  public long getUsagePercent() {
    long[] weights = this.getWeightCounts();
    long total = LongStream.of(weights).sum();
    // Reserved but unfinished loads are included, so the value can briefly exceed 100.
    return total * 100L / this.maxWeight;
  }

  private ReentrantLock lockFor(DfsStreamKey file, long offset) {
    // The shift right by one clears the sign bit so the modulo is never negative.
    return this.hashLocks[(this.mixHash(file.hash, offset) >>> 1) % this.hashLocks.length];
  }

  private ReentrantLock loadLockFor(DfsStreamKey file) {
    return this.loadLocks[(file.hash >>> 1) % this.loadLocks.length];
  }

  private int segmentIndex(DfsStreamKey file, long offset) {
    // With hash 10, a 4096-byte block and offset 4096, the mix is 11 and 11 >>> 1 = 5, which is
    // the same as for offset 0, so consecutive block pairs share a segment.
    return (this.mixHash(file.hash, offset) >>> 1) % this.segmentCount;
  }

  private int mixHash(int hash, long offset) {
    return hash + (int) (offset >>> this.segmentShift);
  }

  private static int computeSegmentCount(DfsBlockCacheConfig config) {
    int segmentWeight = config.getBlockSize();
    long maxWeight = config.getBlockLimit();
    if (segmentWeight <= 0) {
      throw new IllegalArgumentException(JGitText.get().invalidWindowSize);
    } else if (maxWeight < (long) segmentWeight) {
      throw new IllegalArgumentException(JGitText.get().windowSizeMustBeLesserThanLimit);
    } else {
      // A 32 MiB limit with 64 KiB blocks gives 512 blocks and 1280 segments; the result is capped
      // at Integer.MAX_VALUE before the cast.
      long segments = maxWeight / (long) segmentWeight;
      long estimate = segments * 5L / 2L;
      return (int) Math.min(estimate, 2147483647L);
    }
  }

  @SuppressWarnings("unchecked")
  private <T> T findValue(ChainNode chainNode, DfsStreamKey file, long offset) {
    Entry entry = findEntry(chainNode, file, offset);
    return entry != null ? (T) entry.getValue() : null;
  }

  @SuppressWarnings("unchecked")
  private <T> Entry<T> findEntry(ChainNode chainNode, DfsStreamKey file, long offset) {
    // The Entry field named hash holds the offset, so matching is on exact offset plus key
    // equality.
    while (chainNode != null) {
      Entry entry = chainNode.entry;
      if (entry.hash == offset && entry.key.equals(file)) {
        // The first match ends the search; if its value has been evicted the result is null, even
        // if a later node holds the same key.
        return entry.getValue() != null ? entry : null;
      }
      chainNode = chainNode.next;
    }
    return null;
  }

  /**
   * Drops nodes whose entry has next == null, which is how eviction marks entries as gone. Nodes
   * are copied only up to the last dropped one, and the unchanged tail is shared with the old
   * chain.
   */
  private static ChainNode pruneChain(ChainNode chainNode) {
    while (chainNode != null && chainNode.entry.next == null) {
      chainNode = chainNode.next;
    }

    if (chainNode == null) {
      return null;
    } else {
      ChainNode next = pruneChain(chainNode.next);
      return next != chainNode.next ? new ChainNode(next, chainNode.entry) : chainNode;
    }
  }

  /**
   * Splices the entry in right after the clock hand and makes it the hand, so it is the last one
   * reached by the next sweep.
   */
  private void linkEntry(Entry entry, long fileLoadedWeight) {
    this.evictionLock.lock();

    try {
      // Nonzero only from getOrLoad, to subtract the unused part of a block-size reservation.
      if (fileLoadedWeight != 0L) {
        counterFor(this.weightCounters, entry.key).addAndGet(-fileLoadedWeight);
      }

      Entry head = this.lruHead;
      entry.next = head.next;
      head.next = entry;
      this.lruHead = entry;
    } finally {
      this.evictionLock.unlock();
    }
  }

  /**
   * Frees weight until current use plus weight fits maxWeight, then charges weight to file's
   * stripe. The charge is made even if the sweep could not free enough.
   */
  private void evictToFit(long weight, DfsStreamKey file) {
    this.evictionLock.lock();

    try {
      // Read under the eviction lock, which every weight change also holds, so the sum reflects
      // all finished evictions.
      long[] weights = getWeightCounts();
      long used = LongStream.of(weights).sum();
      long newUsed = used + weight;
      if (this.maxWeight < newUsed) {
        Entry prev = this.lruHead;
        Entry entry = prev.next;

        do {
          // Second chance: the flag is cleared and the hand moves on, so an entry survives one
          // full sweep after its last read.
          if (entry.referenced) {
            entry.referenced = false;
            prev = entry;
            entry = entry.next;
          } else {
            // When only one ring node is left the sweep stops, so the cache can stay over its
            // limit.
            if (prev == entry) {
              break;
            }

            // Setting next to null marks the entry as unlinked for pruneChain, and setting value
            // to null makes findEntry treat it as absent.
            Entry next = prev.next = entry.next;
            entry.next = null;
            entry.value = null;
            newUsed -= entry.weight;
            counterFor(this.weightCounters, entry.key).addAndGet(-entry.weight);
            counterFor(this.evictionCounters, entry.key).incrementAndGet();
            entry = next;
          }
        } while (this.maxWeight < newUsed);

        // The hand rests on the last survivor, so the next sweep resumes where this one stopped.
        this.lruHead = prev;
      }

      counterFor(this.weightCounters, file).addAndGet(weight);
    } finally {
      this.evictionLock.unlock();
    }
  }

  /**
   * Takes the eviction lock so that the release cannot interleave with the sum read in evictToFit.
   */
  private void decrementWeight(long segmentWeight, DfsStreamKey file) {
    this.evictionLock.lock();

    try {
      counterFor(this.weightCounters, file).addAndGet(-segmentWeight);
    } finally {
      this.evictionLock.unlock();
    }

  }

  /**
   * Each counter is read separately, so the array is not an atomic snapshot across stripes.
   */
  private static long[] snapshot(AtomicReference<AtomicLong[]> counterRef) {
    AtomicLong[] counters = counterRef.get();
    long[] values = new long[counters.length];

    for (int i = 0; i < counters.length; ++i) {
      values[i] = counters[i].get();
    }

    return values;
  }

  private static AtomicLong[] newCounters() {
    AtomicLong[] array = new AtomicLong[PackExt.values().length];
    for (int i = 0; i < array.length; ++i) {
      array[i] = new AtomicLong();
    }
    return array;
  }

  /**
   * Returns the counter for the key's stripe, growing the array copy-on-write when packExtPos is
   * out of range and retrying if another thread replaced the array first.
   */
  private static AtomicLong counterFor(AtomicReference<AtomicLong[]> counterRef, DfsStreamKey file) {
    int stripe = file.packExtPos;

    while (true) {
      AtomicLong[] current = counterRef.get();
      if (stripe < current.length) {
        return current[stripe];
      }

      // The grown array always has at least one slot per PackExt value.
      int newLength = Math.max(stripe + 1, PackExt.values().length);
      AtomicLong[] expanded = new AtomicLong[newLength];
      System.arraycopy(current, 0, expanded, 0, current.length);

      for (int i = current.length; i < newLength; ++i) {
        expanded[i] = new AtomicLong();
      }

      if (counterRef.compareAndSet(current, expanded)) {
        return expanded[stripe];
      }
    }
  }


  /**
   * Set by the static initializer and by initialize; volatile so that a replacement is seen by
   * other threads.
   */
  private static volatile StripedWeightedCache instance;

  @FunctionalInterface
  public interface SourceSupplier {
    ReadableChannel get() throws IOException;
  }

  @FunctionalInterface
  public interface Loader2<T> {
    Entry<T> load() throws IOException;
  }


  /**
   * Immutable chain link; its fields never change after publishing, which lets readers walk a
   * chain without locking.
   */
  public static final class ChainNode {
    public final ChainNode next;
    public final Entry entry;

    public ChainNode(ChainNode next, Entry entry) {
      this.next = next;
      this.entry = entry;
    }
  }

  /**
   * One cached value with its position in the clock ring; value and next both become null on
   * eviction.
   */
  public static final class Entry<T> {
    public final DfsStreamKey key;
    /**
     * Holds the offset given at construction, not a hash code.
     */
    public final long hash;
    public final long weight;
    public volatile T value;
    /**
     * Set on insert and on each successful getValue; cleared by the eviction sweep.
     */
    public volatile boolean referenced;
    /**
     * Ring successor, changed only under the eviction lock; null means the entry was never linked
     * or has been evicted.
     */
    public Entry next;

    public Entry(DfsStreamKey file, final long offset, long weight, T value) {
      this.key = file;
      this.hash = offset;
      this.weight = weight;
      this.value = value;
    }

    public T getValue() {
      T v = this.value;
      // A read marks the entry as used only if it is still live, so evicted entries are never
      // revived.
      if (v != null) this.referenced = true;
      return v;
    }

    public boolean isLoaded() {
      return this.value != null;
    }
  }
}
