/*
 * Abstract base with a no-argument constructor and a marker-taking constructor that delegates to
 * it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ReflectionBase {
    public ReflectionBase() {
    }

    public ReflectionBase(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
