/*
 * Serializes kotlin Pair values by handing the key and value serializers to the s7e superclass and
 * building a matching descriptor from them. The descriptor is created once in the constructor
 * through SerialDescriptorFactory.b with a PairDescriptorBuilder callback and returned by every
 * getDescriptor call; a(key, value) produces the result by passing both parts to PairFactory.a.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes Pair as a class named "kotlin.Pair" with two elements, "first" and "second".
 */
public final class PairSerializer<K, V> extends s7e<K, V, Pair<? extends K, ? extends V>> {

    public final ElementDescriptor descriptor;

    /**
     * Runs against the descriptor builder, calling SerialDescriptorBuilder.b for "first" with the
     * key serializer's descriptor before "second" with the value serializer's, so that order is
     * fixed.
     */
    public static final class PairDescriptorBuilder extends Lambda implements UnaryFunction {
        public final KSerializer $keySerializer;
        public final KSerializer $valueSerializer;

        public PairDescriptorBuilder(KSerializer kSerializer, KSerializer kSerializer2) {
            super(1);
            this.$keySerializer = kSerializer;
            this.$valueSerializer = kSerializer2;
        }

        public final void invoke(SerialDescriptorBuilder serialDescriptorBuilder) {
            Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
            SerialDescriptorBuilder.b(serialDescriptorBuilder, "first", this.$keySerializer.getDescriptor(), null, false, 12, null);
            SerialDescriptorBuilder.b(serialDescriptorBuilder, "second", this.$valueSerializer.getDescriptor(), null, false, 12, null);
        }

        /**
         * Bridges the untyped function call: the argument is cast to SerialDescriptorBuilder,
         * throwing ClassCastException otherwise, and Unit.INSTANCE is returned as the function
         * result.
         */
        @Override
        public Object invoke(Object obj) {
            invoke((SerialDescriptorBuilder) obj);
            return Unit.INSTANCE;
        }
    }

    public PairSerializer(KSerializer<K> kSerializer, KSerializer<V> kSerializer2) {
        super(kSerializer, kSerializer2, null);
        Intrinsics.checkNotNullParameter(kSerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(kSerializer2, "valueSerializer");
        this.descriptor = SerialDescriptorFactory.b("kotlin.Pair", new ElementDescriptor[0], new PairDescriptorBuilder(kSerializer, kSerializer2));
    }

    @Override
    public Pair<K, V> a(K key, V value) {
        return PairFactory.a(key, value);
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }
}
