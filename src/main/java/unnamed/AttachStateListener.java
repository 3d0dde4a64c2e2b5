package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * Forwards each detach to the AttachableView and ignores attach. It stays registered, so every
 * later detach calls detach again.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AttachableView attachableView;

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.attachableView.detach();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    public AttachStateListener(AttachableView attachableView) {
        this.attachableView = attachableView;
    }
}
