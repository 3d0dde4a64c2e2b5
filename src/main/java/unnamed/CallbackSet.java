package unnamed;

/**
 * Six optional callbacks on an Event2. Any of them may be null.
 */
public final class CallbackSet {
    /**
     * Companion object for creating [CallbackSet] objects.
     */
    public static final class Companion {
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

        public Companion(tqd $constructor_marker) {
            this();
        }
    }

    /**
     * A mask of 0 clears no callback.
     */
    public static final int NONE = 0;
    public static final CallbackSet DEFAULT;

    public static final CallbackSet.Companion Companion;
    public final ppd<Event2, jld> onLoading;
    public final ppd<Event2, jld> onSuccess;
    public final ppd<Event2, jld> onError;
    public final ppd<Event2, jld> onEmpty;
    public final ppd<Event2, jld> onCancel;
    public final ppd<Event2, jld> onFinish;


    public final ppd<Event2, jld> getOnLoading() {
        return this.onLoading;
    }

    public final ppd<Event2, jld> getOnSuccess() {
        return this.onSuccess;
    }

    public final ppd<Event2, jld> getOnError() {
        return this.onError;
    }

    public final ppd<Event2, jld> getOnEmpty() {
        return this.onEmpty;
    }

    public final ppd<Event2, jld> getOnCancel() {
        return this.onCancel;
    }

    public final ppd<Event2, jld> getOnFinish() {
        return this.onFinish;
    }

    /**
     * The casts only narrow the generic bound: a function accepting any supertype of Event2 also
     * accepts Event2.
     */
    public CallbackSet(ppd<? super Event2, jld> onLoading,
                       ppd<? super Event2, jld> onSuccess,
                       ppd<? super Event2, jld> onError,
                       ppd<? super Event2, jld> onEmpty,
                       ppd<? super Event2, jld> onCancel,
                       ppd<? super Event2, jld> onFinish) {
        this.onLoading = (ppd<Event2, jld>) onLoading;
        this.onSuccess = (ppd<Event2, jld>) onSuccess;
        this.onError = (ppd<Event2, jld>) onError;
        this.onEmpty = (ppd<Event2, jld>) onEmpty;
        this.onCancel = (ppd<Event2, jld>) onCancel;
        this.onFinish = (ppd<Event2, jld>) onFinish;
    }

    // Each set bit of the mask replaces the matching callback with null
    public CallbackSet(ppd onLoading, ppd onSuccess, ppd onError, ppd onEmpty, ppd onCancel, ppd onFinish,
                       int mask, tqd $constructor_marker) {
        // Bits: 1 onLoading, 2 onSuccess, 4 onError, 8 onEmpty, 0x10 onCancel, 0x20 onFinish. For
        // example, mask 5 nulls onLoading and onError.
        this((mask & 1) != 0 ? null : onLoading, (mask & 2) != 0 ? null : onSuccess,
                (mask & 4) != 0 ? null : onError, (mask & 8) != 0 ? null : onEmpty,
                (mask & 0x10) != 0 ? null : onCancel, (mask & 0x20) != 0 ? null : onFinish);
    }


    static {
        // Created before DEFAULT; getDefault returns DEFAULT.
        Companion = new CallbackSet.Companion((tqd) null);
        // 63 is 0x3F, so all six bits are set and every callback is null.
        DEFAULT = new CallbackSet((ppd) null, (ppd) null, (ppd) null, (ppd) null, (ppd) null, (ppd) null, 63, (tqd) null);
    }
}
