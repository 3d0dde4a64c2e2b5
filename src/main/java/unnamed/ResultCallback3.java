package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Receives a GifDrawable on success or a String on failure.
 */
public interface ResultCallback3
{
    void onSuccess(GifDrawable drawableResult);

    void onError(String result);
}
