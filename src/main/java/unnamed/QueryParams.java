package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging state of a list request: the page to ask for next and its size, whether a request is
 * under way, and whether the server said there is no more data. Screens keep one per list and
 * subclasses add their own filters.
 */
public class QueryParams implements Parcelable {
    private Integer page = 1;
    private int limit = 20;
    private boolean loading;
    private boolean noMoreData;
    // A next page is being asked for (its rows are appended, not shown in place of the list).
    private boolean loadMore;
    private Integer totalRecords;
    private String after;
    private String before;
    private Boolean keepForNHrs;
    private Long momentInitialRequest;
    private String query;
    protected String sortBy;
    protected String sortType;

    public QueryParams() {
    }

    protected QueryParams(Parcel in) {
        page = (Integer) in.readValue(Integer.class.getClassLoader());
        limit = in.readInt();
        loading = in.readInt() != 0;
        noMoreData = in.readInt() != 0;
        totalRecords = (Integer) in.readValue(Integer.class.getClassLoader());
        after = in.readString();
        before = in.readString();
        keepForNHrs = (Boolean) in.readValue(Boolean.class.getClassLoader());
        momentInitialRequest = (Long) in.readValue(Long.class.getClassLoader());
        sortBy = in.readString();
        sortType = in.readString();
        query = in.readString();
        filter = in.readString();
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    /** Cursor of the next page, for cursor-paged lists. */
    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public Boolean getKeepForNHrs() {
        return keepForNHrs;
    }

    public void setKeepForNHrs(Boolean keepForNHrs) {
        this.keepForNHrs = keepForNHrs;
    }

    /** When the first page was asked for, so later pages see the same snapshot. */
    public Long getMomentInitialRequest() {
        return momentInitialRequest;
    }

    public void setMomentInitialRequest(Long momentInitialRequest) {
        this.momentInitialRequest = momentInitialRequest;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * The list's filter value (the poll participants' "filter" query), null when unfiltered.
     */
    public String filter;

    public String getFilter() {
        return filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(page);
        dest.writeInt(limit);
        dest.writeInt(loading ? 1 : 0);
        dest.writeInt(noMoreData ? 1 : 0);
        dest.writeValue(totalRecords);
        dest.writeString(after);
        dest.writeString(before);
        dest.writeValue(keepForNHrs);
        dest.writeValue(momentInitialRequest);
        dest.writeString(sortBy);
        dest.writeString(sortType);
        dest.writeString(query);
        dest.writeString(filter);
    }

    public static final Creator<QueryParams> CREATOR = new Creator<QueryParams>() {
        @Override
        public QueryParams createFromParcel(Parcel in) {
            return new QueryParams(in);
        }

        @Override
        public QueryParams[] newArray(int size) {
            return new QueryParams[size];
        }
    };
}
