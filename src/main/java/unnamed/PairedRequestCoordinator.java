/*
 * Coordinates a primary and a secondary Glide request so they behave as one request toward a
 * parent coordinator. begin starts the secondary and then the primary. The primary's state alone
 * drives isRunning, isComplete and isCleared. The secondary may set an image only until the
 * primary has succeeded, and a primary success clears a secondary that is still unfinished. Every
 * state change holds the lock object supplied by the caller. setRequests must be called before any
 * other method, because they dereference both requests without null checks.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

public class PairedRequestCoordinator implements RequestCoordinator, Request {
    /**
     * Shared monitor supplied by the caller; all state reads and writes except setRequests and
     * isEquivalentTo synchronize on it.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    /**
     * Volatile because setRequests assigns the requests without taking the lock.
     */
    public volatile Request primary;
    public volatile Request secondary;
    public RequestCoordinator.RequestState primaryState;
    public RequestCoordinator.RequestState secondaryState;
    /**
     * True only while begin is running; clear resets it, so a clear reached during
     * secondary.begin() on the same thread stops the primary from starting.
     */
    public boolean beginInProgress;

    public PairedRequestCoordinator(Object obj, RequestCoordinator parent) {
        this.primaryState = RequestState.CLEARED;
        this.secondaryState = RequestState.CLEARED;
        this.lock = obj;
        this.parent = parent;
    }

    @Override
    public boolean isAnyResourceSet() {
        boolean result;
        synchronized (this.lock) {
            result = this.secondary.isAnyResourceSet() || this.primary.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (this.lock) {
            boolean result = false;
            // Only the primary may report status changes, and only while neither request has set a
            // resource yet.
            if (parentCanNotifyStatusChanged() && request.equals(this.primary) && !isAnyResourceSet()) {
                result = true;
            }
            return result;
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (this.lock) {
            boolean result = false;
            // The primary may always set its image, subject to the parent. The secondary may do so
            // only while the primary has not succeeded. Example: if the primary is RUNNING when
            // the secondary finishes, the secondary's image is allowed; a secondary result that
            // arrives after the primary reaches SUCCESS is refused.
            if (parentCanSetResource() && (request.equals(this.primary) || this.primaryState != RequestState.SUCCESS)) {
                result = true;
            }
            return result;
        }
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            // Both states go to CLEARED before the requests are cleared, and the secondary is
            // cleared before the primary.
            this.beginInProgress = false;
            RequestState clearedState = RequestState.CLEARED;
            this.primaryState = clearedState;
            this.secondaryState = clearedState;
            this.secondary.clear();
            this.primary.clear();
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Any request other than the primary counts as the secondary; its failure is only
            // recorded, and the parent is not told.
            if (!request.equals(this.primary)) {
                this.secondaryState = RequestState.FAILED;
                return;
            }
            this.primaryState = RequestState.FAILED;
            RequestCoordinator parent = this.parent;
            if (parent != null) {
                // The parent is told about this coordinator, not about the inner request that
                // failed.
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        // Runs without the lock. The primaries are compared with each other and the secondaries
        // with each other; a null request matches only another null.
        boolean result = false;
        if (!(request instanceof PairedRequestCoordinator)) {
            return false;
        }
        PairedRequestCoordinator that = (PairedRequestCoordinator) request;
        boolean primaryEquivalent;
        if (this.primary == null) {
            primaryEquivalent = that.primary == null;
        } else {
            primaryEquivalent = this.primary.isEquivalentTo(that.primary);
        }

        if (!primaryEquivalent) {
            return false;
        }

        boolean secondaryEquivalent;
        if (this.secondary == null) {
            secondaryEquivalent = that.secondary == null;
        } else {
            secondaryEquivalent = this.secondary.isEquivalentTo(that.secondary);
        }

        if (secondaryEquivalent) {
            result = true;
        }

        return result;
    }

    @Override
    public boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryState == RequestState.CLEARED;
        }
        return result;
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // Only a request equal to the secondary counts as the secondary here; any other
            // request, including an unknown one, is treated as the primary's success.
            if (request.equals(this.secondary)) {
                this.secondaryState = RequestState.SUCCESS;
                return;
            }
            this.primaryState = RequestState.SUCCESS;
            RequestCoordinator parent = this.parent;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
            // A secondary that has not yet succeeded or failed is cleared once the primary
            // succeeds; for example, a RUNNING secondary is cleared. secondaryState itself is left
            // as it was.
            if (!isDone(this.secondaryState)) {
                this.secondary.clear();
            }
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (this.lock) {
            RequestCoordinator root;
            if (this.parent != null) {
                // Walks up through the parents until it reaches the top coordinator.
                root = this.parent.getRoot();
            } else {
                root = this;
            }
            return root;
        }
    }

    @Override
    public void begin() {
        synchronized (this.lock) {
            this.beginInProgress = true;
            try {
                // The secondary starts unless the primary has already succeeded or the secondary
                // is already running; a PAUSED or CLEARED secondary is started again.
                if (!(this.primaryState == RequestState.SUCCESS || this.secondaryState == RequestState.RUNNING)) {
                    this.secondaryState = RequestState.RUNNING;
                    this.secondary.begin();
                }
                // The primary is skipped if a clear during secondary.begin() reset
                // beginInProgress, or if the primary is already running.
                if (!this.beginInProgress || this.primaryState == RequestState.RUNNING) {
                    this.beginInProgress = false;
                    return;
                }
                this.primaryState = RequestState.RUNNING;
                this.primary.begin();
            } finally {
                this.beginInProgress = false;
            }
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (this.lock) {
            // Only the primary may report being cleared, and not while it is paused.
            return parentCanNotifyCleared() && request.equals(this.primary) && this.primaryState != RequestState.PAUSED;
        }
    }

    @Override
    public boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryState == RequestState.SUCCESS;
        }
        return result;
    }

    @Override
    public boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryState == RequestState.RUNNING;
        }
        return result;
    }

    /**
     * These three helpers allow the action when there is no parent; otherwise the parent decides,
     * with this coordinator as the request.
     */
    public final boolean parentCanNotifyCleared() {
        return this.parent == null || this.parent.canNotifyCleared(this);
    }

    public final boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.canNotifyStatusChanged(this);
    }

    public final boolean parentCanSetResource() {
        return this.parent == null || this.parent.canSetImage(this);
    }

    /**
     * Not synchronized; call it before begin or any query method.
     */
    public void setRequests(Request first, Request second) {
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            RequestState pausedState;
            // Only a request that has not yet succeeded or failed is paused, so a finished request
            // keeps its state.
            if (!isDone(this.secondaryState)) {
                pausedState = RequestState.PAUSED;
                this.secondaryState = pausedState;
                this.secondary.pause();
            }
            if (!isDone(this.primaryState)) {
                pausedState = RequestState.PAUSED;
                this.primaryState = pausedState;
                this.primary.pause();
            }
        }
    }

    /**
     * A state is done once it has succeeded or failed.
     */
    public static boolean isDone(RequestState state) {
        return state == RequestState.SUCCESS || state == RequestState.FAILED;
    }
}
