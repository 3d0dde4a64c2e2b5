package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Object value;

    /**
     * Constructs an instance of the {@link ConstantFunction}.
     * @param function the value that everything maps to
     */
    public ConstantFunction(Object function) {
        super(1);
        this.value = function;
    }

    /**
     * Returns the single value, whatever the argument.
     * @param ignored param
     * @return {@link #value}
     */
    @Override
    public final Object invoke(Object ignored) {
        // Returns the same reference for any argument, including null. The value itself may be
        // null.
        return value;
    }
}
