/*
 * Tracks image-loading requests and starts, pauses, restarts or clears them as a group.
 * allRequests holds requests weakly, so a request no longer referenced elsewhere drops out of the
 * set. pendingRequests holds strong references to requests held back while paused. isPaused
 * decides whether runRequest and restartRequests begin a request at once or queue it.
 * resumeRequests clears the flag, begins every request in allRequests that is neither complete nor
 * running, and empties the pending list. Loops walk a snapshot of the set, so removeRequest can
 * change the set during iteration.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public final Set<Request> allRequests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    public final List<Request> pendingRequests = new ArrayList<>();

    public boolean isPaused;

    /** Starts tracking the given request. */
    public void runRequest(@androidx.annotation.NonNull Request request) {
        allRequests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            // A request run while paused is cleared and added to pendingRequests, which keeps it
            // strongly reachable. resumeRequests later begins it because it is still in
            // allRequests.
            request.clear();
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    /**
     * Stops tracking the given request and clears it. Returns {@code true} if the request was
     * tracked or is {@code null}, otherwise {@code false}.
     */
    public boolean removeRequest(Request request) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = allRequests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        for (Request request : Util.getSnapshot(allRequests)) {
            removeRequest(request);
        }

        pendingRequests.clear();
    }

    public void pauseAllRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(allRequests)) {
            // Unlike pauseRunningRequests, this also clears completed requests, and it clears
            // running requests instead of pausing them.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseRunningRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(allRequests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (Request request : Util.getSnapshot(allRequests)) {
            if (request.isComplete() || request.isCleared()) {
                continue;
            }
            request.clear();
            if (!isPaused) {
                request.begin();
            } else {
                pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        isPaused = false;
        for (Request request : Util.getSnapshot(allRequests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + allRequests.size() + ", isPaused=" + isPaused + "}";
    }
}
