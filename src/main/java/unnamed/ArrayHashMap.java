/*
 * Maps keys to values using two parallel arrays: hashes holds the keys' hash codes in ascending
 * order, and array holds each key and its value side by side, with the key at slot 2i and the
 * value at slot 2i+1, for the first count entries. Lookups binary-search hashes and then scan the
 * neighbours that share the same hash for an equal key. A miss yields a negative value whose
 * complement is the insertion point that put uses. put grows the arrays and removeAt shrinks them
 * through allocArrays and freeArrays, which recycle small arrays via two class-wide caches guarded
 * by the class lock. Mutating methods compare count before and after their steps and throw
 * ConcurrentModificationException when it changed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ArrayHashMap<K, V> {
  /**
   * Head of a chain of recycled object arrays whose hashes array has length 4. Slot 0 of each
   * cached array points to the next cached array and slot 1 holds its hashes array.
   */
  public static Object[] baseCache;
  /**
   * Number of arrays in the baseCache chain; freeArrays stops adding once it reaches 10.
   */
  public static int baseCacheSize;
  /**
   * Same kind of chain as baseCache, but for hashes arrays of length 8, whose object arrays have
   * length 16.
   */
  public static Object[] twiceBaseCache;
  public static int twiceBaseCacheSize;
  /**
   * Only the first count slots are live; the rest is spare capacity.
   */
  public int[] hashes;
  /**
   * Always twice the length of hashes, one key slot and one value slot per entry.
   */
  public Object[] array;
  public int count;

  /**
   * An out-of-range read during the search is taken to mean the arrays changed underneath it, so
   * it surfaces as ConcurrentModificationException.
   */
  public static int binarySearch(int[] hashes, int size, int hash) {
    try {
      return ArrayUtils6.binarySearchInts(hashes, size, hash);
    } catch (ArrayIndexOutOfBoundsException exception) {
      throw new ConcurrentModificationException();
    }
  }

  /**
   * Pushes the arrays onto the cache that matches their hashes length, but only while that cache
   * holds fewer than 10. Any other length, or a full cache, leaves them to the garbage collector.
   * size is the number of live entries and bounds which slots get nulled.
   */
  public static void freeArrays(int[] hashes, Object[] array, int size) {
    if (hashes.length == 8) {
      synchronized (ArrayHashMap.class) {
        if (twiceBaseCacheSize < 10) {
          array[0] = ArrayHashMap.twiceBaseCache;
          array[1] = hashes;

          // Clears key and value slots from the last used one down to slot 2 so the cache keeps no
          // stale references; slots 0 and 1 are overwritten with the chain link and hashes. With
          // size 3 this clears slots 5 down to 2.
          for (int i = (size << 1) - 1; i >= 2; i--) {
            array[i] = null;
          }

          ArrayHashMap.twiceBaseCache = array;
          twiceBaseCacheSize++;
        }
      }
    } else if (hashes.length == 4) {
      synchronized (ArrayHashMap.class) {
        if (baseCacheSize < 10) {
          array[0] = baseCache;
          array[1] = hashes;

          for (int i = (size << 1) - 1; i >= 2; i--) {
            array[i] = null;
          }

          baseCache = array;
          baseCacheSize++;
        }
      }
    }
  }

  /**
   * Points hashes and array at storage for size entries. When size is 4 or 8 and a cached pair
   * exists, it pops that pair; otherwise it allocates new arrays. Nothing is copied, so callers
   * hold on to the old arrays and copy from them themselves.
   */
  public final void allocArrays(int size) {
    if (size == 8) {
      synchronized (ArrayHashMap.class) {
        Object[] cache = twiceBaseCache;
        if (cache != null) {
          array = cache;
          twiceBaseCache = (Object[]) cache[0];
          hashes = (int[]) cache[1];
          // Empties the chain link and the hashes reference so the popped array starts with a
          // blank first pair.
          cache[1] = null;
          cache[0] = null;
          twiceBaseCacheSize--;
          return;
        }
      }
    } else if (size == 4) {
      synchronized (ArrayHashMap.class) {
        Object[] cache = baseCache;
        if (cache != null) {
          array = cache;
          baseCache = (Object[]) cache[0];
          hashes = (int[]) cache[1];
          cache[1] = null;
          cache[0] = null;
          baseCacheSize--;
          return;
        }
      }
    }

    hashes = new int[size];
    array = new Object[size << 1];
  }

  /**
   * Installs the shared empty arrays before handing the old ones to freeArrays, so the map never
   * points at arrays that now sit in a cache.
   */
  public void clear() {
    int mSize = count;
    if (mSize > 0) {
      int[] ohashes = hashes;
      Object[] oarray = array;
      hashes = ArrayUtils6.EMPTY_INTS;
      array = ArrayUtils6.EMPTY_OBJECTS;
      count = 0;
      freeArrays(ohashes, oarray, mSize);
    }
    // A positive count at this point means entries were added while the clear ran.
    if (count > 0) {
      throw new ConcurrentModificationException();
    }
  }

  public boolean containsKey(Object key) {
    return this.indexOfKey(key) >= 0;
  }

  public boolean containsValue(Object value) {
    return this.indexOfValue(value) >= 0;
  }

  /**
   * Only grows, never shrinks. Copies the first count entries into the larger arrays and then
   * offers the old arrays to freeArrays, which keeps them only if their hashes length is 4 or 8.
   */
  public void ensureCapacity(int minimumCapacity) {
    int oSize = count;
    if (hashes.length < minimumCapacity) {
      int[] ohashes = hashes;
      Object[] oarray = array;
      allocArrays(minimumCapacity);
      if (count > 0) {
        System.arraycopy(ohashes, 0, hashes, 0, oSize);
        System.arraycopy(oarray, 0, array, 0, oSize << 1);
      }

      freeArrays(ohashes, oarray, oSize);
    }

    if (count != oSize) {
      throw new ConcurrentModificationException();
    }
  }

  /**
   * Equal to another ArrayHashMap or any Map of the same size that maps each of this map's keys to
   * an equal value. A null value matches only when the other map holds the key with null, not when
   * the key is absent. NullPointerException or ClassCastException from the other map's get or
   * containsKey make the result false.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object instanceof ArrayHashMap) {
      ArrayHashMap<K, V> map = (ArrayHashMap<K, V>) object;
      if (size() != map.size()) {
        return false;
      } else {
        int i = 0;

        try {
          for (; i < count; i++) {
            K key = keyAt(i);
            V mine = valueAt(i);
            Object theirs = map.get(key);
            if (mine == null) {
              if (theirs != null || !map.containsKey(key)) {
                return false;
              }
            } else if (!mine.equals(theirs)) {
              return false;
            }
          }

          return true;
        } catch (NullPointerException ignored) {
          return false;
        } catch (ClassCastException ignored) {
          return false;
        }
      }
    } else if (object instanceof Map) {
      Map<K, V> map = (Map<K, V>) object;
      if (size() != map.size()) {
        return false;
      } else {
        int i = 0;

        try {
          for (; i < count; i++) {
            K key = keyAt(i);
            V mine = valueAt(i);
            Object theirs = map.get(key);
            if (mine == null) {
              if (theirs != null || !map.containsKey(key)) {
                return false;
              }
            } else if (!mine.equals(theirs)) {
              return false;
            }
          }

          return true;
        } catch (NullPointerException ignored) {
          return false;
        } catch (ClassCastException ignored) {
          return false;
        }
      }
    } else {
      return false;
    }
  }

  /**
   * Binary-searches hashes for hash, checks the slot it lands on, then walks forward and backward
   * through the run of equal hashes comparing keys with equals. When no hash matches, the search's
   * own negative result is returned. When hashes match but no key does, the result is ~end, with
   * end one past the run, so a colliding new key goes after the run. For a run at indexes 2 to 4,
   * end is 5 and the result is -6.
   */
  public int indexOf(Object key, int hash) {
    int N = count;
    if (N == 0) {
      return -1;
    } else {
      int index = binarySearch(hashes, N, hash);
      if (index < 0) {
        return index;
      } else if (key.equals(array[index << 1])) {
        return index;
      } else {
        int end;
        int start;
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
          if (key.equals(array[end << 1])) {
            return end;
          }
        }

        for (start = index - 1; start >= 0 && hashes[start] == hash; start--) {
          if (key.equals(array[start << 1])) {
            return start;
          }
        }

        return ~end;
      }
    }
  }

  public int indexOfKey(Object key) {
    // Null keys are stored under hash 0 and found by indexOfNull, which matches on null rather
    // than equals.
    return key == null ? indexOfNull() : indexOf(key, key.hashCode());
  }

  public V get(Object key) {
    return getOrDefault(key, null);
  }

  public V getOrDefault(Object key, V defaultValue) {
    int index = indexOfKey(key);
    // The value of entry i lives in slot 2i+1.
    return index >= 0 ? (V) array[(index << 1) + 1] : defaultValue;
  }

  /**
   * Same search as indexOf but for hash 0, accepting only a null key, because non-null keys can
   * also hash to 0.
   */
  public int indexOfNull() {
    int N = count;
    if (N == 0) {
      return -1;
    } else {
      int index = binarySearch(hashes, N, 0);
      if (index < 0) {
        return index;
      } else if (null == array[index << 1]) {
        return index;
      } else {
        int end;
        int start;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
          if (null == array[end << 1]) {
            return end;
          }
        }

        for (start = index - 1; start >= 0 && hashes[start] == 0; start--) {
          if (null == array[start << 1]) {
            return start;
          }
        }

        return ~end;
      }
    }
  }

  /**
   * Adds up, for each entry, the stored key hash XOR the value's hash (0 for null), so the result
   * does not depend on entry order.
   */
  @Override
  public int hashCode() {
    int[] mHashes = hashes;
    Object[] mArray = array;
    int result = 0;
    int i = 0;

    for (int v = 1; i < count; i++) {
      Object value = mArray[v];
      result += mHashes[i] ^ (value == null ? 0 : value.hashCode());
      v += 2;
    }

    return result;
  }

  /**
   * Linear scan of the value slots, which are the odd indexes, comparing with equals (or == for
   * null); returns the entry index i >> 1 of the first match, or -1.
   */
  public int indexOfValue(Object value) {
    int N = count * 2;
    Object[] array = this.array;
    int i;
    if (value == null) {
      for (i = 1; i < N; i += 2) {
        if (array[i] == null) {
          return i >> 1;
        }
      }
    } else {
      for (i = 1; i < N; i += 2) {
        if (value.equals(array[i])) {
          return i >> 1;
        }
      }
    }

    return -1;
  }

  public boolean isEmpty() {
    return count <= 0;
  }

  public K keyAt(int index) {
    return (K) array[index << 1];
  }

  /**
   * Reserves room for both maps first. When this map is empty, it copies the other map's arrays as
   * they are, since they are already sorted by hash. Otherwise each entry goes through put, which
   * keeps the order and replaces values for duplicate keys.
   */
  public void putAll2(ArrayHashMap<? extends K, ? extends V> map) {
    int N = map.count;
    ensureCapacity(count + N);
    if (count == 0) {
      if (N > 0) {
        System.arraycopy(map.hashes, 0, hashes, 0, N);
        System.arraycopy(map.array, 0, array, 0, N << 1);
        count = N;
      }
    } else {
      for (int i = 0; i < N; i++) {
        this.put(map.keyAt(i), map.valueAt(i));
      }
    }
  }

  /**
   * Removing the only entry frees the arrays and falls back to the shared empty ones. When
   * capacity exceeds 8 and fewer than a third is used, entries move into smaller arrays of 1.5
   * times size, with a minimum of 8: capacity 24 with size 7 gives 8, and capacity 40 with size 12
   * gives 18. Otherwise the tail shifts down one pair in place and the freed last pair is nulled.
   */
  public V removeAt(int index) {
    Object oldVal = array[(index << 1) + 1];
    int size = count;
    int nsize;
    if (size <= 1) {
      freeArrays(hashes, array, size);
      hashes = ArrayUtils6.EMPTY_INTS;
      array = ArrayUtils6.EMPTY_OBJECTS;
      nsize = 0;
    } else {
      nsize = size - 1;
      if (hashes.length > 8 && size < hashes.length / 3) {
        int n = size > 8 ? size + (size >> 1) : 8;
        int[] ohashes = hashes;
        Object[] oarray = array;
        allocArrays(n);
        // A changed count here means the map was modified while the new arrays were obtained.
        if (size != count) {
          throw new ConcurrentModificationException();
        }

        if (index > 0) {
          System.arraycopy(ohashes, 0, hashes, 0, index);
          System.arraycopy(oarray, 0, array, 0, index << 1);
        }

        if (index < nsize) {
          System.arraycopy(ohashes, index + 1, hashes, index, nsize - index);
          System.arraycopy(oarray, index + 1 << 1, array, index << 1, nsize - index << 1);
        }
      } else {
        if (index < nsize) {
          System.arraycopy(hashes, index + 1, hashes, index, nsize - index);
          System.arraycopy(array, index + 1 << 1, array, index << 1, nsize - index << 1);
        }

        array[nsize << 1] = null;
        array[(nsize << 1) + 1] = null;
      }
    }

    if (size != count) {
      throw new ConcurrentModificationException();
    } else {
      count = nsize;
      return (V) oldVal;
    }
  }

  /**
   * Replaces only the value of entry index, leaving its key and hash alone, and returns the
   * previous value.
   */
  public V setValueAt(int index, V value) {
    index = (index << 1) + 1;
    Object old = array[index];
    array[index] = value;
    return (V) old;
  }

  public V valueAt(int index) {
    return (V) array[(index << 1) + 1];
  }

  /**
   * For an existing key, overwrites the value in place and returns the old one. For a new key,
   * ~index is the insertion point, and full arrays grow to 4 below 4 entries, to 8 for 4 to 7
   * entries, and to 1.5 times the size from 8 entries on (8 becomes 12). Entries from the
   * insertion point shift right by one to keep hashes sorted, then the new pair is written and
   * null is returned.
   */
  public V put(K key, V value) {
    int oldSize = count;
    int hash;

    int index;
    if (key == null) {
      index = indexOfNull();
      hash = 0;
    } else {
      hash = key.hashCode();
      index = indexOf(key, hash);
    }

    if (index >= 0) {
      index = (index << 1) + 1;
      Object oldValue = array[index];
      array[index] = value;
      return (V) oldValue;
    } else {
      index = ~index;
      int[] mHashes = hashes;
      if (oldSize >= mHashes.length) {
        int n = 4;
        if (oldSize >= 8) {
          n = (oldSize >> 1) + oldSize;
        } else if (oldSize >= 4) {
          n = 8;
        }

        int[] ohashes = hashes;
        Object[] oarray = array;
        allocArrays(n);
        if (oldSize != count) {
          throw new ConcurrentModificationException();
        }

        if (hashes.length > 0) {
          System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
          System.arraycopy(oarray, 0, array, 0, oarray.length);
        }

        freeArrays(ohashes, oarray, oldSize);
      }

      if (index < oldSize) {
        System.arraycopy(hashes, index, hashes, index + 1, oldSize - index);
        System.arraycopy(array, index << 1, array, index + 1 << 1, count - index << 1);
      }

      // The new pair is written only if count is unchanged and the index lies within the current
      // arrays; otherwise the insert is abandoned with ConcurrentModificationException.
      if (oldSize == count && index < hashes.length) {
        hashes[index] = hash;
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        count++;
        return null;
      } else {
        throw new ConcurrentModificationException();
      }
    }
  }

  public V putIfAbsent(K key, V value) {
    // A key mapped to null counts as absent, so put replaces that null value.
    V mapValue = get(key);
    return mapValue == null ? put(key, value) : mapValue;
  }

  public V remove(Object key) {
    int index = indexOfKey(key);
    // Returns null both for an absent key and for a key whose removed value was null.
    return index >= 0 ? removeAt(index) : null;
  }

  public V replace(K key, V value) {
    int index = indexOfKey(key);
    return index >= 0 ? setValueAt(index, value) : null;
  }

  public int size() {
    return count;
  }

  public String toString() {
    if (isEmpty()) {
      return "{}";
    } else {
      // Presizes for about 28 characters per entry. A key or value that is this map prints as
      // "(this Map)" instead of recursing into toString.
      StringBuilder sb = new StringBuilder(count * 28);
      sb.append('{');

      for (int i = 0; i < count; i++) {
        if (i > 0) {
          sb.append(", ");
        }

        K key = keyAt(i);
        if (key != this) {
          sb.append(key);
        } else {
          sb.append("(this Map)");
        }

        sb.append('=');
        V value = valueAt(i);
        if (value != this) {
          sb.append(value);
        } else {
          sb.append("(this Map)");
        }
      }

      sb.append('}');
      return sb.toString();
    }
  }

  public boolean remove(Object key, Object value) {
    int index = indexOfKey(key);
    if (index >= 0) {
      V mapValue = valueAt(index);
      // Removes only when the stored value is the same object as value or equal to it, so null
      // matches null.
      if (value == mapValue || value != null && value.equals(mapValue)) {
        removeAt(index);
        return true;
      }
    }

    return false;
  }

  public boolean replace(K key, V oldValue, V newValue) {
    int index = indexOfKey(key);
    if (index >= 0) {
      V mapValue = valueAt(index);
      // Replaces only when the stored value matches oldValue the same way remove(key, value)
      // matches.
      if (mapValue == oldValue || oldValue != null && oldValue.equals(mapValue)) {
        setValueAt(index, newValue);
        return true;
      }
    }

    return false;
  }

  /**
   * Capacity 0 uses the shared empty arrays; any other capacity goes through allocArrays, which
   * draws on the caches only for 4 or 8.
   */
  public ArrayHashMap(int capacity) {
    if (capacity == 0) {
      hashes = ArrayUtils6.EMPTY_INTS;
      array = ArrayUtils6.EMPTY_OBJECTS;
    } else {
      allocArrays(capacity);
    }

    count = 0;
  }

  public ArrayHashMap() {
    hashes = ArrayUtils6.EMPTY_INTS;
    array = ArrayUtils6.EMPTY_OBJECTS;
    count = 0;
  }

  /**
   * A null source leaves the map empty. Otherwise putAll2 copies the source's arrays directly,
   * because this map starts empty.
   */
  public ArrayHashMap(ArrayHashMap<K, V> map) {
    this();
    if (map != null) {
      this.putAll2(map);
    }
  }
}
