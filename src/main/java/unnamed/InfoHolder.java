package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class InfoHolder {
    public final UnaryFunction<SessionInfo, Unit> info;

    public InfoHolder(UnaryFunction<? super SessionInfo, Unit> infoCallback) {
        Intrinsics.checkNotNullParameter(infoCallback, "info");
        // The unchecked cast narrows the callback type; it stays sound because the callback only
        // receives SessionInfo values.
        this.info = (UnaryFunction<SessionInfo, Unit>) infoCallback;
    }

}
