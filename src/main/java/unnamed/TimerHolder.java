package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * The messenger tab's timers, one holder per kind (HomeMessengerPresenter cancels kind 1 when the
 * tab attaches and kind 0 when it is destroyed). A kind's holder is made on first use and kept;
 * cancel stops the kind's timer, if one runs, and forgets it.
 */
public class TimerHolder {

    private final Map<Integer, TimerHolder> kinds = new HashMap<>();
    private Timer timer;

    public synchronized TimerHolder forKind(int kind) {
        TimerHolder holder = kinds.get(kind);
        if (holder == null) {
            holder = new TimerHolder();
            kinds.put(kind, holder);
        }
        return holder;
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
