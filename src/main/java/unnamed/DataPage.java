/*
 * Base for Singles that emit one page of GenericPagedResponse, storing the page size and starting
 * offset for subclasses.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Single;

public abstract class DataPage<T> extends Single<GenericPagedResponse<T>> {

    public final int limit;
    public final Long offset;

    public final int getLimit() {
        return this.limit;
    }

    public DataPage(int i, Long l) {
        this.limit = i;
        this.offset = l;
    }

    /**
     * If i2 has the 2 bit set, l is ignored and the offset is 0. For example, i2 = 2 with l = 5
     * gives offset 0, while i2 = 0 keeps 5.
     */
    public DataPage(int i, Long l, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (i2 & 2) != 0 ? Long.valueOf(0L) : l);
    }
}
