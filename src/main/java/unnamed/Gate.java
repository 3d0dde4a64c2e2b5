/*
 * A latch on the object's own monitor. Threads block in await until open() sets the flag and wakes
 * them all. consume() closes it again and reports whether it had been open, so one caller can
 * claim each opening.
 */
package unnamed;

/**
 * Condition class using monitor locks.
 */
public class Gate {

    public final Clock monitor;

    public boolean   open;

    public Gate() {
        this(Clock.DEFAULT_CLOCK);
    }

    public Gate(Clock monitor) {
        this.monitor = monitor;
    }

    public synchronized void await() throws InterruptedException {
        while (!open) {
            wait();
        }
    }

    public synchronized void awaitUninterruptibly() {
        // Interrupts during the wait are recorded and the wait goes on until the gate opens.
        boolean wasInterrupted = false;
        while (!open) {
            try {
                wait();
            } catch (InterruptedException intEx) {
                wasInterrupted = true;
            }
        }

        // Restores the interrupt status that was swallowed while waiting, so callers can still see
        // it.
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean consume() {
        boolean prev = open;
        open = false;
        return prev;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /**
     * Returns true only for the call that changes the gate from closed to open. Woken waiters
     * recheck the flag in their loops.
     */
    public synchronized boolean open() {
        boolean changed = false;
        if (!open) {
            changed = true;
            open = true;
            this.notifyAll();
        }
        return changed;
    }

}
