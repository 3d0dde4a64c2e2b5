package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;

/**
 * Creates a {@link Recomposer} for a root view.
 */
public interface RecomposerFactory {
    /**
     * Gives access to the default factory through the interface.
     */
    Companion companion = Companion.INSTANCE;

    Recomposer createRecomposer(View rootView);

    /**
     * Holds the default {@link RecomposerFactory}.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Defaults to DefaultRecomposerFactory, which builds the recomposer from the root view's
         * window.
         */
        public static final RecomposerFactory DefaultFactory = DefaultRecomposerFactory.INSTANCE;

        public final RecomposerFactory getDefaultFactory() {
            return DefaultFactory;
        }
    }
}
