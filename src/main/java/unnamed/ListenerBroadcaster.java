package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches messages to registered listeners.
 */
public class ListenerBroadcaster extends BasePresenter3 implements ListenerHost {

    /**
     * The list stays null until the first addListener call, so every method checks for null first.
     */
    public List<ProgressListener> listeners;


    /**
     * Sends a message to every registered listener.
     *
     * @param message message passed to the listeners
     */
    @Override
    public void dispatchMessage(final String message) {
        // Dispatching before any listener is registered does nothing.
        if (null != listeners) {
            // A listener that adds or removes listeners while being called will change the list
            // during the loop.
            for (ProgressListener listener : listeners) {
                listener.onMessage(message);
            }
        }
    }

    /**
     * Registers a listener, creating the list on first use.
     *
     * @param listener listener to add
     */
    @Override
    public void addListener(ProgressListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<ProgressListener>();
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(ProgressListener listener) {
        if (null != listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void dispatchUpdate(final String updateStatus) {
        if (null != listeners) {
            for (ProgressListener listener : listeners) {
                listener.onUpdate(updateStatus);
            }
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing keeps the list object, so listeners added after destroy are still stored and
        // called.
        if (null != listeners) {
            listeners.clear();
        }
    }
}
