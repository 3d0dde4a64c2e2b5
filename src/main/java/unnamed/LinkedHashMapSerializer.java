/*
 * A kotlinx.serialization map serializer that collects entries into a LinkedHashMap, so decoded
 * maps keep their insertion order. The descriptor is built once from the key and value
 * descriptors. toBuilder reuses a map that is already a LinkedHashMap and copies any other, and
 * toResult returns the builder itself with no copy.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serializer for {@link LinkedHashMap} maps.
 */
public final class LinkedHashMapSerializer<K, V>
        extends MapLikeSerializer<K, V, Map<K, ? extends V>, LinkedHashMap<K, V>> {
    public final ElementDescriptor descriptor;

    public LinkedHashMapSerializer(KSerializer<K> kSerializer, KSerializer<V> vSerializer) {
        // The serializers reach the base constructor before they are checked for null here.
        super(kSerializer, vSerializer, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(kSerializer, "kSerializer");
        Intrinsics.checkNotNullParameter(vSerializer, "vSerializer");
        // Built once in the constructor, so getDescriptor returns the same object every time.
        this.descriptor = (ElementDescriptor)(new LinkedHashMapDescriptor(kSerializer.getDescriptor(), vSerializer.getDescriptor()));
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public LinkedHashMap<K, V> builder() {
        return new LinkedHashMap();
    }

    @Override
    public int builderSize(LinkedHashMap<K, V> linkedhashMap) {
        Intrinsics.checkNotNullParameter(linkedhashMap, "<this>");
        return linkedhashMap.size();
    }

    @Override
    public LinkedHashMap<K, V> toBuilder(Map<K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        LinkedHashMap builder;
        // When the input is already a LinkedHashMap, that same map becomes the builder, so
        // anything added to the builder also changes the caller's map.
        if (map instanceof LinkedHashMap) {
            builder = (LinkedHashMap)map;
        } else {
            builder = null;
        }

        if (builder == null) {
            // Copying keeps the source map's iteration order and leaves the source untouched.
            builder = new LinkedHashMap(map);
        }

        return (LinkedHashMap)builder;
    }

    @Override
    public void checkCapacity(LinkedHashMap<K, V> linkedhashMap, int i) {
        // Does nothing: a LinkedHashMap grows on its own, so the size hint i is ignored.
        Intrinsics.checkNotNullParameter(linkedhashMap, "<this>");
    }

    @Override
    public Map<K, V> toResult(LinkedHashMap<K, V> linkedhashMap) {
        Intrinsics.checkNotNullParameter(linkedhashMap, "<this>");
        // The builder is returned as the result without a copy.
        return (Map)linkedhashMap;
    }
}
