package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;

/**
 * Disposes the compose view's composition on each detach and ignores attach. It stays registered, so every
 * later detach disposes again.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AbstractComposeView attachableView;

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.attachableView.disposeComposition();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    public AttachStateListener(AbstractComposeView attachableView) {
        this.attachableView = attachableView;
    }
}
