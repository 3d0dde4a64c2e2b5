package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PUT v1/users/match/multi (UserApi.updateMatchingMulti): the typed text or the keys to
 * match, and for one section's "see all" its matching type and see-all key, with the page wanted.
 */
public class MatchingMultiRequest {
    @SerializedName("matchingValues")
    private String matchingValues;
    @SerializedName("matchingType")
    private String matchingType;
    @SerializedName("seeAllKey")
    private String seeAllKey;
    @SerializedName("page")
    private int page;
    @SerializedName("limit")
    private int limit;

    public String getMatchingValues() {
        return matchingValues;
    }

    public void setMatchingValues(String matchingValues) {
        this.matchingValues = matchingValues;
    }

    public String getMatchingType() {
        return matchingType;
    }

    public void setMatchingType(String matchingType) {
        this.matchingType = matchingType;
    }

    public String getSeeAllKey() {
        return seeAllKey;
    }

    public void setSeeAllKey(String seeAllKey) {
        this.seeAllKey = seeAllKey;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
