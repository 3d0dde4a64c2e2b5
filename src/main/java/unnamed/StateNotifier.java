/*
 * Base for a data source that keeps a list of TransferListener objects and the DataSpec currently
 * open, and passes transfer events on to them. The calls must come in this order: notifyDetach,
 * then setCurrentValue, then notifyChange any number of times, then notifyRelease. notifyChange
 * and notifyRelease read the spec stored by setCurrentValue, and notifyRelease clears it. Every
 * event passes the resettable flag as the listener's boolean argument.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

public abstract class StateNotifier implements DataSource {

    public final boolean resettable;

    public DataSpec value;

    public final ArrayList<TransferListener> observers;

    /**
     * observerCount tracks the list size and bounds every notification loop.
     */
    public int observerCount;

    public StateNotifier(boolean resettable) {
        this.resettable = resettable;
        this.observers = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(TransferListener observer) {
        Assertions.checkNotNull(observer);
        // Duplicate listeners are ignored, so each listener receives an event once.
        if (this.observers.contains(observer)) {
            return;
        }
        this.observers.add(observer);
        ++this.observerCount;
    }


    /**
     * Passes flags to each listener through onBytesTransferred. It needs a spec already stored by
     * setCurrentValue.
     */
    public final void notifyChange(int flags) {
        DataSpec value = (DataSpec) Util.castNonNull(this.value);
        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onBytesTransferred(this, value, this.resettable, flags);
        }
    }

    public final void notifyRelease() {
        DataSpec value = (DataSpec) Util.castNonNull(this.value);

        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onTransferEnd(this, value, this.resettable);
        }

        // Clearing the spec means a later notifyChange or notifyRelease needs a new
        // setCurrentValue first.
        this.value = null;
    }


    public final void notifyDetach(DataSpec response) {
        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            // Runs before any spec is stored, so it uses the spec passed in and leaves value
            // untouched.
            this.observers.get(i).onTransferInitializing(this, response, this.resettable);
        }
    }

    public final void setCurrentValue(DataSpec value) {
        // The spec is stored before the listeners are told, and later notifyChange and
        // notifyRelease calls reuse it.
        this.value = value;
        int i = 0;
        for (int n = this.observerCount; i < n; ++i) {
            this.observers.get(i).onTransferStart(this, value, this.resettable);
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Uses the DataSource interface's default implementation.
        return DataSource.super.getResponseHeaders();
    }
}
