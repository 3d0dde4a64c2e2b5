/*
 * Declares a way to give a compose view dispose-on-detach behaviour and receive a function that
 * undoes it. Default registers a new AttachStateListener on the view and returns a DetachAction
 * bound to that same view and listener. Invoking the returned function therefore removes exactly
 * that registration and leaves any other listeners in place.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for a view being detached; the returned function removes the listener again.
 */
public interface ViewAttachObserver {
    Companion COMPANION = Companion.INSTANCE;

    Function0<Unit> observe(AbstractComposeView view);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    final class Default implements ViewAttachObserver {
        public static final ViewAttachObserver.Default INSTANCE = new ViewAttachObserver.Default();

        @Override
        public Function0<Unit> observe(AbstractComposeView view) {
            Intrinsics.checkNotNullParameter(view, "view");
            AttachStateListener listener = new AttachStateListener(view);
            view.addOnAttachStateChangeListener(listener);
            return new DetachAction(view, listener);
        }
    }
}
