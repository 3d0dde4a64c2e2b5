package unnamed;

import java.util.List;

/**
 * The result of a nearby or search places request as the place sources post it (ResponseFactory
 * builds it from the API body, the presenters from their loaders): code, message and paging on
 * BaseResponse, the page of places, the checked-in place and the trending list shown above them.
 */
public class NearbyResponse extends BaseResponse {
    public List<Place3> places;
    public Place3 checkInPlace;
    public Boolean privatePlaceCreationEnabled;
    public List<TrendingDto> trending;

    public List<Place3> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place3> places) {
        this.places = places;
    }

    public void setCheckInPlace(Place3 checkInPlace) {
        this.checkInPlace = checkInPlace;
    }

    public void setPrivatePlaceCreationEnabled(Boolean privatePlaceCreationEnabled) {
        this.privatePlaceCreationEnabled = privatePlaceCreationEnabled;
    }

    public List<TrendingDto> getTrending() {
        return trending;
    }

    public void setTrending(List<TrendingDto> trending) {
        this.trending = trending;
    }
}
