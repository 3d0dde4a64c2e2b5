package unnamed;

/**
 * The result of following or unfollowing a place (PlaceRemoteDataSource's follow calls): the
 * request's code and error on BaseResponse, and the place with its new following state.
 */
public class FollowResult extends BaseResponse {
    public Place3 place;

    public Place3 getPlace() {
        return place;
    }

    public void setPlace(Place3 place) {
        this.place = place;
    }
}
