/*
 * Handles the response for a page before the current one: the response's elements go to the paging
 * callback together with the previous page key.
 */
package unnamed;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BeforePageHandler extends Lambda implements Function1 {
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    public BeforePageHandler(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        super(1);
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object response) {
        invoke((GenericPagedResponse) response);
        return Unit.INSTANCE;
    }

    public final void invoke(GenericPagedResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object key = params.key;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        // Keys start at 1, so a key of 1 or lower yields null and ends backward paging, while key
        // 3 yields 2. Unlike the forward handlers, this one never looks at the more-data flag or
        // the element count.
        Integer prevKey = ((Number) key).intValue() <= 1 ? null : Integer.valueOf(((Number) params.key).intValue() - 1);
        callback.onResult(it.getElements(), prevKey);
    }
}
