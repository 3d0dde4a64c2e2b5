package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.compositionContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

@OptIn(InternalComposeUiApi::class)
object WindowRecomposerPolicy {
    /**
     * Held in an AtomicReference so the factory can be swapped while other threads read it.
     */
    val recomposerFactory = AtomicReference(WindowRecomposerFactory.LifecycleAware)


    /**
     * Creates a [Recomposer] for [rootView], installs it on the view and launches a job in the
     * [GlobalScope] on the view's thread that uninstalls it again once it has shut down.
     */
    fun createAndInstallWindowRecomposer(rootView: View): Recomposer {
        val recomposer = recomposerFactory.get().createRecomposer(rootView)

        // Install
        rootView.compositionContext = recomposer

        // The handler is read here, so rootView needs to be attached; a detached view has no
        // handler.
        val recomposerHandler = rootView.handler

        // Clean up on the view's thread once the recomposer has shut down
        val unsetJob = GlobalScope.launch(
            recomposerHandler.asCoroutineDispatcher("windowRecomposer cleanup").immediate
        ) {
            try {
                recomposer.join()
            } finally {
                // Avoid clearing a composition that has installed a new recomposer
                if (rootView.compositionContext === recomposer) {
                    rootView.compositionContext = null // Unset
                }
            }
        }

        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // Fires once: the listener removes itself and cancels the cleanup job, so after
                // detach nothing clears compositionContext.
                v.removeOnAttachStateChangeListener(this)
                unsetJob.cancel()
            }

            override fun onViewAttachedToWindow(v: View) {
                // no-op
            }
        })

        return recomposer
    }
}
