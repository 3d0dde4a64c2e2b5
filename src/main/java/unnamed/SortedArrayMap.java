/*
 * Map keyed by object identity, kept in two parallel arrays sorted by System.identityHashCode of
 * the keys. Lookups binary-search the hash, then scan neighbours with equal hashes and compare by
 * reference, so equals is never used. put inserts at the search's insertion point and doubles both
 * arrays when full; remove shifts later entries left.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class SortedArrayMap<Key, Value> {

    /**
     * Entries live in slots 0..size - 1 of both arrays, and slots from size up are null.
     */
    public int size;

    public Object[] keys;

    public Object[] values;

    public SortedArrayMap(int i) {
        this.size = 0;
        this.keys = new Object[i];
        this.values = new Object[i];
    }

    public final boolean containsKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Presence is by reference, so an equal but distinct object is not found.
        return indexOfKey(key) >= 0;
    }

    // Binary search over the identity hash codes of the keys.
    public final int indexOfKey(Object obj) {
        int result;
        int hash = System.identityHashCode(obj);
        int i = this.size - 1;
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) >>> 1;
            Object obj2 = this.keys[i3];
            int diff = System.identityHashCode(obj2) - hash;
            if (diff >= 0) {
                if (diff <= 0) {
                    // Distinct objects can share an identity hash, so a hash match that is another
                    // object sends the search to the neighbours.
                    if (obj != obj2) {
                        return scanForEqualKey(i3, obj, hash);
                    }
                    return i3;
                }
                i = i3 - 1;
            } else {
                i2 = i3 + 1;
            }
        }
        // The result is -(insertion point + 1), always negative, and put decodes it. With hashes
        // [3, 8] and a key hashing to 5, the search ends at i2 = 1 and returns -2.
        result = -(i2 + 1);
        return result;
    }

    // Looks on both sides of a hash match for the same key among keys with an equal hash.
    public final int scanForEqualKey(int i, Object obj, int i2) {
        int i3;
        int i4;
        int i5 = i - 1;
        if (i5 >= 0) {
            while (true) {
                i4 = i5 - 1;
                Object[] objArr = this.keys;
                Object obj2 = objArr[i5];
                if (obj2 == obj) {
                    return i5;
                }
                if (System.identityHashCode(obj2) != i2 || i4 < 0) {
                    break;
                }
                i5 = i4;
            }
        }
        int i6 = i + 1;
        int i7 = this.size;
        if (i6 < i7) {
            while (true) {
                int i8 = i6 + 1;
                Object obj3 = this.keys[i6];
                if (obj3 == obj) {
                    return i6;
                }
                if (System.identityHashCode(obj3) != i2) {
                    // The run of equal hashes ended here without a match, so the new key goes at
                    // i6. With hashes [5, 7, 7, 9] and a new key hashing to 7 found at 1, this
                    // returns -4.
                    return -i8;
                }
                if (i8 >= i7) {
                    break;
                }
                i6 = i8;
            }
        }
        // Running off the end places the new key after the last entry.
        i3 = -(this.size + 1);
        return i3;
    }

    public final Value get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        int indexOfKey = indexOfKey(key);
        // null comes back both for a missing key and for a key stored with a null value.
        return indexOfKey >= 0 ? (Value) this.values[indexOfKey] : null;
    }

    /**
     * Returns the backing array itself, with nulls past size; put replaces it on growth, so a held
     * reference can go stale.
     */
    public final Object[] getKeys() {
        return this.keys;
    }

    public final int size() {
        return this.size;
    }

    public final Object[] getValues() {
        return this.values;
    }

    public final boolean isNotEmpty() {
        return this.size > 0;
    }

    public final boolean remove(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        int indexOfKey = indexOfKey(key);
        if (indexOfKey < 0) {
            return false;
        }
        int i = this.size;
        Object[] objArr = this.keys;
        Object[] objArr2 = this.values;
        int i2 = indexOfKey + 1;
        // Shifts the entries after the index one slot left, then clears the last slot so the
        // removed key and value are no longer held.
        ArraysKt.copyInto(objArr, objArr, indexOfKey, i2, i);
        ArraysKt.copyInto(objArr2, objArr2, indexOfKey, i2, i);
        objArr[i - 1] = null;
        objArr2[i - 1] = null;
        this.size--;
        return true;
    }

    public final void put(Key key, Value value) {
        int i2;
        Intrinsics.checkNotNullParameter(key, "key");
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            this.values[indexOfKey] = value;
            return;
        }
        int i3 = -(indexOfKey + 1);
        int i4 = this.size;
        Object[] objArr = this.keys;
        // Full arrays double: with size 2 and capacity 2, inserting at 1 allocates length 4, moves
        // index 1 to 2, copies index 0, then stores the key at 1.
        boolean z = i4 == objArr.length;
        if (z) {
            objArr = new Object[(i4 * 2)];
        }
        int i5 = i3 + 1;
        // Entries from the insertion point move one slot right; without growth this copies within
        // one array, and overlapping ranges are allowed.
        ArraysKt.copyInto((Object[]) this.keys, objArr, i5, i3, i4);
        if (z) {
            i2 = 6;
            ArraysKt.copyInto(this.keys, objArr, 0, 0, i3);
        } else {
            i2 = 6;
        }
        objArr[i3] = key;
        this.keys = objArr;
        int i6 = this.size;
        Object[] objArr2;
        if (z) {
            objArr2 = new Object[(i6 * 2)];
        } else {
            objArr2 = this.values;
        }
        // values get the same shift and growth as keys, so both arrays stay aligned by index.
        ArraysKt.copyInto((Object[]) this.values, objArr2, i5, i3, i6);
        if (z) {
            ArraysKt.copyInto(this.values, objArr2, 0, 0, i3);
        }
        objArr2[i3] = value;
        this.values = objArr2;
        this.size++;
    }

    public SortedArrayMap(int i, int i2, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bit 1 of the mask means the capacity was left out,
        // and 16 is used.
        this((i2 & 1) != 0 ? 16 : i);
    }
}
