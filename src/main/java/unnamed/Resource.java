/*
 * Models the state of a value as one of three final subclasses: Success holding a possibly null
 * element, Loading holding a flag, and Failure holding a non-null Throwable. Each subclass has
 * value-based equals, hashCode and toString. The static factories forward to the shared Companion
 * instance, which builds a new object on every call.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Resource<T> {

    public Resource() {
    }

    /**
     * Marker overload that ignores its argument and runs the no-arg constructor.
     */
    public Resource(DefaultConstructorMarker marker) {
        this();
    }

    public final static class Success<T> extends Resource<T> {
        public final T element;

        public Success(T element) {
            this.element = element;
        }

        /**
         * The element is not checked, so Success(null) is valid; it then hashes to 0 and equals
         * any other Success holding null.
         */
        @Nullable
        public final T getElement() {
            return element;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Type arguments are erased, so Success values holding equal elements are equal
            // whatever T was declared as.
            if (!(o instanceof Success)) return false;
            Success<?> success = (Success<?>) o;
            if (!Intrinsics.areEqual(element, success.element))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return element == null ? 0 : element.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "Success(element=" + element + ")";
        }
    }

    public final static class Loading<T> extends Resource<T> {
        public final boolean loading;

        public Loading(boolean loading) {
            this.loading = loading;
        }

        public final boolean isLoading() {
            return loading;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading<?> loading1 = (Loading<?>) o;
            return loading == loading1.loading;
        }

        @Override
        public int hashCode() {
            // Loading(true) hashes to 1 and Loading(false) to 0, matching equality on the flag
            // alone.
            return loading ? 1 : 0;
        }

        @NonNull
        @Override
        public String toString() {
            return "Loading(loading=" + loading + ")";
        }
    }

    public final static class Failure<T> extends Resource<T> {
        public final Throwable throwable;

        public Failure(Throwable throwable) {
            // Rejecting null here lets hashCode call throwable.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @NonNull
        public final Throwable getThrowable() {
            return throwable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Failure)) return false;
            Failure<?> failure = (Failure<?>) o;
            // Throwable does not override equals, so two Failures are equal only when they wrap
            // the very same Throwable instance.
            if (!Intrinsics.areEqual(throwable, failure.throwable))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return throwable.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "Failure(throwable=" + throwable + ")";
        }
    }

    /**
     * Single instance shared by the static factories below.
     */
    public static final Companion Companion = new Companion();

    // The Kotlin view models call the factories on the class itself: Resource.loading(true).
    public static <T> Success<T> success(T element) {
        return Companion.success(element);
    }

    /**
     * Each call builds a new object: two loading(true) calls give distinct instances that are
     * still equal.
     */
    public static <T> Loading<T> loading(boolean loading) {
        return Companion.loading(loading);
    }

    public static <T> Failure<T> failure(Throwable throwable) {
        return Companion.failure(throwable);
    }
    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Success<T> success(T element) {
            return new Success<T>(element);
        }

        public final <T> Loading<T> loading(boolean loading) {
            return new Loading<T>(loading);
        }

        public final <T> Failure<T> failure(Throwable throwable) {
            // Checks for null before construction, so the failure is reported from the factory;
            // the Failure constructor checks again.
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            return new Failure<T>(throwable);
        }
    }
}
