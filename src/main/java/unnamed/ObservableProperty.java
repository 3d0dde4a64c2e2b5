/*
 * Kotlin delegated property holding one value. setValue asks beforeChange, which allows every
 * change unless overridden, and only on true stores the new value and then calls afterChange with
 * the old and new values. getValue simply returns the stored value.
 */
package unnamed;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    private V value;

    public boolean beforeChange(KProperty<?> genericHolder, V v, V v2) {
        return true;
    }

    public abstract void afterChange(KProperty<?> genericHolder, V v, V v2);

    public ObservableProperty(V v) {
        this.value = v;
    }

    @Override
    public V getValue(Object obj, KProperty<?> genericHolder) {
        return this.value;
    }

    @Override
    public void setValue(Object obj, KProperty<?> genericHolder, V v) {
        V obj3 = this.value;
        if (beforeChange(genericHolder, obj3, v)) {
            this.value = v;
            afterChange(genericHolder, obj3, v);
        }
    }
}
