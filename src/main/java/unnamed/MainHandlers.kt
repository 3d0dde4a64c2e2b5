package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null when handler creation throws, so callers must handle a missing main handler.
     */
    val mainHandler: HandlerDispatcher? = try
        { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }
    catch (e: Throwable)
        { null }

    /**
     * Returns a handler for the given looper.
     * @param looper The looper on which it will execute
     * @param allowAsync Whether to create an asynchronous handler where the platform offers one
     */
    private fun createHandler(looper: Looper, allowAsync: Boolean): Handler {
        // Async handlers skip sync barriers, so their messages are not held back waiting for
        // vsync.
        if (allowAsync) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Called reflectively, although createAsync is public from API 28.
                    return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as
                        Handler
                }
                // Below API 28 the async flag is only reachable through a hidden constructor
                val constructor: Constructor<Handler>
                try {
                    constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                } catch (noSuchMethodError: NoSuchMethodException) {
                    // Without the hidden constructor, fall back to an ordinary synchronous
                    // handler.
                    return Handler(looper)
                }

                // Arguments are looper, no callback, and async true.
                return constructor.newInstance(looper, null, true)
            }
        }

        return Handler(looper)
    }

    fun wrapHandler(handler: Handler, hint: String?): HandlerDispatcher {
        return handler.asCoroutineDispatcher(hint)
    }
}
