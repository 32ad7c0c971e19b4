package unnamed;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

/**
 * The set keeps its flags in ascending key order, and adding a duplicate flag keeps a single
 * entry.
 */
public final class FlagSet {
	
  /**
   * A builder for {@link FlagSet} instances.
   */
  public static final class Builder {

    private final SparseBooleanArray flags;
    /**
     * After build() the builder's array belongs to the FlagSet without being copied, so every
     * mutator first checks this flag.
     */
    private boolean built;

    /** Creates a builder. */
    public Builder() {
      flags = new SparseBooleanArray();
    }

    /**
     * Adds a flag.
     *
     * @param flag A flag.
     * @return This builder.
     */
    public Builder add(int flag) {
      Assertions.checkState(!built);
      // SparseBooleanArray.append is cheap for keys larger than all existing ones and falls back
      // to ordered insertion otherwise.
      flags.append(flag, true);
      return this;
    }

    /**
     * Adds a flag if the provided condition is true. Does nothing otherwise.
     *
     * @param flag A flag.
     * @param condition A condition.
     * @return This builder.
     */
    public Builder addIf(int flag, boolean condition) {
      // When the condition is false, this returns without checking built, so it does not fail
      // after build().
      if (condition) {
        return add(flag);
      }
      return this;
    }

    /**
     * Adds flags.
     *
     * @param flag Flags to add.
     * @return This builder.
     */
    public Builder addAll(int... flag) {
      for (int i : flag) {
        add(i);
      }
      return this;
    }

    /**
     * Adds the flags from another set.
     *
     * @param flags The other set.
     * @return This builder.
     */
    public Builder addFlagSet(FlagSet flags) {
      // Flags are taken from the other set in ascending order.
      for (int i = 0; i < flags.size(); i++) {
        add(flags.getFlagAt(i));
      }
      return this;
    }

    /**
     * Removes a flag.
     *
     * @param flag A flag.
     * @return This builder.
     */
    public Builder remove(int flag) {
      Assertions.checkState(!built);
      // Removing a flag that is not present does nothing.
      flags.delete(flag);
      return this;
    }

    /**
     * Removes a flag if the provided condition is true. Does nothing otherwise.
     *
     * @param flag A flag.
     * @param condition A condition.
     * @return This builder.
     */
    public Builder removeIf(int flag, boolean condition) {
      // When the condition is false, this returns without checking built.
      if (condition) {
        return remove(flag);
      }
      return this;
    }

    /**
     * Removes flags.
     *
     * @param flag Flags to remove.
     * @return This builder.
     */
    public Builder removeAll(int... flag) {
      for (int i : flag) {
        remove(i);
      }
      return this;
    }

    /**
     * Builds a {@link FlagSet} instance. Must only be called once per Builder instance.
     *
     * @return The built flag set.
     */
    public FlagSet build() {
      Assertions.checkState(!built);
      built = true;
      return new FlagSet(flags);
    }
  }

  private final SparseBooleanArray flags;

  private FlagSet(SparseBooleanArray flags) {
    this.flags = flags;
  }

  /** Returns whether the set contains the given flag. */
  public boolean contains(int flag) {
    // An absent flag reads as false.
    return flags.get(flag);
  }

  /** Returns whether the set contains at least one of the given flags. */
  public boolean containsAny(int... flags) {
    // Returns false when called with no flags.
    for (int flag : flags) {
      if (contains(flag)) {
        return true;
      }
    }
    return false;
  }

  /** Returns the number of flags in this set. */
  public int size() {
    return flags.size();
  }

  /** Returns the flag at the given index in this set. */
  public int getFlagAt(int index) {
    // index is checked against 0 and size() before keyAt. Because keys are sorted, adding 5 then 2
    // gives getFlagAt(0) == 2.
    Assertions.checkIndex(index, 0, size());
    return flags.keyAt(index);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FlagSet)) {
      return false;
    }
    FlagSet that = (FlagSet) obj;
    return flags.equals(that.flags);
  }

  @Override
  public int hashCode() {
    return flags.hashCode();
  }
}
