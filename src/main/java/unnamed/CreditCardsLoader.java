/*
 * Pages through a list that uploadBpContents fetches for one requestId, keeping the page, limit,
 * loading and no-more-data flags in state. Both refresh() and loadMoreIfPossible() go through
 * fetch(), which runs the request in the background. Each emitted LegacyLineDetails goes to
 * handleEvent, and any failure goes to handleError. handleEvent picks a delivery path from the
 * result's code: one path calls the listener's onSuccess, another calls its onError, and the third
 * hands the result to the loadMore callback instead of the listener. All three handled codes and
 * every failure clear the loading flag, so canLoadMore() can allow the next page.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;

@SuppressWarnings(value = "unchecked")
public final class CreditCardsLoader extends ApiTask<LegacyLineDetails>
{
    /**
     * Sent as the first argument of every uploadBpContents call.
     */
    public final String requestId;

    /**
     * Receives results from the load-more path after updateState has run, so state already holds
     * the next page.
     */
    public final Function1<LegacyLineDetails, Unit> loadMore;

    /**
     * Mutable paging state sent with every request. resetState() replaces it rather than changing
     * it in place.
     */
    public QueryParams state;

    @SuppressWarnings(value = "unchecked")
    public CreditCardsLoader(final String requestId,
                             final ResultCallback2<LegacyLineDetails> listener,
                             final Function1<? super LegacyLineDetails, Unit> loadMore)
    {
        super(listener);

        Intrinsics.checkNotNullParameter(requestId, "id");
        Intrinsics.checkNotNullParameter(loadMore, "loadMore");

        this.requestId = requestId;

        this.loadMore = (Function1) loadMore;

        this.state = createInitialState();
    }

    public final void loadMoreIfPossible()
    {
        if (canLoadMore())
        {
            final EventCodeResult request = new EventCodeResult(-114, -31);

            state.setLoading(true);

            fetch(request);
        }
    }

    @Override
    public String getTag() {
        return "GetCreditCardsUseCase";
    }

    public final void fetch(EventCodeResult request) {
        // Also set here so that a refresh blocks loadMoreIfPossible until a reply or an error
        // arrives.
        state.setLoading(true);

        subscribeInBackground(new ApiService2().getApi().uploadBpContents(requestId, state, request), (result) -> {
            handleEvent(CreditCardsLoader.this, result);
        }, (error) -> {
            handleError(CreditCardsLoader.this, error);
        });
    }

    public final void deliverResult(LegacyLineDetails result)
    {
        // State is advanced before the callback, so a loadMoreIfPossible call made from inside
        // loadMore sees loading cleared and the new page.
        updateState(result);
        loadMore.invoke(result);
    }

    /**
     * Reuses the current state as it is; call resetState() first to start again from page 1.
     */
    public final void refresh() {
        EventCodeResult request = new EventCodeResult(-17, -31);

        fetch(request);
    }

    public final void updateState(LegacyLineDetails result)
    {
        // A null result leaves state untouched, including the loading flag.
        if (result != null)
        {
            state.setPage(result.getNextPage());
            state.setLoading(false);
            // A null noMoreData counts as true. Boolean.FALSE.equals(null) is false, so the
            // negation stores true and canLoadMore then refuses.
            state.setNoMoreData(!Boolean.FALSE.equals(result.getNoMoreData()));
        }
    }

    /**
     * Starts at page 1 with a limit of 20 per request.
     */
    public final SalesProfileParams createInitialState() {
        SalesProfileParams request = new SalesProfileParams();
        request.setPage(1);
        request.setLimit(20);

        return request;
    }

    public final void resetState() {
        this.state = createInitialState();
    }

    public final boolean canLoadMore()
    {
        // noMoreData must be exactly FALSE, so both TRUE and null block loading. After a reply
        // with nextPage 2 and noMoreData false, loading is false, and page 2 can be requested if
        // hasPage accepts the state.
        return !state.isLoading() && GarveNexUtils.hasPage(state) && Intrinsics.areEqual(state.getNoMoreData(), Boolean.FALSE);
    }

    public final void deliverError(LegacyLineDetails result)
    {
        Intrinsics.checkNotNullParameter(result, "event");

        // Cleared even when there is no listener, so later loads are not blocked.
        state.setLoading(false);

        ResultCallback2<LegacyLineDetails> listener = getListener();
        if (listener != null)
        {
            listener.onError(result);
        }
    }

    public final void deliverSuccess(LegacyLineDetails result)
    {
        Intrinsics.checkNotNullParameter(result, "event");

        updateState(result);

        ResultCallback2<LegacyLineDetails> listener = getListener();
        if (listener != null)
        {
            listener.onSuccess(result);
        }
    }

    // -17 is requested by refresh(), -114 by loadMoreIfPossible(), -31 marks an error
    public static final void handleEvent(CreditCardsLoader target, LegacyLineDetails result)
    {
        Intrinsics.checkNotNullParameter(target, "this$0");

        // Codes other than these three are ignored and leave loading set.
        switch (result.getCode())
        {
            case -17:
            {
                Intrinsics.checkNotNullExpressionValue(result, "event");
                target.deliverSuccess(result);
                break;
            }

            case -31:
            {
                Intrinsics.checkNotNullExpressionValue(result, "event");
                target.deliverError(result);
                break;
            }

            case -114:
            {
                Intrinsics.checkNotNullExpressionValue(result, "event");
                target.deliverResult(result);
                break;
            }
        }
    }

    public static final void handleError(CreditCardsLoader target, Throwable error)
    {
        Intrinsics.checkNotNullParameter(target, "this$0");

        // Builds a result that carries the app's generic message, so listeners receive the same
        // type on transport failures.
        LegacyLineDetails result = new LegacyLineDetails();
        result.setMessage(GarveNexApplication.genericErrorMessage);

        GarveNexUtils.logError(target.getTag(), error.getMessage());

        error.printStackTrace();

        target.deliverError(result);
    }
}
