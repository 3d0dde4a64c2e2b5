/*
 * Hands one fixed value to the component framework: each call to create returns the object given
 * at construction and ignores the container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstanceComponentFactory<T> implements ComponentFactory<T> {
    public final T value;

    public InstanceComponentFactory(final T value) {
        this.value = value;
    }

    @Override
    public T create(final ComponentContainer container) {
        return this.value;
    }
}
