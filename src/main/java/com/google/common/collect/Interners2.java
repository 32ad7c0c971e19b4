package com.google.common.collect;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Equivalence;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;

/** Provides constructors for {@link Interner} instances. */
@Beta
@GwtIncompatible
public final class Interners2 {
  private Interners2() {}

  /**
   * Returns an {@link Function} which implements the same semantic as
   * the specified {@link Interner}.
   *
   * @param interner a non-null interner instance
   * @return a non-null {@code Function} instance
   */
  public static <E> Function<E, E> asFunction(Interner<E> interner) {
    // The interner is checked once here; apply() does no check of its own and just delegates every
    // call.
    return new InterningFunction<>(Preconditions.checkNotNull(interner));
  }

  /**
   * Builds an {@link Interner} that uses strong references.
   *
   * @param <E> the type of the interned objects
   * @return a new interner
   */
  public static <E> Interner<E> newStrongInterner() {
    // Each call makes a fresh map, so two interners never share canonical instances.
    return newBuilder().strong().build();
  }

  /**
   * Returns a new {@link InternerBuilder} instance.
   *
   * @return a non-null value
   */
  public static InternerBuilder newBuilder() {
    return new InternerBuilder();
  }

  /**
   * Builds an {@link Interner} that uses weak references.
   *
   * @param <E> the type of the interned objects
   * @return a new interner
   */
  @GwtIncompatible("java.lang.ref.WeakReference")
  public static <E> Interner<E> newWeakInterner() {
    return newBuilder().weak().build();
  }

  /**
   * Adapts an Interner to Function; equality and hash follow the wrapped interner, so two
   * wrappers of one interner compare equal.
   */
  public static class InterningFunction<E>
      implements Function<E, E> {

    private final Interner<E> interner;

    public InterningFunction(Interner<E> interner) {
      this.interner = interner;
    }

    @Override
    public E apply(E e) {
      return interner.intern(e);
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
      if (o instanceof InterningFunction) {
        InterningFunction other = (InterningFunction) o;
        return interner.equals(other.interner);
      }

      return false;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
      return interner.hashCode();
    }
  }

  @VisibleForTesting
  public static final class StrongInterner<E> implements Interner<E> {
    /**
     * Values are unused Dummy markers; only the keys matter, and each stored key is the canonical
     * instance.
     */
    @VisibleForTesting
    public final MapMakerInternalMap<E, MapMaker.Dummy, ?, ?> map;

    /** {@inheritDoc} */
    @Override
    public E intern(E sample) {
      // Loops only when a concurrent putIfAbsent won the race; the next pass then finds that
      // winner's key.
      while (true) {
        // Try to obtain the entry related to given key
        MapMakerInternalMap.InternalEntry entry = map.getEntry(sample);

        // If the entry exists and the key reference is ok returns the stored
        //  internal equivalent object
        if (entry != null) {
          E sharedKey = (E) entry.getKey();
          // A present entry with a null key falls through to the put attempt instead of being
          // returned.
          if (sharedKey != null) {
            return sharedKey;
          }
        }

        // If entry doesn't exist try to put a new object - if that fails
        //  repeat the current iteration otherwise returns the provided sample
        //  that is now the shared instance
        if (map.putIfAbsent(sample, MapMaker.Dummy.VALUE) != null) {
          // Another thread stored an equal key first; retry so its instance is returned rather
          // than this sample.
          continue;
        }

        // The put succeeded, so the first equal value ever interned becomes the shared instance.
        return sample;
      }
    }

    private StrongInterner(MapMaker maker) {
      // Keys are matched by equals/hashCode, not identity, so distinct but equal objects intern to
      // one instance.
      map = MapMakerInternalMap.createWithDummyValues(
          maker.keyEquivalence(Equivalence.equals()));
    }
  }

  public static class InternerBuilder {

    private final MapMaker mapMaker;
    /**
     * True by default; strong() and weak() only flip this flag, and the last call wins.
     */
    private boolean strongKeys;

    private InternerBuilder() {
      mapMaker = new MapMaker();
      strongKeys = true;
    }

    @SuppressWarnings("unchecked")
    public <E> Interner<E> build() {
      if (!strongKeys) {
        // Applied only when weak() was the last choice; the same StrongInterner type is built
        // either way.
        mapMaker.weakKeys();
      }
      return new StrongInterner<>(mapMaker);
    }

    public InternerBuilder strong() {
      strongKeys = true;
      return this;
    }

    public InternerBuilder concurrencyLevel(int concurrencyLevel) {
      mapMaker.concurrencyLevel(concurrencyLevel);
      return this;
    }

    @GwtIncompatible("java.lang.ref.WeakReference")
    public InternerBuilder weak() {
      strongKeys = false;
      return this;
    }
  }
}
