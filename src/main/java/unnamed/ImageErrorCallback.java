/*
 * Handles a failed picture load for one row. It resets the picture to a fixed image resource and
 * shows the camera image again, undoing what bind hid before loading.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ImageErrorCallback extends Lambda implements Function1 {
    public final NearbyItemViewBinding binding;

    /**
     * This is the generic entry point Kotlin calls; it casts the argument to Throwable and returns
     * Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ImageErrorCallback(NearbyItemViewBinding nearbyItemViewBinding) {
        super(1);
        this.binding = nearbyItemViewBinding;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        this.binding.pictureImage.setImageResource(17170445);
        this.binding.cameraImage.setVisibility(View.VISIBLE);
    }
}
