/*
 * Holds six nullable callbacks, each taking a KeyboardActionScope and returning Unit, in final
 * fields with plain getters. Instances are built either directly or through the mask constructor,
 * which nulls out chosen arguments. The static initializer creates the nested Companion first and
 * then DEFAULT, and Companion.getDefault hands out that one shared instance.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Six optional callbacks on an KeyboardActionScope. Any of them may be null.
 */
public final class CallbackSet {
    /**
     * Companion object for creating [CallbackSet] objects.
     */
    public static final class Companion {
        /**
         * Has no state; it only exposes the shared DEFAULT instance.
         */
        public Companion() {
        }

        /**
         * Returns an unmodifiable [CallbackSet] with all callbacks set to `null`.
         *
         * @return the default empty callback set.
         */
        public final CallbackSet getDefault() {
            return CallbackSet.DEFAULT;
        }

        /**
         * Overload taking a Kotlin marker argument that is never read; it simply delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final int NONE = 0;
    /**
     * Built in the static block with mask 63 (binary 111111), so all six bits are set and every
     * callback is null whatever the arguments.
     */
    public static final CallbackSet DEFAULT;

    /**
     * Assigned before DEFAULT in the static block, so getDefault can reach DEFAULT through it once
     * class initialization finishes.
     */
    public static final CallbackSet.Companion Companion;
    public final Function1<KeyboardActionScope, Unit> onLoading;
    public final Function1<KeyboardActionScope, Unit> onSuccess;
    public final Function1<KeyboardActionScope, Unit> onError;
    public final Function1<KeyboardActionScope, Unit> onEmpty;
    public final Function1<KeyboardActionScope, Unit> onCancel;
    public final Function1<KeyboardActionScope, Unit> onFinish;


    public final Function1<KeyboardActionScope, Unit> getOnLoading() {
        return this.onLoading;
    }

    public final Function1<KeyboardActionScope, Unit> getOnSuccess() {
        return this.onSuccess;
    }

    public final Function1<KeyboardActionScope, Unit> getOnError() {
        return this.onError;
    }

    public final Function1<KeyboardActionScope, Unit> getOnEmpty() {
        return this.onEmpty;
    }

    public final Function1<KeyboardActionScope, Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function1<KeyboardActionScope, Unit> getOnFinish() {
        return this.onFinish;
    }

    /**
     * The casts only narrow the generic bound: a function accepting any supertype of KeyboardActionScope also
     * accepts KeyboardActionScope.
     */
    public CallbackSet(Function1<? super KeyboardActionScope, Unit> onLoading,
                       Function1<? super KeyboardActionScope, Unit> onSuccess,
                       Function1<? super KeyboardActionScope, Unit> onError,
                       Function1<? super KeyboardActionScope, Unit> onEmpty,
                       Function1<? super KeyboardActionScope, Unit> onCancel,
                       Function1<? super KeyboardActionScope, Unit> onFinish) {
        this.onLoading = (Function1<KeyboardActionScope, Unit>) onLoading;
        this.onSuccess = (Function1<KeyboardActionScope, Unit>) onSuccess;
        this.onError = (Function1<KeyboardActionScope, Unit>) onError;
        this.onEmpty = (Function1<KeyboardActionScope, Unit>) onEmpty;
        this.onCancel = (Function1<KeyboardActionScope, Unit>) onCancel;
        this.onFinish = (Function1<KeyboardActionScope, Unit>) onFinish;
    }

    // Each set bit of the mask replaces the matching callback with null
    public CallbackSet(Function1 onLoading, Function1 onSuccess, Function1 onError, Function1 onEmpty, Function1 onCancel, Function1 onFinish,
                       int mask, DefaultConstructorMarker $constructor_marker) {
        // Bit values: 1 onLoading, 2 onSuccess, 4 onError, 8 onEmpty, 0x10 onCancel, 0x20
        // onFinish. For example, mask 5 (1 + 4) nulls onLoading and onError and keeps the other
        // four arguments; mask 0 keeps all six. The marker argument is ignored.
        this((mask & 1) != 0 ? null : onLoading, (mask & 2) != 0 ? null : onSuccess,
                (mask & 4) != 0 ? null : onError, (mask & 8) != 0 ? null : onEmpty,
                (mask & 0x10) != 0 ? null : onCancel, (mask & 0x20) != 0 ? null : onFinish);
    }


    static {
        Companion = new CallbackSet.Companion((DefaultConstructorMarker) null);
        // Passing 63 with null arguments gives the all-null set; the casts choose this
        // eight-argument overload.
        DEFAULT = new CallbackSet((Function1) null, (Function1) null, (Function1) null, (Function1) null, (Function1) null, (Function1) null, 63, (DefaultConstructorMarker) null);
    }
}
