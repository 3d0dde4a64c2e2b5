/*
 * Carries the paging query for a places detail list. Its fixed part is the distance scope, page
 * size, owner and id; its mutable part is the paging state (page, first-request time, end-of-data
 * and load-more flags), which setters update between requests. equals, hashCode and toString cover
 * all eight fields, so two queries are equal only when their paging state also matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAtPlacesDetailQueryParam {
    public final LocationScope filterByDistance;
    public final int limit;
    /**
     * Unlike limit, this field is mutable. Changing it also changes equals and hashCode, so an
     * instance changed while it is a hash key can no longer be found.
     */
    public int page;
    public Long initialRequestMillis;
    public final String ownerId;
    public final String fsId;
    public boolean noMoreData;
    public boolean loadMore;

    public ContentAtPlacesDetailQueryParam(LocationScope filterByDistance, int limit, int page, Long initialRequestMillis, String ownerId, String fsId, boolean noMoreData, boolean loadMore) {
        // These checks throw on a null scope, owner or id; only initialRequestMillis may be null.
        Intrinsics.checkNotNullParameter(filterByDistance, "filterByDistance");
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(fsId, "fsId");
        this.filterByDistance = filterByDistance;
        this.limit = limit;
        this.page = page;
        this.initialRequestMillis = initialRequestMillis;
        this.ownerId = ownerId;
        this.fsId = fsId;
        this.noMoreData = noMoreData;
        this.loadMore = loadMore;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentAtPlacesDetailQueryParam)) {
            return false;
        }
        ContentAtPlacesDetailQueryParam other = (ContentAtPlacesDetailQueryParam) o;
        // filterByDistance is compared by reference, not by equals.
        if (this.filterByDistance != other.filterByDistance) {
            return false;
        }
        if (this.limit != other.limit) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        // areEqual treats two nulls as equal, so two queries with no initial request time still
        // match.
        if (!Intrinsics.areEqual(this.initialRequestMillis, other.initialRequestMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fsId, other.fsId)) {
            return false;
        }
        if (this.noMoreData != other.noMoreData) {
            return false;
        }
        return this.loadMore == other.loadMore;
    }

    public final LocationScope getFilterByDistance() {
        return this.filterByDistance;
    }

    public final String getFsId() {
        return this.fsId;
    }

    public final Long getInitialRequestMillis() {
        return this.initialRequestMillis;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final boolean getNoMoreData() {
        return this.noMoreData;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31. A null initialRequestMillis adds 0 and
        // each boolean adds 1 or 0; for example, noMoreData=true and loadMore=false give
        // (h*31+1)*31+0.
        int result = ((((this.filterByDistance.hashCode() * 31) + this.limit) * 31) + this.page) * 31;
        Long l = this.initialRequestMillis;
        int result2 = ((result + (l == null ? 0 : l.hashCode())) * 31) + this.ownerId.hashCode();
        return (((((result2 * 31) + this.fsId.hashCode()) * 31) + (this.noMoreData ? 1 : 0)) * 31) + (this.loadMore ? 1 : 0);
    }

    public final void setInitialRequestMillis(Long l) {
        this.initialRequestMillis = l;
    }

    public final void setLoadMore(boolean z) {
        this.loadMore = z;
    }

    public final void setNoMoreData(boolean z) {
        this.noMoreData = z;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    @Override
    public String toString() {
        return "ContentAtPlacesDetailQueryParam(filterByDistance=" + this.filterByDistance + ", limit=" + this.limit + ", page=" + this.page + ", initialRequestMillis=" + this.initialRequestMillis + ", ownerId=" + this.ownerId + ", fsId=" + this.fsId + ", noMoreData=" + this.noMoreData + ", loadMore=" + this.loadMore + ')';
    }
}
