package unnamed;

/**
 * The pages of another user's pictures (DataSyncApi.getOtherPictures by the user's id): the
 * full-screen viewer opened from a user's profile (tab 854) loads the pages after the ones shown.
 */
public final class TimelineLoader extends ContentPagesLoader {

    public void load(String userId) {
        run(repository().getOtherPictures(userId, request, codes()));
    }
}
