package unnamed;

public final class LiveDataObserver implements Observer2 {
    public final MutableState state;

    public LiveDataObserver(MutableState mutableState1) {
        super();
        state = mutableState1;
    }

    @Override
    public final void onChanged(Object object) {
        // Each emitted value replaces the state value, so readers of the state recompose.
        state.setValue(object);
    }

}
