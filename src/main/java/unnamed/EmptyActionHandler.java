/*
 * Supplies a shared do-nothing callback: invoke casts its argument to TextLayoutResult, checks
 * that it is non-null and returns Unit. TextInput uses INSTANCE as its default onTextLayout.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyActionHandler extends Lambda implements Function1 {
    public static final EmptyActionHandler INSTANCE = new EmptyActionHandler();

    public EmptyActionHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        handle((TextLayoutResult) o);
        return Unit.INSTANCE;
    }

    public final void handle(TextLayoutResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
