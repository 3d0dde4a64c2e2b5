package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches messages to registered listeners.
 */
public class ListenerBroadcaster extends BasePresenter6 implements ListenerHost {

    /**
     * The list stays null until the first onPlaceSelected call, so every method checks for null first.
     */
    public List<ProgressListener> listeners;


    /**
     * Sends a message to every registered listener.
     *
     * @param message message passed to the listeners
     */
    @Override
    public void search(final String message) {
        // Dispatching before any listener is registered does nothing.
        if (null != listeners) {
            // A listener that adds or removes listeners while being called will change the list
            // during the loop.
            for (ProgressListener listener : listeners) {
                listener.onQuerySubmitted(message);
            }
        }
    }

    /**
     * Registers a listener, creating the list on first use.
     *
     * @param listener listener to add
     */
    @Override
    public void onPlaceSelected(ProgressListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<ProgressListener>();
        }
        listeners.add(listener);
    }

    @Override
    public void onPlaceChanged(ProgressListener listener) {
        if (null != listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void filter(final String updateStatus) {
        if (null != listeners) {
            for (ProgressListener listener : listeners) {
                listener.onQueryChanged(updateStatus);
            }
        }
    }

    @Override
    public void init() {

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
