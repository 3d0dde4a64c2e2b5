/*
 * Compose focus-event modifier element that passes each FocusState it receives to the stored
 * callback, while the inspector-info callback goes to the InfoHolder superclass. The
 * Modifier.Element methods delegate to FocusEventModifier.DefaultImpls, so the node acts as a
 * single element when modifier chains are folded, tested or joined.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifier;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FocusEventNode extends InfoHolder implements FocusEventModifier {

    public final UnaryFunction<FocusState, Unit> onFocusEvent;

    public FocusEventNode(UnaryFunction<? super FocusState, Unit> focusChanged, UnaryFunction<? super InspectorInfo, Unit> unaryFunction) {
        super(unaryFunction);
        // The cast only narrows the wildcard so the callback can be stored and invoked with a
        // FocusState.
        this.onFocusEvent = (UnaryFunction<FocusState, Unit>) focusChanged;
    }

    @Override
    public void onFocusEvent(FocusState focusState) {
        this.onFocusEvent.invoke(focusState);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return FocusEventModifier.DefaultImpls.foldOut(this, initial, operation);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return FocusEventModifier.DefaultImpls.foldIn(this, initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return FocusEventModifier.DefaultImpls.any(this, predicate);
    }

    @Override
    public Modifier then(Modifier modifier) {
        return FocusEventModifier.DefaultImpls.then(this, modifier);
    }
}
