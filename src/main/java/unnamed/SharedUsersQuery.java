package unnamed;

/**
 * One page of a place's share-with list (v1/places/sharewith/{endPoint}): the list's path
 * segment, the page, its size and the filter.
 */
public class SharedUsersQuery {
    public String endPoint;
    public int page;
    public int limit;
    public String filter;

    public String getEndPoint() {
        return endPoint;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public String getFilter() {
        return filter;
    }
}
