package unnamed;

/**
 * The answer of a profile pictures request (a page of pictures, a delete): the result, or the
 * text to show when it failed.
 */
public interface ProfilePicturesListener {

    void onSuccess(ItemDetails details);

    void onFailure(String uiError);
}
