/*
 * Abstract media3 Buffer subclass that adds priority and duration fields and an execute hook, plus
 * a listener interface that receives the finished task.
 */
package unnamed;

import androidx.media3.decoder.Buffer;

public abstract class Task3 extends Buffer {
    public int priority;
    public long duration;

    public abstract void execute();

    public interface Listener<S extends Task3> {
        public void onDone(S task);
    }
}
