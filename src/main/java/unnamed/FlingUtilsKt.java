package unnamed;

import android.view.ViewConfiguration;

public final class FlingUtilsKt {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    /**
     * Keeps one fling spec per composition and rebuilds it only when the density changes or
     * nothing has been remembered yet.
     */
    public static final <T> Transformer<T> rememberFlingSpec(PacketSpec $composer, int $changed) {
        $composer.startReplaceableGroup(-903108490);

        DrawScope densityScope = $composer.consume(DensityLocals.getLocalDensity());
        Float density = densityScope.getDensity();
        $composer.startReplaceableGroup(-3686930);
        boolean invalid$iv = $composer.changed(density);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == PacketSpec.Companion.getEmpty()) {
            it$iv = WrapperKt.wrap(new FlingSpec(densityScope));
            $composer.updateRememberedValue(it$iv);
        }

        $composer.endReplaceableGroup();
        Transformer<T> spec = (Transformer) it$iv;
        $composer.endReplaceableGroup();
        return spec;
    }
}
