/*
 * Holds a context that may arrive later and hands it to registered listeners. The volatile field
 * and the copy-on-write set let threads read the context and change the listeners without extra
 * locking.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
  public final Set<OnContextAvailableListener> addListener = new CopyOnWriteArraySet<>();
  public volatile Context context;

  // A listener added after the context is set is notified right away.
  public void addListener(OnContextAvailableListener paramContextListener) {
    if (this.context != null)
      paramContextListener.onContextAvailable(this.context);
    // If the set already holds this listener, the add is ignored, but the immediate call above has
    // still happened.
    this.addListener.add(paramContextListener);
  }

  public void clearContext() {
    // Listeners are not told of the clear, and they stay registered for the next setContext.
    this.context = null;
  }

  public void setContext(Context paramContext) {
    this.context = paramContext;
    // The iterator walks a snapshot, so listeners added during the loop are skipped in this pass.
    Iterator<OnContextAvailableListener> itr = this.addListener.iterator();
    while (itr.hasNext()) {
      OnContextAvailableListener listener  = itr.next();
      listener.onContextAvailable(paramContext);
    }
  }

  public Context getContext() {
    return this.context;
  }

  public void removeListener(OnContextAvailableListener paramContextListener) {
    this.addListener.remove(paramContextListener);
  }
}
