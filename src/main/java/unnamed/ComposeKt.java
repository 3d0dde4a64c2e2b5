/*
 * Provides small static helpers: a shared sentinel object, a null-checked factory that builds an
 * sl from a parent and an applier, and a multimap insert that groups values by key in ao
 * collections.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeKt {

    public static final Object emptyMarker$internal = new Object();

    public static final void addMultiValue(zn map, Object key, Object value) {
        addToMultiMap(map, key, value);
    }

    public static final pl_2 createNodeRoot(Applier<?> applier, ql parent) {
        Intrinsics.checkNotNullParameter(applier, "applier");
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new sl(parent, applier, null, 4, null);
    }

    public static final Object getEmptyMarker() {
        return emptyMarker$internal;
    }

    /**
     * If map.a(key) is true, the value goes into the collection returned by map.d, and it is
     * dropped when that returns null. Otherwise a new ao holding just this value is stored under
     * the key with map.j.
     */
    public static final <K, V> void addToMultiMap(zn<K, ao<V>> map, K key, V value) {
        ao<V> multi;
        if (map.a(key)) {
            multi = map.d(key);
            if (multi != null) {
                multi.add(value);
            }
        } else {
            multi = new ao<>();
            multi.add(value);
            Unit unit = Unit.INSTANCE;
            map.j(key, multi);
        }
    }
}
