package unnamed;

/**
 * When run, passes itself and timeMillis to DelayUtils.scheduleResume and hands the result to
 * cancelCoroutine.
 */
public final class DelayedCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public DelayedCoroutine(long timeMillis, Continuation<? super U> uncompleted) {
        super(uncompleted.getContext(), uncompleted);
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        this.cancelCoroutine(DelayUtils.scheduleResume(timeMillis, this));
    }

    // appends timeMillis to the name of this coroutine
    @Override
    public String nameString() {
        return super.nameString() + '(' + "timeMillis=" + timeMillis + ')';
    }
}
