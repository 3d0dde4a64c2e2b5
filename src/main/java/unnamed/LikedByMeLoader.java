package unnamed;

import io.reactivex.Observable;

/**
 * Loads, twenty a page, the people the user liked (the user repository's getLikedByMe:
 * GET v1/users/likepeople/meliked), with LikedMeLoader's paging and callback.
 */
public class LikedByMeLoader extends LikedMeLoader {

    @Override
    public Observable<ApiResponse2> request(QueryParams params, EventCodeResult codes) {
        return ClientProvider.getClient().getUserRepository().getLikedByMe(params, codes);
    }
}
