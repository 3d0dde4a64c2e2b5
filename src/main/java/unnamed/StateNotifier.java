package unnamed;

import androidx.media3.common.util.Assertions;
import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the current Response and forwards each lifecycle step to the registered observers, passing
 * resettable along every time.
 */
public abstract class StateNotifier implements Request {

    public final boolean resettable;

    public Response value;

    public final ArrayList<ViewEventListener> observers;

    public int observerCount;

    public StateNotifier(boolean resettable) {
        this.resettable = resettable;
        this.observers = new ArrayList(1);
    }

    @Override
    public final void addObserver(ViewEventListener observer) {
        Assertions.checkNotNull(observer);
        // Adding the same observer twice is ignored, so observerCount stays equal to the list
        // size.
        if (this.observers.contains(observer)) {
            return;
        }
        this.observers.add(observer);
        ++this.observerCount;
    }


    public final void notifyChange(int flags) {
        // Throws if no value has been set.
        Response value = (Response) ArrayUtil.requireNonNull(this.value);
        int i = 0;
        // The bound is read once, so an observer added during notification is not called in this
        // round.
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onUpdate(this, value, this.resettable, flags);
        }
    }

    public final void notifyRelease() {
        Response value = (Response) ArrayUtil.requireNonNull(this.value);

        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onStop(this, value, this.resettable);
        }

        // Cleared only after every observer has been told, so they still receive the old value.
        this.value = null;
    }


    /**
     * Passes the given response instead of the stored value, and leaves the stored value
     * unchanged.
     */
    public final void notifyDetach(Response response) {
        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onPause(this, response, this.resettable);
        }
    }

    public final void setCurrentValue(Response value) {
        // Stored before notifying, so an observer reading the current value sees the new one.
        this.value = value;
        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onStart(this, value, this.resettable);
        }
    }

    @Override
    public Map toAttributeMap() {
        return RequestDefaults.toAttributeMap(this);
    }
}
