/*
 * Abstract base carrying fields shared by server responses: a status code and message, paging
 * state in several forms (page numbers, before/after cursors, a total count, a no-more-data flag
 * and an initial-request timestamp), an error body, permissions and an opaque passenger object.
 * Every field is public and is also reached through a getter or setter, so both routes read and
 * write the same state. Only the metadata and paging blocks carry explicit JSON keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BaseResponse {
    /**
     * A primitive int, so it reads 0 when never set, while the boxed fields below stay null until
     * assigned.
     */
    public int mCode;
    public String mMessage;

    public Integer mNextPage;

    public String mBefore;
    public String mAfter;

    public Long mMomentInitialRequest;

    /**
     * Boxed, so null means unset; unboxing getNoMoreData() into a boolean throws
     * NullPointerException in that case.
     */
    public Boolean mNoMoreData;

    public Integer mCurrentPage;

    public Integer mTotalRecords;

    public ApiError mBodyResponse;

    public Object mPassenger;

    public List<Permission> mPermissions;

    /**
     * The page blocks of a paged API response: the record count and the before/after cursors.
     */
    @SerializedName("metadata")
    public PageMetadata mMetadata;

    /**
     * Cursor block read from the "paging" key; it is held apart from mBefore and mAfter, and
     * nothing here copies its values into them.
     */
    @SerializedName("paging")
    public CursorResponse mPaging;

    public PageMetadata getMetadata() {
        return mMetadata;
    }

    public CursorResponse getPaging() {
        return mPaging;
    }

    public List<Permission> getPermissions() {
        return mPermissions;
    }

    public ApiError getBodyResponse() {
        return mBodyResponse;
    }

    public Object getPassenger() {
        return mPassenger;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Integer getNextPage() {
        return mNextPage;
    }

    public String getBefore() {
        return mBefore;
    }

    public String getAfter() {
        return mAfter;
    }

    public Long getMomentInitialRequest() {
        return mMomentInitialRequest;
    }

    public Boolean getNoMoreData() {
        return mNoMoreData;
    }

    public void setPermissions(List<Permission> permissions) {
        mPermissions = permissions;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setNextPage(Integer nextPage) {
        this.mNextPage = nextPage;
    }

    public void setBefore(String before) {
        this.mBefore = before;
    }

    public void setAfter(String after) {
        this.mAfter = after;
    }

    public void setMomentInitialRequest(Long momentInitialRequest) {
        this.mMomentInitialRequest = momentInitialRequest;
    }

    public void setNoMoreData(Boolean noMoreData) {
        this.mNoMoreData = noMoreData;
    }

    public void setPassenger(Object passenger) {
        this.mPassenger = passenger;
    }

    public void setBodyResponse(ApiError bodyResponse) {
        this.mBodyResponse = bodyResponse;
    }

    public Integer getTotalRecords() {
        return mTotalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.mTotalRecords = totalRecords;
    }

    public void setCurrentPage(Integer currentPage) {
        this.mCurrentPage = currentPage;
    }
}
