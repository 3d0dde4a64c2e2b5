package unnamed;

/**
 * Receives a DrawableResult on success or a String on failure.
 */
public interface ResultCallback3
{
    void onSuccess(DrawableResult drawableResult);

    void onError(String result);
}
