/*
 * Read-only Map of string keys to SerialWrapper values, serialized through JsonObjectSerializer.
 * Every read goes to the content map given to the constructor: the Map lookups first reject keys
 * or values of the wrong type, then call typed helpers that delegate to content. Each mutating Map
 * method overridden here throws UnsupportedOperationException. toString renders JSON-like object
 * text, using EntryFormatter for each entry.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonObjectSerializer;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

@Serializable(with = JsonObjectSerializer.class)
public final class JsonObject2 extends SerialWrapper implements Map<String, SerialWrapper>, KMappedMarker {
    public static final Companion Companion = new Companion(null);
    public final Map<String, SerialWrapper> content;

    public JsonObject2(Map<String, ? extends SerialWrapper> content) {
        super(null);
        Intrinsics.checkNotNullParameter(content, "content");
        // The map is kept by reference, not copied, so changes made through the caller's map stay
        // visible here.
        this.content = (Map<String, SerialWrapper>) content;
    }

    @Override
    public final boolean containsKey(Object key) {
        // Null or non-String keys return false here, before hasKey is reached, whose null check
        // would otherwise throw.
        if (!(key instanceof String)) {
            return false;
        }
        return hasKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Null or non-SerialWrapper values return false without reaching hasValue and its null
        // check.
        if (!(value instanceof SerialWrapper)) {
            return false;
        }
        return hasValue((SerialWrapper) value);
    }

    @Override
    public final Set<Map.Entry<String, SerialWrapper>> entrySet() {
        return getEntries();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the backing map with other directly, so equality follows content's equals and a
        // plain Map with the same entries can match. hashCode below also uses content, which keeps
        // the two consistent.
        return Intrinsics.areEqual(this.content, other);
    }

    @Override
    public final SerialWrapper get(Object key) {
        // Same filter as containsKey: null or non-String keys give null instead of reaching
        // getByKey.
        if (!(key instanceof String)) {
            return null;
        }
        return getByKey((String) key);
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getCount();
    }

    @Override
    public String toString() {
        // Joins the entries with commas between braces. The limit is -1, so the "..." truncation
        // text is never used. An empty map yields {}, and two entries yield {first,second}, with
        // each part produced by EntryFormatter.
        return CollectionsKt.joinToString(this.content.entrySet(), ",", "{", "}", -1, "...", EntryFormatter.instance::invoke);
    }

    @Override
    public final Collection<SerialWrapper> values() {
        return getValues();
    }

    @Override
    public SerialWrapper compute(String key, BiFunction<? super String, ? super SerialWrapper, ? extends SerialWrapper> block) {
        // Mutation is refused here and in each other overridden mutator below, whatever the
        // arguments.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public SerialWrapper computeIfAbsent(String key, Function<? super String, ? extends SerialWrapper> defaultValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public SerialWrapper computeIfPresent(String key, BiFunction<? super String, ? super SerialWrapper, ? extends SerialWrapper> remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Typed helpers behind containsKey, containsValue and get; they require non-null arguments and
     * delegate to content.
     */
    public boolean hasKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.content.containsKey(key);
    }

    public boolean hasValue(SerialWrapper value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.content.containsValue(value);
    }

    public SerialWrapper getByKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.content.get(key);
    }

    @Override
    public boolean isEmpty() {
        return this.content.isEmpty();
    }

    /**
     * These return content's own collections; entrySet, keySet, size and values above route
     * through them.
     */
    public Set<Map.Entry<String, SerialWrapper>> getEntries() {
        return this.content.entrySet();
    }

    public Set<String> getKeys() {
        return this.content.keySet();
    }

    public int getCount() {
        return this.content.size();
    }

    public Collection<SerialWrapper> getValues() {
        return this.content.values();
    }

    @Override
    public SerialWrapper merge(String key, SerialWrapper value, BiFunction<? super SerialWrapper, ? super SerialWrapper, ? extends SerialWrapper> remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public SerialWrapper put(String key, SerialWrapper value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map<? extends String, ? extends SerialWrapper> from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public SerialWrapper putIfAbsent(String key, SerialWrapper value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public SerialWrapper remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction<? super String, ? super SerialWrapper, ? extends SerialWrapper> function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public SerialWrapper replace(String key, SerialWrapper value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(String key, SerialWrapper oldValue, SerialWrapper newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Empty companion; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
