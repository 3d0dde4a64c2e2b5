package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The base of SerialKind's closed set of states; only the marker constructor is called. */
public abstract class Kind {
    public Kind(DefaultConstructorMarker marker) {
    }
}
