package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.Map;

/**
 * An immutable lookup table from characters to replacement strings, stored as an array indexed
 * by character. Use {@link #of(Map)} to build one from a {@code Map}.
 */
@Beta
@GwtCompatible
public final class CharTable{
  // shared table for empty maps
  private static final char[][] EMPTY = new char[0][0];

  /**
   * Replacement characters, indexed by the character they replace.
   */
  private final char[][] table;

  private CharTable(char[][] table) {
    this.table = table;
  }

  /**
   * Creates a table from a map of characters to their replacements.
   * @param map the replacements
   * @return the table lookup object
   */
  public static CharTable of(Map<Character, String> map) {
    return new CharTable(buildTable(map));
  }

  @VisibleForTesting
  public static char[][] buildTable(Map<Character, String> map) {
    Preconditions.checkNotNull(map);
    if (map.isEmpty()) {
      // Every empty map shares this single zero-length array.
      return EMPTY;
    }

    char max = ((char)Collections.max(map.keySet()));
    char[][] table = new char[max + 1][];
    for (char c : map.keySet()) {
      // A null replacement string throws NullPointerException here.
      table[c] = map.get(c).toCharArray();
    }
    return table;
  }

  public char[][] getTable() {
    return table;
  }
}
