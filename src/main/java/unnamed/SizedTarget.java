package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/** Base {@link ImageTarget} that reports a fixed width and height. */
public abstract class SizedTarget<T> implements Target<T> {
    /**
     * Checked in the constructor and reported unchanged by getSize.
     */
    public final int width;
    public final int height;

    /**
     * Set and read through setRequest and getRequest. Null when no request is attached.
     */
    @androidx.annotation.Nullable
    public Request request;

    /**
     * Creates a target that reports the given width and height.
     *
     * @param width The width passed to the size callback.
     * @param height The height passed to the size callback.
     */
    public SizedTarget(int width, int height) {
        // Invalid sizes fail here, so getSize can report them without checks.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + width
                            + " and height: "
                            + height);
        }
        this.width = width;
        this.height = height;
    }

    /** Creates a target that reports {@link Integer#MIN_VALUE} as width and height. */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /** This method does nothing. */
    @Override
    public void onLoadStarted(@androidx.annotation.Nullable Drawable placeholder) {
        // Do nothing.
    }

    /** This method does nothing. */
    @Override
    public void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    /** Immediately reports the width and height given in the constructor. */
    @Override
    public final void getSize(@androidx.annotation.NonNull SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    /**
     * getSize keeps no callback, so there is nothing to remove.
     */
    @Override
    public final void removeCallback(@androidx.annotation.NonNull SizeReadyCallback cb) {
        // Do nothing.
    }

    /** Does nothing by default. */
    @Override
    public void onDestroy() {
        // Do nothing.
    }

    /** Does nothing by default. */
    @Override
    public void onStart() {
        // Do nothing.
    }

    /** Does nothing by default. */
    @Override
    public void onStop() {
        // Do nothing.
    }

    @androidx.annotation.Nullable
    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void setRequest(@androidx.annotation.Nullable Request request) {
        this.request = request;
    }
}
