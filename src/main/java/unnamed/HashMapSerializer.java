/*
 * Serializes maps as HashMaps through the shared map-like serializer base, which drives building
 * through builder, builderSize, toBuilder and toResult; the descriptor is built once in the
 * constructor from the key and value descriptors.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.util.HashMap;
import java.util.Map;

public final class HashMapSerializer<K, V> extends MapLikeSerializer<K, V, Map<K, ? extends V>, HashMap<K, V>> {
    public final SerialDescriptor descriptor;

    public HashMapSerializer(KSerializer<K> kSerializer, KSerializer<V> vSerializer) {
        super(kSerializer, vSerializer, null);
        descriptor = new HashMapClassDesc(kSerializer.getDescriptor(), vSerializer.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public HashMap<K, V> builder() {
        return new HashMap<>();
    }

    @Override
    public int builderSize(HashMap<K, V> map) {
        return map.size();
    }

    @Override
    public HashMap<K, V> toBuilder(Map<K, ? extends V> map) {
        HashMap<K, V> hashMap = map instanceof HashMap ? (HashMap<K, V>) map : null;
        // A map that already is a HashMap is used as the builder itself, so later writes go into
        // the caller's map; any other map is copied into a new HashMap.
        return hashMap == null ? new HashMap<>(map) : hashMap;
    }

    @Override
    public void checkCapacity(HashMap<K, V> map, int size) {
        /* Do nothing */
    }

    @Override
    public Map<K, V> toResult(HashMap<K, V> map) {
        return map;
    }
}
