/*
 * Splits a run of objects to pack into per-thread work lists and runs delta searches on them in
 * parallel, with idle workers taking work from busy ones. Only split() creates the workers and
 * sets the bucketSize every DeltaWindow receives, so it must run before any call(). Each call()
 * drains its own pendingRanges front to back, then asks stealSearch for the longest range any
 * worker still reports, until none is left.
 */
package org.eclipse.jgit.internal.storage.pack;

import org.eclipse.jgit.storage.pack.PackConfig;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeltaSearchWorker
    implements Callable<Object> {

  /**
   * Limit on totalWeight / bucketSize: selectLargeRanges multiplies bucketSize by 1024 until the
   * quotient drops below it, which keeps getChunkCount within int range.
   */
  public static final long WINDOW_LIMIT = 9L * 1024 * 1024;

  /** 共享状态 */
  private final DeltaSearchPlan sharedState;

  /** 对象查找类 */
  private ObjectReader reader;

  /** 当前正在运行的搜索 */
  private DeltaWindow currentSearch;

  /** 等待计算的片段 */
  public final LinkedList<Range> pendingRanges;

  /** 搜索计划 */
  public static final class DeltaSearchPlan {
    /** 大范围的权重阈值 */
    private static final int BIG_FILE_THRESHOLD = 50 * 1024 * 1024;

    public final PackConfig packConfig;

    public final ObjectReader objectReader;

    /** 总权重 */
    private long totalWeight;

    /** 对象大小划分成块的大小 */
    public long bucketSize;

    public final DeltaCache statistics;

    /** 工作线程列表 */
    public final List<DeltaSearchWorker> workers;

    public final ProgressMonitor monitor;

    /** 待处理对象的开始 */
    public final int start;

    /** 待处理的对象 */
    public final ObjectToPack[] packs;

    /** 待处理的对象的结束 */
    public final int end;

    public final int threads;

    /**
     * @param threads 最大线程并发数
     * @param pack 压缩配置
     * @param or 对象查找类
     * @param window 窗口记录
     * @param pm 进度反馈器
     * @param p 候选对象列表
     * @param s 开始下标
     * @param e 结束下标
     */
    public DeltaSearchPlan(int threads, PackConfig pack, ObjectReader or, DeltaCache window,
        ProgressMonitor pm, ObjectToPack[] p, int s, int e) {
      // Only stores its arguments; totalWeight, bucketSize and the workers list stay unset or
      // empty until split() runs.
      workers = new ArrayList<DeltaSearchWorker>(threads);
      this.threads = threads;
      packConfig = pack;
      objectReader = or;
      statistics = window;
      monitor = pm;
      packs = p;
      start = s;
      end = e;
    }

    /**
     * 选择较大的候选对象块
     */
    private ArrayList<WeightedRange> selectLargeRanges() {
      // One pass over packs[start, end) treats each run of objects with the same path hash as a
      // group and sums its delta weight. A group heavier than BIG_FILE_THRESHOLD competes for at
      // most threads slots, and totalWeight covers every object.
      ArrayList<WeightedRange> buffer = new ArrayList<WeightedRange>(threads);
      int start = this.start;
      // packs[start] is read before the loop, so the plan needs start < end.
      int prevPathHash = packs[start].getPathHash();
      long editDistance = getDeltaWeight(packs[start]);
      totalWeight = editDistance;
      for (int i = start + 1; i < end; i++) {
        ObjectToPack otp = packs[i];
        if (prevPathHash != otp.getPathHash()) {
          if (BIG_FILE_THRESHOLD < editDistance) {
            // Big groups are appended while slots are free, and the list is sorted by weight once
            // full, so index 0 holds the lightest kept group.
            if (buffer.size() < threads) {
              Range r = new Range(start, i);
              buffer.add(new WeightedRange(editDistance, r));
              if (buffer.size() == threads)
                Collections.sort(buffer);
            } else if (buffer.get(0).weight < editDistance) {
              // A heavier group replaces the lightest, with a resort only if it outranks index 1.
              // Example with slots 60M, 70M, 80M: a 75M group replaces 60M, beats 70M, and sorting
              // gives 70M, 75M, 80M.
              Range r = new Range(start, i);
              WeightedRange wr = new WeightedRange(editDistance, r);
              buffer.set(0, wr);
              if (wr.compareTo(buffer.get(1)) > 0)
                Collections.sort(buffer);
            }
          }
          prevPathHash = otp.getPathHash();
          editDistance = 0;
          start = i;
        }
        long aux = getDeltaWeight(otp);
        editDistance += aux;
        totalWeight += aux;
      }
      // Ordering by start lets split() meet the big ranges in array order and jump over them
      // during its scan.
      Collections.sort(buffer, new Comparator<WeightedRange>() {
        public int compare(WeightedRange o1, WeightedRange o2) {
          return o1.range.start - o2.range.start;
        }
      });
      // 每次扩大1024倍，直到 totalWeight / bucketSize 小于 WINDOW_LIMIT
      bucketSize = 1;
      while (WINDOW_LIMIT <= totalWeight / bucketSize)
        bucketSize <<= 10;
      return buffer;
    }
    
    /**
     * 返回预计的分块数量
     */
    public int getChunkCount() {
      // Rounds up. Example: totalWeight 20,000,000 reaches WINDOW_LIMIT, so bucketSize becomes
      // 1024, and 20,000,000 / 1024 = 19531.25 gives 19532 chunks.
      int chunks = (int) (totalWeight / bucketSize);
      if (totalWeight % bucketSize != 0)
        chunks++;
      return chunks;
    }

    /**
     * 将范围分为多个更小的块
     */
    public void split() {
      // Each new worker takes the next big range whole, then ordinary objects up to
      // weightPerThread; j points at the next big range by start, so the scan jumps past it
      // instead of assigning it twice.
      ArrayList<WeightedRange> bigRanges = selectLargeRanges();
      Iterator<WeightedRange> lni = bigRanges.iterator();
      WeightedRange lr = null;

      // The floor of 1 keeps the quota positive, so the inner loop advances i even when every
      // weight is 0. Example: totalWeight 10 with 4 threads gives 2.
      long weightPerThread = Math.max(totalWeight / threads, 1L);
      int i = start;
      int j = 0;

      while (i < end) {
        DeltaSearchWorker ds = new DeltaSearchWorker(this);
        long sum = 0;
        if (lni.hasNext()) {
          lr = lni.next();
          sum += lr.weight;
          ds.addRange(lr.range);
        }
        int rangeBegin = i;
        while (sum < weightPerThread && i < end) {
          if (j < bigRanges.size() && i == bigRanges.get(j).range.start) {
            if (rangeBegin < i)
              ds.addRange(new Range(rangeBegin, i));
            rangeBegin = bigRanges.get(j).range.end;
            i = rangeBegin;
            j++;
            continue;
          }
          sum += getDeltaWeight(packs[i]);
          i++;
        }
        if (rangeBegin < i) {
          // Extends the range while following objects share the last taken object's path hash, so
          // a path's group is not cut at the quota boundary.
          final int hash = packs[i - 1].getPathHash();
          while (i < end && hash == packs[i].getPathHash())
            i++;
          ds.addRange(new Range(rangeBegin, i));
        }

        if (!ds.pendingRanges.isEmpty())
          workers.add(ds);
      }

      while (lni.hasNext()) {
        lr = lni.next();
        DeltaSearchWorker ds = new DeltaSearchWorker(this);
        ds.addRange(lr.range);
        workers.add(ds);
      }
    }

    /**
     * 看看是否可以窃取工作
     */
    public synchronized DeltaWindow stealSearch(DeltaSearchWorker thief) {
      // Runs under the plan's lock and picks the worker reporting the longest current range;
      // length 0 never qualifies because most starts at 0. If trySteal fails because that worker
      // moved on, the scan repeats.
      for (;;) {
        int most = 0;
        DeltaSearchWorker slave = null;
        Range toSteal = null;
        for (DeltaSearchWorker dw : workers) {
          Range curCurRange = dw.currentRange();
          if (curCurRange != null && most < curCurRange.length()) {
            most = curCurRange.length();
            slave = dw;
            toSteal = curCurRange;
          }
        }

        if (slave == null)
          return null;

        if (slave.trySteal(toSteal))
          return thief.createSearch(toSteal);
      }
    }
  }

  /** Range of object indices [start, end). */
  public static final class Range {
    public final int start;

    public final int end;

    public Range(final int start, final int end) {
      this.start = start;
      this.end = end;
    }

    public final int length() {
      return end - start;
    }
  }

  /**
   * A {@link Range} with its total delta weight.
   */
  public static final class WeightedRange
      implements Comparable<WeightedRange> {
    /** The computed weight of the {@link Range}. */
    public final long weight;

    /** The range of objects to be worked over. */
    public final Range range;

    public WeightedRange(long weight, Range range) {
      this.weight = weight;
      this.range = range;
    }

    @Override
    public int compareTo(WeightedRange o) {
      int c = Long.signum(weight - o.weight);
      return c != 0 ? c : range.start - o.range.start;
    }
  }

  public DeltaSearchWorker(DeltaSearchPlan plan) {
    sharedState = plan;
    pendingRanges = new LinkedList<Range>();
  }

  public void addRange(Range range) {
    // Adjacent ranges merge: adding [10, 20) after [5, 10) leaves [5, 20), which currentRange then
    // offers as one range.
    if (pendingRanges.isEmpty())
      pendingRanges.add(range);
    else {
      Range last = pendingRanges.getLast();
      if (last.end == range.start) {
        pendingRanges.removeLast();
        pendingRanges.add(new Range(last.start, range.end));
      } else
        pendingRanges.add(range);
    }
  }

  /**
   * 窃取工作
   */
  public synchronized boolean trySteal(Range range) {
    // The owner removes from the front, so a pending range is taken only while it is still the
    // last one, matched by start; otherwise the running DeltaWindow decides whether to give up
    // that slice.
    if (!pendingRanges.isEmpty() && pendingRanges.getLast().start == range.start) {
      pendingRanges.removeLast();
      return true;
    }
    DeltaWindow s = currentSearch;
    return s != null && s.tryStealWork(new DeltaTask.Slice(range.start, range.end));
  }

  /** 获取权重信息 */
  public static int getDeltaWeight(ObjectToPack object) {
    // Edge objects and objects marked not to be deltified weigh 0 in totalWeight, group weights
    // and quotas.
    if (object.isEdge() || object.doNotAttemptDelta())
      return 0;
    return object.getWeight();
  }

  @Override
  public Object call()
      throws Exception {
    // Each worker opens its own reader and closes it in finally, with one endTask on the monitor,
    // even when a search throws.
    reader = sharedState.objectReader.newReader();
    try {
      // 优先进行自己的任务
      for (;;) {
        DeltaWindow dz;
        // Removing the range and installing it as currentSearch under one lock means a thief
        // always sees it either pending or running.
        synchronized (this) {
          if (pendingRanges.isEmpty())
            break;
          dz = createSearch(pendingRanges.removeFirst());
        }
        runSearch(dz);
      }
      // 没有任务了则寻找可以获取的任务
      for (;;) {
        DeltaWindow dz = sharedState.stealSearch(this);
        if (dz == null)
          break;
        runSearch(dz);
      }
      return null;
    } finally {
      sharedState.monitor.endTask();
      reader.close();
      reader = null;
    }
  }

  private void runSearch(DeltaWindow dz)
      throws IOException {
    try {
      dz.search();
    } finally {
      synchronized (this) {
        currentSearch = null;
      }
    }
  }

  public DeltaWindow createSearch(Range range) {
    DeltaWindow dz = new DeltaWindow(sharedState.packConfig, sharedState.statistics, reader,
        sharedState.monitor, sharedState.bucketSize, sharedState.packs, range.start, range.end);
    synchronized (this) {
      currentSearch = dz;
    }
    return dz;
  }

  public synchronized Range currentRange() {
    // The last pending range, the one trySteal removes, is reported first; the running window's
    // remainder only once nothing is pending.
    if (!pendingRanges.isEmpty())
      return pendingRanges.getLast();
    DeltaWindow vintage = currentSearch;
    DeltaTask.Slice r = vintage != null ? vintage.remaining() : null;
    return r != null ? new Range(r.beginIndex, r.endIndex) : null;
  }
}
