/*
 * Coordinates two Glide requests under a shared lock, a primary full request and a thumb request
 * that serves as a fallback: begin starts only the full request, a full failure starts the thumb
 * request, and the parent hears of every success but only of the thumb's failure. setRequests must
 * be called before begin or clear, since those dereference both requests. The parent coordinator,
 * when present, also gates image setting and notifications.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

public final class PairRequestCoordinator implements RequestCoordinator, Request {
    public final Object requestLock;

    public final RequestCoordinator parent;

    public volatile Request fullRequest;

    public volatile Request thumbRequest;

    public RequestState fullState;

    public RequestState thumbState;

    /**
     * Both states start CLEARED, so isCleared is true and isRunning false until begin.
     */
    public PairRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        this.fullState = RequestState.CLEARED;
        this.thumbState = RequestState.CLEARED;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    public void setRequests(Request full, Request thumb) {
        this.fullRequest = full;
        this.thumbRequest = thumb;
    }

    @Override
    public void begin() {
        synchronized (this.requestLock) {
            // Repeated begin calls while the full request is already running do nothing; the thumb
            // request is never started here.
            if (this.fullState != RequestState.RUNNING) {
                this.fullState = RequestState.RUNNING;
                this.fullRequest.begin();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this.requestLock) {
            this.fullState = RequestState.CLEARED;
            // The full request is cleared unconditionally, the thumb one only if it left CLEARED,
            // so a thumb that never started is not cleared.
            this.fullRequest.clear();
            if (this.thumbState != RequestState.CLEARED) {
                this.thumbState = RequestState.CLEARED;
                this.thumbRequest.clear();
            }

        }
    }

    @Override
    public void pause() {
        synchronized (this.requestLock) {
            if (this.fullState == RequestState.RUNNING) {
                this.fullState = RequestState.PAUSED;
                this.fullRequest.pause();
            }

            if (this.thumbState == RequestState.RUNNING) {
                this.thumbState = RequestState.PAUSED;
                this.thumbRequest.pause();
            }

        }
    }

    @Override
    public boolean isRunning() {
        synchronized (this.requestLock) {
            return this.fullState == RequestState.RUNNING || this.thumbState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (this.requestLock) {
            return this.fullState == RequestState.CLEARED && this.thumbState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (this.requestLock) {
            // Complete as soon as either request succeeds, so a thumb success after a full failure
            // counts.
            return this.fullState == RequestState.SUCCESS || this.thumbState == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (this.requestLock) {
            return this.fullRequest.isAnyResourceSet() || this.thumbRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        // Only another pair coordinator can match, and both halves must be equivalent.
        if (!(other instanceof PairRequestCoordinator)) return false;
        final PairRequestCoordinator requestCoordinator = (PairRequestCoordinator) other;
        return this.fullRequest.isEquivalentTo(requestCoordinator.fullRequest) && this.thumbRequest.isEquivalentTo(requestCoordinator.thumbRequest);
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (this.requestLock) {
            return this.parentCanSetImage() && this.isRequestValid(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (this.requestLock) {
            return this.parentCanNotifyStatusChanged() && this.isRequestValid(request);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (this.requestLock) {
            return this.parentCanNotifyCleared() && this.isRequestValid(request);
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (this.requestLock) {
            if (request.equals(this.fullRequest)) {
                this.fullState = RequestState.SUCCESS;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = RequestState.SUCCESS;
            }

            if (this.parent != null) {
                this.parent.onRequestSuccess(this);
            }

        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (this.requestLock) {
            // Any request other than the thumb one is treated as the full request. Trace: the full
            // request fails, becomes FAILED and the thumb request begins without telling the
            // parent; if the thumb then fails too, both are FAILED and the parent gets
            // onRequestFailed.
            if (!request.equals(this.thumbRequest)) {
                this.fullState = RequestState.FAILED;
                if (this.thumbState != RequestState.RUNNING) {
                    this.thumbState = RequestState.RUNNING;
                    this.thumbRequest.begin();
                }

                return;
            }

            this.thumbState = RequestState.FAILED;
            if (this.parent != null) {
                this.parent.onRequestFailed(this);
            }

        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (this.requestLock) {
            // Walks up through parents to the topmost coordinator; without a parent this object is
            // the root.
            return this.parent != null ? this.parent.getRoot() : this;
        }
    }

    /**
     * A missing parent never blocks; here these three helpers are called only while requestLock is
     * held.
     */
    public final boolean parentCanSetImage() {
        return this.parent == null || this.parent.canSetImage(this);
    }

    public final boolean parentCanNotifyCleared() {
        return this.parent == null || this.parent.canNotifyCleared(this);
    }

    public final boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.canNotifyStatusChanged(this);
    }

    /**
     * The full request is always allowed to set images and notify; the thumb request is allowed
     * only after the full one FAILED, so a running or successful full request keeps the thumb from
     * showing.
     */
    public final boolean isRequestValid(Request request) {
        return request.equals(this.fullRequest) || this.fullState == RequestState.FAILED && request.equals(this.thumbRequest);
    }
}
