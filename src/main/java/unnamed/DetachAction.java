/*
 * A function that, when invoked, unregisters one AttachStateListener from one compose view and
 * returns Unit. Invoking it stops that view from disposing its composition on detach.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.ui.platform.AbstractComposeView;

public final class DetachAction extends Lambda implements Function0 {
    public final AbstractComposeView view;
    public final AttachStateListener listener;

    @Override
    public Object invoke() {
        this.removeListener();
        return Unit.INSTANCE;
    }

    public final void removeListener() {
        this.view.removeOnAttachStateChangeListener(listener);
    }

    public DetachAction(AbstractComposeView view, AttachStateListener listener) {
        // Passing 0 to the Kotlin Lambda base declares the function's arity as zero parameters.
        super(0);
        this.view = view;
        this.listener = listener;
    }
}
