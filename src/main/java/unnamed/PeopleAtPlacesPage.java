/*
 * Gson data holder for one page of users, along with the initial request value, next page number
 * and a no-more-data flag, each mapped from the JSON key named in its annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeopleAtPlacesPage {
    @SerializedName("initialRequest")
    private Long mInitialRequest;
    @SerializedName("nextPage")
    private Integer mNextPage;
    @SerializedName("noMoreData")
    private Boolean mNoMoreData;
    @SerializedName("users")
    private List<UserProfile2> mPeopleAtPlaceDTOS;

    public PeopleAtPlacesPage() {
    }

    public Long getInitialRequest() {
        return this.mInitialRequest;
    }

    public void setInitialRequest(Long l) {
        this.mInitialRequest = l;
    }

    public Boolean getNoMoreData() {
        return this.mNoMoreData;
    }

    public void setNoMoreData(Boolean bool) {
        this.mNoMoreData = bool;
    }

    public List<UserProfile2> getPeopleAtPlaceDTOS() {
        return this.mPeopleAtPlaceDTOS;
    }

    public void setPeopleAtPlaceDTOS(List<UserProfile2> list) {
        this.mPeopleAtPlaceDTOS = list;
    }

    public Integer getNextPage() {
        return this.mNextPage;
    }

    public void setNextPage(Integer num) {
        this.mNextPage = num;
    }
}
