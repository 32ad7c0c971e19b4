package unnamed;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.base.Stopwatch;
import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A rate limiter. Conceptually, a rate limiter distributes permits at a configurable rate. Each
 * {@link #acquire()} blocks if necessary until a permit is available, and then takes it. Once
 * acquired, permits need not be released.
 *
 * <p>{@code RateLimiter} is safe for concurrent use: It will restrict the total rate of calls from
 * all threads. Note, however, that it does not guarantee fairness.
 *
 * <p>Rate limiters are often used to restrict the rate at which some physical or logical resource
 * is accessed. This is in contrast to {@link java.util.concurrent.Semaphore} which restricts the
 * number of concurrent accesses instead of the rate.
 *
 * <p>A {@code RateLimiter} is defined primarily by the rate at which permits are issued, defined in
 * terms of permits per second. It can also be created with a warmup period.
 *
 * <p>As an example, imagine that we have a list of tasks to execute, but we don't want to submit
 * more than 2 per second:
 *
 * <pre>{@code
 * RateLimiter rateLimiter = RateLimiter.createWithRate(2.0); // rate is "2 permits per second"
 * void submitTasks(List<Runnable> tasks, Executor executor) {
 *   for (Runnable task : tasks) {
 *     rateLimiter.acquire(); // may wait
 *     executor.execute(task);
 *   }
 * }
 * }</pre>
 *
 * <p>As another example, imagine that we produce a stream of data, and we want to cap it at 5kb per
 * second. This could be accomplished by requiring a permit per byte, and specifying a rate of 5000
 * permits per second:
 *
 * <pre>{@code
 * RateLimiter rateLimiter = RateLimiter.createWithRate(5000.0); // rate = 5000 permits per second
 * void submitPacket(byte[] packet) {
 *   rateLimiter.acquirePermits(packet.length);
 *   networkService.send(packet);
 * }
 * }</pre>
 *
 */
@Beta
@GwtIncompatible
public abstract class RateLimiter {

  /**
   * The underlying timer; used both to measure elapsed time and sleep as necessary.
   */
  private final SleepingClock clock;

  /**
   * Created lazily by getLock. It is volatile so that a thread reading a non-null value also sees
   * a fully constructed object.
   */
  private volatile Object lock;

  public RateLimiter(SleepingClock clock) {
    this.clock = Preconditions.checkNotNull(clock);
  }

  /**
   * Creates a {@code RateLimiter} with the specified stable throughput, given as "permits per
   * second" (commonly referred to as <i>QPS</i>, queries per second).
   *
   * @param permitsPerSecond the rate of the returned {@code RateLimiter}, measured in how many
   *     permits become available per second
   * @throws IllegalArgumentException if {@code permitsPerSecond} is negative or zero
   */
  public static RateLimiter createWithRate(double permitsPerSecond) {
    return createWithRateAndClock(permitsPerSecond, SleepingClock.createDefault());
  }

  @VisibleForTesting
  public static RateLimiter createWithRateAndClock(double permitsPerSecond, SleepingClock clock) {
    RateLimiter rateLimiter = new SmoothRateLimiters.SmoothBurstyLimiter(
        clock,
        1.0);
    // The rate is set after construction so it goes through setRate's positivity check and lock.
    // An invalid rate throws before the limiter is returned.
    rateLimiter.setRate(permitsPerSecond);
    return rateLimiter;
  }

  /**
   * Creates a {@code RateLimiter} with the specified stable throughput, given as "permits per
   * second" (commonly referred to as <i>QPS</i>, queries per second), and a <i>warmup period</i>.
   *
   * @param permitsPerSecond the rate of the returned {@code RateLimiter}, measured in how many
   *     permits become available per second
   * @param warmupPeriod the duration of the period where the {@code RateLimiter} ramps up its rate,
   *     before reaching its stable (maximum) rate
   * @param unit the time unit of the warmupPeriod argument
   * @throws IllegalArgumentException if {@code permitsPerSecond} is negative or zero or {@code
   *     warmupPeriod} is negative
   */
  public static RateLimiter createWithWarmupPeriod(
      double permitsPerSecond, long warmupPeriod, TimeUnit unit) {
    // Only the warmup is checked here. The rate is checked later by setRate, inside
    // createWithWarmupAndClock.
    Preconditions.checkArgument(warmupPeriod >= 0L, "warmupPeriod must not be negative: %s", warmupPeriod);
    return createWithWarmupAndClock(
        permitsPerSecond, warmupPeriod, unit,
        3.0,
        SleepingClock.createDefault());
  }

  @VisibleForTesting
  public static RateLimiter createWithWarmupAndClock(
      double permitsPerSecond,
      long warmupPeriod,
      TimeUnit unit,
      double coldFactor,
      SleepingClock clock) {
    RateLimiter rateLimiter = new SmoothRateLimiters.SmoothWarmingUpLimiter(clock, warmupPeriod, unit, coldFactor);
    rateLimiter.setRate(permitsPerSecond);
    return rateLimiter;
  }

  /**
   * Updates the stable rate of this {@code RateLimiter}, that is, the {@code permitsPerSecond}
   * argument provided in the factory method that constructed the {@code RateLimiter}. Currently
   * throttled threads will <b>not</b> be awakened as a result of this invocation, thus they do not
   * observe the new rate; only subsequent requests will.
   *
   * @param permitsPerSecond the new stable rate of this {@code RateLimiter}
   * @throws IllegalArgumentException if {@code permitsPerSecond} is negative or zero
   */
  public final void setRate(double permitsPerSecond) {
    // NaN fails the comparison, and zero and negatives are rejected, but positive infinity passes.
    Preconditions.checkArgument(
        permitsPerSecond > 0.0 && !Double.isNaN(permitsPerSecond), "rate must be positive");
    synchronized (getLock()) {
      // The clock is read while the lock is held, so rate changes and reservations see time in the
      // order they are applied.
      doSetRate(permitsPerSecond, clock.readMicros());
    }
  }

  /**
   * Called with the lock held, a positive rate and the current clock reading.
   */
  public abstract void doSetRate(double permitsPerSecond, long nowMicros);

  /** Returns the stable rate (as {@code permits per seconds}) with which this {@code RateLimiter} is configured with. */
  public final double getRate() {
    synchronized (getLock()) {
      return doGetStableRate();
    }
  }

  public abstract double doGetStableRate();

  /**
   * Acquires a single permit from this {@code RateLimiter}, blocking until the request can be
   * granted. Tells the amount of time slept, if any.
   *
   * <p>This method is equivalent to {@code acquirePermits(1)}.
   *
   * @return time spent sleeping to enforce rate, in seconds; 0.0 if not rate-limited
   */
  @CanIgnoreReturnValue
  public double acquire() {
    double acquirePermits;
    acquirePermits = acquirePermits(1);
    return acquirePermits;
  }

  /**
   * Acquires the given number of permits from this {@code RateLimiter}, blocking until the request
   * can be granted. Tells the amount of time slept, if any.
   *
   * @param permits the number of permits to acquire
   * @return time spent sleeping to enforce rate, in seconds; 0.0 if not rate-limited
   * @throws IllegalArgumentException if the requested number of permits is negative or zero
   */
  @CanIgnoreReturnValue
  public double acquirePermits(int permits) {
    double microsToWait;
    // reserve takes and releases the lock, and the sleep below happens outside it. Other threads
    // can reserve meanwhile.
    long reserve = reserve(permits);
    microsToWait = reserve * 1.0;
    clock.sleepMicros(reserve);
    // Converts the wait to seconds: 250000 microseconds gives 0.25. A zero wait returns 0.0.
    return microsToWait / TimeUnit.SECONDS.toMicros(1L);
  }

  /**
   * Attempts to acquire a permit from this {@code RateLimiter}, if it can be obtained without
   * exceeding the specified {@code timeout}, or returns {@code false} immediately (without waiting)
   * if the permit would not have been granted before the timeout expired.
   *
   * <p>This method is equivalent to {@code tryReserveWithTimeout(1, timeout, unit)}.
   *
   * @param timeout the maximum time to wait for the permit. Negative values are treated as zero.
   * @param unit the time unit of the timeout argument
   * @return {@code true} if the permit was acquired, {@code false} otherwise
   */
  public boolean tryAcquireWithTimeout(long timeout, TimeUnit unit) {
    boolean acquired;
    acquired = tryReserveWithTimeout(1, timeout, unit);
    return acquired;
  }

  /**
   * Attempts to acquire a permit from this {@code RateLimiter}, if it can be obtained without
   * exceeding the specified {@code timeout}, or returns {@code false} immediately (without waiting)
   * if the permit would not have been granted before the timeout expired.
   *
   * <p>This method is functionally identical to {@link #tryAcquireWithTimeout(long, TimeUnit)}, but
   * it uses a {@link Duration} to represent the timeout.
   *
   * @param timeout the maximum time to wait for the permit. Negative values are treated as zero.
   * @return {@code true} if the permit was acquired, {@code false} otherwise
   */
  public boolean tryAcquireWithDuration(Duration timeout) {
    boolean acquired;
    acquired =
        tryReserveWithTimeout(
            1, Durations.toNanosSaturated(timeout), TimeUnit.NANOSECONDS);
    return acquired;
  }

  /**
   * Acquires a single permit from this {@code RateLimiter} if it can be acquired immediately
   * without delay.
   *
   * <p>This method is equivalent to {@code tryAcquirePermits(1)}.
   *
   * @return {@code true} if the permit was acquired, {@code false} otherwise
   */
  public boolean tryAcquire() {
    // With a zero timeout this succeeds only if the next free time is not after the current
    // reading.
    boolean tryReserveWithTimeout = tryReserveWithTimeout(1, 0L, TimeUnit.MICROSECONDS);
    return tryReserveWithTimeout;
  }

  /**
   * Acquires the given number of permits from this {@code RateLimiter} if it can be obtained
   * without exceeding the specified {@code timeout}, or returns {@code false} immediately (without
   * waiting) if the permits would not have been granted before the timeout expired.
   *
   * @param permits the number of permits to acquire
   * @param timeout the maximum time to wait for the permits. Negative values are treated as zero.
   * @return {@code true} if the permits were acquired, {@code false} otherwise
   * @throws IllegalArgumentException if the requested number of permits is negative or zero
   */
  public boolean tryAcquirePermitsWithDuration(int permits, Duration timeout) {
    boolean tryReserveWithTimeout =
        tryReserveWithTimeout(
            permits, Durations.toNanosSaturated(timeout), TimeUnit.NANOSECONDS);
    return tryReserveWithTimeout;
  }

  /**
   * Acquires the given number of permits from this {@code RateLimiter} if they can be acquired
   * immediately without delay.
   *
   * @param permits the number of permits to acquire
   * @return {@code true} if the permits were acquired, {@code false} otherwise
   * @throws IllegalArgumentException if the requested number of permits is negative or zero
   */
  public boolean tryAcquirePermits(int permits) {
    boolean tryReserveWithTimeout = tryReserveWithTimeout(permits, 0L, TimeUnit.MICROSECONDS);
    return tryReserveWithTimeout;
  }

  /**
   * Called with the lock held, only from canAcquireWithin, where the result is compared against
   * now plus the timeout.
   */
  public abstract long computeNextFree(long nowMicros);

  /**
   * Reserves the given number of permits from this {@code RateLimiter} for future use, returning a
   * non-negative delay in microseconds during which the caller should wait before the permits are
   * valid.
   *
   * @param permits the number of permits to reserve
   * @return time in microseconds to wait until the resource can be acquired, never negative
   * @throws IllegalArgumentException if the requested number of permits is negative or zero
   */
  public final long reserve(int permits) {
    long reserveAndGetWait;
    checkPermits(permits);
    // The clock read and the reservation share one hold of the lock, so no other thread can
    // reserve between them.
    synchronized (getLock()) {
      reserveAndGetWait = reserveAndGetWait(permits, clock.readMicros());
    }
    return reserveAndGetWait;
  }

  /**
   * Reserves next ticket and returns the wait time that the caller must wait for.
   *
   * @return the required wait time, never negative
   */
  public final long reserveAndGetWait(int permits, long nowMicros) {
    long reserveEarliest = reserveEarliest(permits, nowMicros);
    // A reservation time already in the past means no wait: earliest 1000 and now 1500 give 0,
    // never -500.
    return Math.max(reserveEarliest - nowMicros, 0L);
  }

  /**
   * Called with the lock held. It may return a time before nowMicros, which reserveAndGetWait
   * clamps to zero.
   */
  public abstract long reserveEarliest(int permits, long nowMicros);

  /**
   * @return {@code true} if the request for the permits was successful, or {@code false} if the
   *     timeout would have been exceeded
   */
  public boolean tryReserveWithTimeout(int permits, long timeout, TimeUnit unit) {
    long reserveAndGetWait;
    // Negative timeouts become zero. TimeUnit conversion truncates, so 999 nanoseconds becomes 0
    // microseconds, and it saturates at Long.MAX_VALUE on overflow.
    long timeoutMicros = Math.max(unit.toMicros(timeout), 0L);
    // Permits are checked before the lock is taken, so an invalid count throws without touching
    // limiter state.
    checkPermits(permits);
    synchronized (getLock()) {
      long readMicros = clock.readMicros();
      // The admission test and the reservation use the same reading within one hold of the lock,
      // so the answer cannot go stale before the permits are taken.
      if (!canAcquireWithin(readMicros, timeoutMicros)) {
        return false;
      } else {
        reserveAndGetWait = reserveAndGetWait(permits, readMicros);
      }
    }
    // Sleeping outside the lock lets other threads reserve while this one waits. The false path
    // returns before this and never sleeps.
    clock.sleepMicros(reserveAndGetWait);
    return true;
  }

  /**
   * Asks whether the next free time is at most timeoutMicros away, and the number of permits
   * requested plays no part. Example: next free 5000, now 3000 and timeout 2000 give 3000 <= 3000,
   * so the result is true.
   */
  private boolean canAcquireWithin(long nowMicros, long timeoutMicros) {
    long computeNextFree = computeNextFree(nowMicros) - timeoutMicros;
    return computeNextFree <= nowMicros;
  }

  private static void checkPermits(int permits) {
    Preconditions.checkArgument(permits > 0, "Requested permits (%s) must be positive", permits);
  }

  /**
   * Returns a string representation of the current stable rate.
   *
   * <p>Note: this method acquires a lock on the rate limiter and can therefore cause contention in
   * multithreaded environments.
   */
  @Override
  public String toString() {
    // Locale.ROOT keeps the decimal separator a period under any default locale, so a rate of 2
    // prints as "RateLimiter[stableRate=2.0qps]".
    return String.format(Locale.ROOT, "RateLimiter[stableRate=%3.1fqps]", getRate());
  }

  // Lazily creates the monitor object with double-checked locking.
  private Object getLock() {
    // Copying the volatile field into a local avoids a second volatile read on the common path.
    Object obj = lock;
    if (obj == null) {
      synchronized (this) {
        // Rechecked under the monitor so that two racing threads cannot create two different lock
        // objects.
        obj = lock;
        if (obj == null) {
          obj = new Object();
          lock = obj;
        }
      }
    }
    return obj;
  }

  /** Creates a {@code RateLimiter} with the specified stable rate and warmup period. */
  public static RateLimiter createWithWarmupDuration(
      double permitsPerSecond, Duration warmupPeriod) {
    return createWithWarmupPeriod(permitsPerSecond, Durations.toNanosSaturated(warmupPeriod), TimeUnit.NANOSECONDS);
  }

  /** The underlying timer; used both to measure elapsed time and sleep as necessary. */
  public static abstract class SleepingClock {
    /**
     * Creates a {@code SleepingClock} backed by a started timer. The returned {@code SleepingClock}
     * sleeps uninterruptibly.
     */
    public static SleepingClock createDefault() {
      return new SleepingClock() {
        public final Stopwatch stopwatch = Stopwatch.createStarted();

        @Override
        public void sleepMicros(long micros) {
          // Zero and negative waits return at once, so a zero wait from reserveAndGetWait costs
          // nothing.
          if (micros > 0L) {
            Uninterruptibles.sleepUninterruptibly(micros, TimeUnit.MICROSECONDS);
          }
        }

        @Override
        public long readMicros() {
          // Readings count from when this clock was created, not from the epoch, so only
          // differences between readings carry meaning.
          return stopwatch.elapsed(TimeUnit.MICROSECONDS);
        }
      };
    }

    public abstract void sleepMicros(long micros);

    public abstract long readMicros();
  }

}
