/*
 * Supplies the default RecomposerFactory, which builds a recomposer for a root view through
 * Compose UI's lifecycle-aware window recomposer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Creates the recomposer for a root view through {@link WindowRecomposer_androidKt}.
 */
public final class DefaultRecomposerFactory implements RecomposerFactory {
    /**
     * Stateless shared instance that RecomposerFactory.Companion exposes as the default factory.
     */
    public static final DefaultRecomposerFactory INSTANCE = new DefaultRecomposerFactory();

    @Override
    public final Recomposer createRecomposer(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Passes an empty coroutine context, so no extra context elements are added.
        return WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(rootView, EmptyCoroutineContext.INSTANCE, null);
    }
}
