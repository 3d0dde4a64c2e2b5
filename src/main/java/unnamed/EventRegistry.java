/*
 * Registers progress listeners, each paired with the Handler whose thread receives its callbacks.
 * ListenerList keeps the pairs in a copy-on-write list, so a notify pass iterates a snapshot while
 * listeners are added or removed. Each notification is posted to the holder's Handler rather than
 * called directly. A holder is marked released when it is removed, so notify passes that check it
 * afterwards skip it.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.util.Assertions;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface EventRegistry {
    void addListener(Handler handler, ProgressListener progressListener);

    ViewEventListener getCounters();

    void removeListener(ProgressListener progressListener);

    public interface ProgressListener {
        void onProgress(int i, long j, long j2);

        public final class ListenerList {
            public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList();

            public static final class ListenerHolder {
                public final Handler handler;
                public final ProgressListener listener;
                /**
                 * Set by release on removal. A notify pass still iterating an older snapshot
                 * checks it before posting.
                 */
                public boolean released;

                public ListenerHolder(Handler handler, ProgressListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }

                public void release() {
                    this.released = true;
                }
            }

            public void addListener(Handler handler, ProgressListener listener) {
                Assertions.checkNotNull(handler);
                Assertions.checkNotNull(listener);
                // Removing first means adding the same listener twice leaves one entry, bound to
                // the newer handler.
                removeListener(listener);
                this.listeners.add(new ListenerHolder(handler, listener));
            }

            public void notifyListeners(final int event, final long position, final long size) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    final ListenerHolder holder = (ListenerHolder) iterator.next();
                    if (!holder.released) {
                        // The released flag is checked only when posting, so a callback already
                        // posted still runs after removal.
                        holder.handler.post(new Runnable() {
                            public void run() {
                                holder.listener.onProgress(event, position, size);
                            }
                        });
                    }
                }
            }

            public void removeListener(ProgressListener listener) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    ListenerHolder holder = (ListenerHolder) iterator.next();
                    // Matches by identity, not equals.
                    if (holder.listener == listener) {
                        holder.release();
                        this.listeners.remove(holder);
                    }
                }
            }
        }
    }
}
