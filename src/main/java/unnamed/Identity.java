package unnamed;

/**
 * The work id of a media batch saved for upload (the key of its WorkMedia row): a new one on every
 * call, from the clock in seconds, or one past the last handed out.
 */
public enum Identity {
    CURRENT;

    private int last;

    public synchronized int getId() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        last = Math.max(last + 1, now);
        return last;
    }
}
