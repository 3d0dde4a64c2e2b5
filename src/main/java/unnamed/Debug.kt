package unnamed

/** A call trace in the debug log: logs the class and method that called trace(). */
object Debug {
    fun trace() {
        val caller = Throwable().stackTrace.getOrNull(1) ?: return
        Logger.debug("${caller.className}.${caller.methodName}", this)
    }
}
