/*
 * Gson-mapped page of posts. Each private field is filled from the JSON key named in its
 * SerializedName annotation, and the getters and setters only pass values through.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsPageResponse {
    /**
     * The fields are boxed Long, Integer and List, so each stays null when its key is absent from
     * the JSON; callers must null-check them.
     */
    @SerializedName("momentInitialRequest")
    private Long mMomentInitialRequest;

    @SerializedName("nextPage")
    private Integer nextPage;

    @SerializedName("posts")
    private List<Post> postDTOs;

    @SerializedName("numberTotalRecords")
    private Integer totalRecords;

    public Long getMomentInitialRequest() {
        return mMomentInitialRequest;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public List<Post> getPostDTOs() {
        return postDTOs;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setMomentInitialRequest(Long mMomentInitialRequest) {
        this.mMomentInitialRequest = mMomentInitialRequest;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setPostDTOs(List<Post> postDTOs) {
        this.postDTOs = postDTOs;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Returns false whatever the page holds; no field is consulted.
     */
    public boolean hasLiveQuestions() {
        return false;
    }
}
