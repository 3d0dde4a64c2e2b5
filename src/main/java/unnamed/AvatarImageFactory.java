/*
 * Static helpers that build ImageRequest values for avatars by handing their arguments unchanged
 * to the matching ImageRequest.Companion builder. The methods keep no state, so each call returns
 * whatever that builder returns. They cover square, aspect-ratio square, tagged, full-screen and
 * resource-backed requests.
 */
package unnamed;

public final class AvatarImageFactory {
    public static ImageRequest aspectRatioSquare(int size, String url, float ratio) {
        return ImageRequest.Companion.buildAspectRatioSquareRequest(size, url, ratio);
    }

    public static ImageRequest aspectRatioSquareWithTag(int size, String url, float ratio, String tag) {
        // Same request as aspectRatioSquare, but the builder also receives the tag, which is the
        // only difference between the two methods.
        return ImageRequest.Companion.buildAspectRatioSquareRequest(size, url, ratio, tag);
    }

    public static ImageRequest fullScreen(int width, int height, String url, float ratio) {
        ImageRequest res = ImageRequest.Companion.buildFullScreenRequest(width, height, url, ratio);

        return res;
    }

    public static ImageRequest square(int size, String url) {
        return ImageRequest.Companion.buildSquareRequest(size, url);
    }

    /**
     * Builds from resource ids rather than a URL, and passes defaultResId along as the second id.
     */
    public static ImageRequest squareResource(int resid, int defaultResId) {
        return ImageRequest.Companion.buildSquareResourceRequest(resid, defaultResId);
    }
}
