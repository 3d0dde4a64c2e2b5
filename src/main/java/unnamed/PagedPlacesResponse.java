/*
 * Holds one page of places as mapped by Gson from the JSON keys nextPage, noMoreData and places.
 * It offers plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedPlacesResponse {
    @SerializedName("nextPage")
    private Integer mNextPage;
    /**
     * Boxed types stay null when a key is absent, and unboxing a null getNoMoreData into a boolean
     * throws NullPointerException.
     */
    @SerializedName("noMoreData")
    private Boolean mNoMoreData;
    @SerializedName("places")
    private List<Place3> mPlaceDTOList;

    public Integer getNextPage() {
        return mNextPage;
    }

    public Boolean getNoMoreData() {
        return mNoMoreData;
    }

    public List<Place3> getPlaces() {
        return mPlaceDTOList;
    }

    public void setNextPage(Integer nextPage) {
        mNextPage = nextPage;
    }

    public void setNoMoreData(Boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setPlaces(List<Place3> placeDTOList) {
        mPlaceDTOList = placeDTOList;
    }
}
