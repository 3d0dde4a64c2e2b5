/*
 * Holds a ChatItem and its own DefaultContentStore; schedule(delay) asks that store to schedule
 * the item after the delay.
 */
package unnamed;

public class TimerController {

    public ChatItem clock;
    public ContentStore scheduler;


    public TimerController(ChatItem clock) {
        this.clock = clock;
        scheduler = new DefaultContentStore();
    }

    public void schedule(long delay) {
        scheduler.scheduleAfter(clock, delay);
    }
}
