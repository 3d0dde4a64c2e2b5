package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShardedHashMap<K, V> extends ShardedMapBase<K, V, K> {
    public ShardedHashMap(ShardedMapBuilder<K, V> builder) {
        super(builder, createShards(builder));
    }

    private static <K, V> Shard[] createShards(ShardedMapBuilder<K, V> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Shard[] shards = new Shard[8];
        for (int i = 0; i < 8; i++) {
            shards[i] = new ShardImpl<>();
        }
        return shards;
    }
}
