/*
 * Singleton front over ProfileRepository.INSTANCE that passes observer, refresh, clear and action
 * calls straight to it. getPictureUrl and hasNoPicture follow current user, then picture, then
 * URL, stopping at the first null.
 */
package unnamed;

public final class ProfilePictureManager
{
    public static final ProfilePictureManager INSTANCE = new ProfilePictureManager();

    public final ProfileRepository repository = ProfileRepository.INSTANCE;

    public void addObserver(UserPredicate observer)
    {
        this.repository.registerObserver(observer);
    }

    public void refresh()
    {
        this.repository.refresh();
    }

    public Person getCurrentUser()
    {
        return this.repository.getCurrentPerson();
    }

    public void clearUser()
    {
        this.repository.clear();
    }

    public void removeObserver(UserPredicate observer)
    {
        this.repository.unregisterObserver(observer);
    }

    public ResultStream<ActionResult> executeAction(UserAction action)
    {
        return this.repository.executeAction(action);
    }

    /**
     * Returns null when there is no user, no picture or no URL.
     */
    public final String getPictureUrl()
    {
        String pictureUrl = null;
        Person currentUser = getCurrentUser();
        if (currentUser != null) {
            ProfilePicture picture = currentUser.getPictureDTO();
            if (picture != null) {
                pictureUrl = picture.getUrl();
            }
        }
        return pictureUrl;
    }

    /**
     * Static, so it reads through INSTANCE; true when the user, picture or URL is null, or when
     * the URL is empty.
     */
    public static final boolean hasNoPicture()
    {
        CharSequence pictureUrl = null;
        Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        if (currentUser != null) {
            ProfilePicture picture = currentUser.getPictureDTO();
            if (picture != null) {
                pictureUrl = picture.getUrl();
            }
        }
        return pictureUrl == null || pictureUrl.length() == 0;
    }
}
