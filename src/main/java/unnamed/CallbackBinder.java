package unnamed;

public final class CallbackBinder {
    /**
     * Replaces any earlier supplier on the host; no null check is done.
     */
    public static void setCallback(CallbackHost host, ValueSupplier<HostCallback> callback){
        host.callback = callback;
    }

}
