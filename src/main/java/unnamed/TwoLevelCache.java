/*
 * Adds two single-entry slots, hot and warm, in front of the lookups CachedMap provides: get
 * checks the superclass's last value, then hot, then warm, and only then the delegate, pushing any
 * non-null delegate value into hot. Keys match by reference, so an equal but distinct key misses
 * the slots.
 */
package unnamed;

import java.util.Map;

public class TwoLevelCache<K, V> extends CachedMap<K, V> {
  private transient volatile CacheNode<K, V> hot;
  private transient volatile CacheNode<K, V> warm;

  public TwoLevelCache(Map<K, V> map) {
    super(map);
  }

  private void addEntry(K key, V value) {
    this.pushEntry(new CacheNode<>(key, value));
  }

  private void pushEntry(CacheNode<K, V> node) {
    this.warm = this.hot;
    this.hot = node;
  }

  @Override
  public V get(Object key) {
    V value = this.getLastValue(key);
    if (value != null) {
      return value;
    } else {
      value = this.getFromDelegate(key);
      if (value != null) {
        this.addEntry((K) key, value);
      }

      return value;
    }
  }

  @Override
  public V getLastValue(Object key) {
    V value = super.getLastValue(key);
    if (value != null) {
      return value;
    } else {
      CacheNode<K, V> node = this.hot;
      if (node != null && node.key == key) {
        return node.value;
      } else {
        node = this.warm;
        if (node != null && node.key == key) {
          // A warm hit is pushed again, which swaps it into hot and moves the previous hot entry
          // to warm.
          this.pushEntry(node);
          return node.value;
        } else {
          return null;
        }
      }
    }
  }

  @Override
  public void clearLastEntry() {
    super.clearLastEntry();
    this.hot = null;
    this.warm = null;
  }

  public static final class CacheNode<K, V> {
    public final K key;
    public final V value;

    public CacheNode(K key, V value) {
      this.key = key;
      this.value = value;
    }
  }
}
