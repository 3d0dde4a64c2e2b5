/*
 * Handles the response to the first page load. It passes the elements to the initial callback with
 * no previous key, and with key 2 as the next page when more data is available.
 */
package unnamed;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class InitialPageHandler extends Lambda implements Function1 {
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public InitialPageHandler(PageKeyedDataSource.LoadInitialCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object response) {
        invoke((GenericPagedResponse) response);
        return Unit.INSTANCE;
    }

    // The second page is only offered while the server reports more, non-empty data.
    public final void invoke(GenericPagedResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Integer nextKey;
        if (!it.getNoMoreData()) {
            Collection elements = it.getElements();
            if ((elements != null && !elements.isEmpty() ? 0 : 1) == 0) {
                // Key 2 follows because loadInitial always requests page 1. Otherwise null stops
                // forward paging, but the elements are still delivered.
                nextKey = 2;
            } else {
                nextKey = null;
            }
        } else {
            nextKey = null;
        }
        callback.onResult(it.getElements(), null, nextKey);
    }
}
