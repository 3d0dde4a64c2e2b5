/*
 * Handles the response for a page after the current one in a page-keyed paging source. It passes
 * the response's elements to the paging callback together with the next page key, which is the
 * current key plus one, or null to end forward paging.
 */
package unnamed;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class AfterPageHandler extends Lambda implements Function1 {
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    public AfterPageHandler(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        super(1);
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object response) {
        invoke((GenericPagedResponse) response);
        return Unit.INSTANCE;
    }

    // The next key is only offered while the server reports more, non-empty data.
    public final void invoke(GenericPagedResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Integer nextKey;
        if (!it.getNoMoreData()) {
            Collection elements = it.getElements();
            if ((elements != null && !elements.isEmpty() ? 0 : 1) == 0) {
                // With params.key 3 and a response that has more data and three elements, the
                // callback receives those elements and key 4. A null or empty element list gives
                // null instead, but the elements are still delivered.
                nextKey = ((Number) params.key).intValue() + 1;
            } else {
                nextKey = null;
            }
        } else {
            nextKey = null;
        }
        callback.onResult(it.getElements(), nextKey);
    }
}
