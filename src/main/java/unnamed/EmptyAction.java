package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Receiver lambda that does nothing.
public final class EmptyAction extends Lambda implements Function1 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        accept((ReceiverScope) obj);
        return Unit.INSTANCE;
    }

    public final void accept(ReceiverScope $receiver) {
        // Only checks the receiver is not null; the lambda otherwise does nothing.
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
    }
}
