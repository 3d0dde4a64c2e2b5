/*
 * Abstract generic base whose second constructor ignores its marker argument and delegates to the
 * no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractGenericBase<T> {
    public AbstractGenericBase() {
    }

    public AbstractGenericBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
