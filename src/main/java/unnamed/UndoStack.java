/*
 * Applier that keeps a stack of earlier nodes. down pushes the current node and moves to the given
 * one, up pops back to the previous node, and clear empties the stack, returns to the initial node
 * and then calls onReset. Calls to up must not outnumber calls to down since the last clear.
 */
package unnamed;

import androidx.compose.runtime.Applier;

import java.util.ArrayList;
import java.util.List;

public abstract class UndoStack<T> implements Applier<T> {

    public final T initial;
    public final List<T> history;

    public T current;

    public UndoStack(T initial) {
        this.initial = initial;
        this.history = new ArrayList<>();
        this.current = initial;
    }

    @Override
    public T getCurrent() {
        return current;
    }

    @Override
    public final void clear() {
        history.clear();
        setCurrent(initial);

        onReset();
    }

    @Override
    public void onBeginChanges() {
        Applier.DefaultImpls.onBeginChanges(this);
    }

    @Override
    public void down(T modifiedObject) {
        history.add(getCurrent());
        setCurrent(modifiedObject);
    }

    @Override
    public void onEndChanges() {
        Applier.DefaultImpls.onEndChanges(this);
    }

    @Override
    public void up() {
        // Calling up with an empty history throws IllegalStateException.
        if (!history.isEmpty()) {
            setCurrent(history.remove(history.size() - 1));
        } else {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public abstract void onReset();

    public final T getInitial() {
        return initial;
    }

    public void setCurrent(T value) {
        current = value;
    }
}
