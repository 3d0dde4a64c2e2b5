/*
 * Represents a channel operation result as a plain Object. Any value that is not a Failed instance
 * is a success, the shared Failed instance marks failure, and Closed is a failure carrying an
 * optional cause. Static helpers inspect the raw value directly, while box and unbox wrap it in a
 * Result whose equality and hash follow the wrapped value. Companion builds the three kinds of
 * value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> {
    public static final Result.Companion Companion = new Result.Companion((DefaultConstructorMarker)null);
    /**
     * Failed does not override equals, so separate Failed instances compare unequal; the helpers
     * here test with instanceof instead.
     */
    public static final Result.Failed failed = new Result.Failed();
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static final Result.Failed getFailed() {
        return failed;
    }

    /**
     * Only a Closed value yields a cause. Successes, a plain Failed and a Closed without cause all
     * give null.
     */
    public static final Throwable exceptionOrNull(Object value) {
        Result.Closed closed = value instanceof Result.Closed ? (Result.Closed)value : null;
        Throwable cause;
        if (closed != null) {
            cause = closed.cause;
        } else {
            cause = null;
        }

        return cause;
    }

    public static final Object getOrNull(Object value) {
        // Closed extends Failed, so a closed value also gives null.
        return value instanceof Result.Failed ? null : value;
    }

    public static final Object getOrThrow(Object value) {
        try {
            if (!(value instanceof Result.Failed)) {
                return value;
            }
            // Reached only for failures: a Closed cause is rethrown as is, while a plain Failed or
            // a Closed with no cause becomes IllegalStateException.
            if (value instanceof Result.Closed) {
                Throwable cause = ((Result.Closed)value).cause;
                if (cause != null) {
                    throw cause;
                }
            }
            throw new IllegalStateException(("Trying to call 'getOrThrow' on a failed channel result: " + value).toString());
        } catch (Throwable thrown) {
            // The catch also receives the IllegalStateException above and rethrows it unchanged,
            // so callers see the original throwable, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean isClosed(Object value) {
        return value instanceof Result.Closed;
    }

    public static final boolean isSuccess(Object value) {
        return !(value instanceof Result.Failed);
    }

    public static String valueToString(Object value) {
        // Closed prints its own form, and other values print wrapped; for example, 5 gives
        // Value(5).
        return value instanceof Result.Closed ? ((Result.Closed)value).toString() : "Value(" + value + ")";
    }

    @Override
    public String toString() {
        return valueToString(this.value);
    }

    public static final Result box(Object value) {
        return new Result<>(value);
    }

    /**
     * Values are kept unwrapped, so create and the Companion factories return the raw value, not a
     * Result.
     */
    public static <T> Object create(Object value) {
        return value;
    }

    /**
     * Only another boxed Result can be equal, compared by its unboxed value; box(5) equals box(5)
     * but not the raw 5.
     */
    public static boolean valueEquals(Object value, Object other) {
        if (!(other instanceof Result)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, ((Result)other).unbox())) {
            return false;
        }
        return true;
    }

    public static int valueHashCode(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(this.value, other);
    }

    @Override
    public int hashCode() {
        return valueHashCode(this.value);
    }

    public final Object unbox() {
        return this.value;
    }

    // Rethrows any throwable without it being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    public static final class Closed extends Result.Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            // Closed values are equal when their causes are equal, so two Closed(null) values
            // match.
            return other instanceof Result.Closed && Intrinsics.areEqual(cause, ((Result.Closed)other).cause);
        }

        @Override
        public int hashCode() {
            Throwable cause = this.cause;
            return cause != null ? cause.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Closed(" + cause + ")";
        }
    }

    public static final class Companion {
        public Companion() {}

        public final <E> Object closed(Throwable cause) {
            return Result.create(new Result.Closed(cause));
        }

        public final <E> Object failed() {
            // Returns the shared singleton, not a new instance.
            return Result.create(Result.getFailed());
        }

        public final <E> Object success(E value) {
            return Result.create(value);
        }

        /**
         * Used by the static Companion field; delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
