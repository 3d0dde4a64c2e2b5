package unnamed;

import kotlin.Unit;

/**
 * Forwards each focus change to the first callback. The second callback goes to the superclass
 * unchanged.
 */
public final class FocusEventNode extends InfoHolder implements FocusEventModifier {

    public final UnaryFunction<ActivatableState, Unit> onFocusEvent;

    public FocusEventNode(UnaryFunction<? super ActivatableState, Unit> focusChanged, UnaryFunction<? super SessionInfo, Unit> unaryFunction) {
        super(unaryFunction);
        // The cast drops the wildcard, and the callback is only ever invoked with an
        // ActivatableState.
        this.onFocusEvent = (UnaryFunction<ActivatableState, Unit>) focusChanged;
    }

    @Override
    public void onFocusChanged(ActivatableState focusState) {
        this.onFocusEvent.invoke(focusState);
    }

    /**
     * Folding, any and then keep the interface's default behaviour.
     */
    @Override
    public <R> R foldOut(R initial, Function2Type<? super Modifier.Element, ? super R, ? extends R> operation) {
        return FocusEventModifier.DefaultImpls.foldOut(this, initial, operation);
    }

    @Override
    public <R> R foldIn(R initial, Function2Type<? super R, ? super Modifier.Element, ? extends R> operation) {
        return FocusEventModifier.DefaultImpls.foldIn(this, initial, operation);
    }

    @Override
    public boolean any(UnaryFunction<? super Modifier.Element, Boolean> predicate) {
        return FocusEventModifier.DefaultImpls.any(this, predicate);
    }

    @Override
    public Modifier then(Modifier modifier) {
        return FocusEventModifier.DefaultImpls.then(this, modifier);
    }
}
