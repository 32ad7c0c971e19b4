package unnamed;

import java.util.Map;

import javax.management.MXBean;

@MXBean
public interface CacheStatistics {

  static CacheStatistics getInstance() {
    return StatsHolder.getInstance().getStatistics();
  }

  @Deprecated
  static int getCurrentSize() {
    return (int) StatsHolder.getInstance().getStatistics().getSize();
  }

  @Deprecated
  static long getCurrentMaximumSize() {
    return StatsHolder.getInstance().getStatistics().getMaximumSize();
  }
  // Statistics

  long getLoadSuccessCount();

  long getLoadFailureCount();

  long getTotalLoadTime();

  long getMaximumSize();

  long getHitCount();

  long getMissCount();

  long getSize();

  long getEvictionCount();

  Map<String, Long> getCounters();

  void reset();

  // Derived statistics

  /** Returns the number of loads, successful or not. */
  default long getLoadCount() {
    return getLoadSuccessCount() + getLoadFailureCount();
  }

  /** Returns the number of lookups ({@code hitCount + missCount}). */
  default long getLookupCount() {
    return getHitCount() + getMissCount();
  }

  /** Returns the ratio of misses to lookups, or 0 when there were no lookups. */
  default double getMissRate() {
    long requestCount = getLookupCount();
    return requestCount == 0 ? 0.0 : (double) getMissCount() / requestCount;
  }

  /** Returns the ratio of failed loads to all loads, or 0 when there were no loads. */
  default double getLoadFailureRate() {
    long failureCount = getLoadFailureCount();
    long totalLoads = getLoadSuccessCount() + failureCount;
    return totalLoads == 0 ? 0.0 : (double) failureCount / totalLoads;
  }

  /** Returns the ratio of hits to lookups, or 1 when there were no lookups. */
  default double getHitRate() {
    long requestCount = getLookupCount();
    return requestCount == 0 ? 1.0 : (double) getHitCount() / requestCount;
  }

  /** Returns the ratio of evictions to lookups, or 0 when there were no lookups. */
  default double getEvictionRate() {
    long evictionCount = getEvictionCount();
    long requestCount = getLookupCount();
    return requestCount == 0 ? 0.0 : (double) evictionCount / requestCount;
  }

  /** Returns the total load time divided by the number of loads, or 0 when there were no loads. */
  default double getAverageLoadTime() {
    long totalLoads = getLoadSuccessCount() + getLoadFailureCount();
    return totalLoads == 0 ? 0.0 : (double) getTotalLoadTime() / totalLoads;
  }
}
