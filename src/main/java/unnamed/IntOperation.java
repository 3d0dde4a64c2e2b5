/*
 * Abstract holder for a two-argument integer function that is given at construction and read back
 * through getOperation. The second constructor and the empty Companion take a
 * DefaultConstructorMarker, ignore it and delegate to the one-argument constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IntOperation {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final Function2<Integer, Integer, Integer> operation;

    public IntOperation(Function2<? super Integer, ? super Integer, Integer> op2) {
        this.operation = (Function2<Integer, Integer, Integer>) op2;
    }

    public final Function2<Integer, Integer, Integer> getOperation() {
        return this.operation;
    }

    public /* synthetic */ IntOperation(Function2 op2, DefaultConstructorMarker $constructor_marker) {
        this(op2);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
