/*
 * Pages through a place's poll questions for PollQuestionsView. loadPolls starts at page 1 with a
 * fresh QueryParams, and loadMore moves the page forward by one. Both go through requestPage,
 * whose answer ends in onQuestionsPage or onLoadError. queryParams is the shared paging state: its
 * loading flag blocks overlapping requests, noMoreData stops paging, and its page is stepped back
 * when a later page fails. toRows turns each Poll2 into a display row with status text and colour.
 * onDestroy drops the view, after which answers only update the paging state.
 */
package unnamed;

import android.content.Intent;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a place's poll questions page by page (GET v1/places/poll/questions, the place in the
 * header) and hands them to PollQuestionsActivity as rows: a completed question ("com") is a
 * complete row (type 125), a pending ("pen") or live ("liv") one an incomplete row (type 124).
 */
public class PollQuestionsPresenter extends BasePresenter6 implements PollQuestionsPresenterContract {
    /**
     * Both the limit sent with each request and the length below which a page counts as the last.
     */
    public static final int PAGE_SIZE = 15;

    public final AppComponent subscriptions = ClientProvider.getClient();
    public PollQuestionsView view;
    public String placeId;
    public String placeName;
    public QueryParams queryParams;

    public PollQuestionsPresenter(PollQuestionsView view) {
        this.view = view;
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void loadPolls() {
        // A new QueryParams replaces the old one, so paging state from an earlier list does not
        // carry over into a reload.
        queryParams = new QueryParams();
        queryParams.setLimit(PAGE_SIZE);
        queryParams.setPage(1);
        requestPage(true);
    }

    /** Asks for the next page unless one is on its way or the last one came. */
    @Override
    public void loadMore() {
        if (queryParams == null || queryParams.isLoading() || queryParams.getNoMoreData()) {
            return;
        }
        // The page is moved forward before the request. onQuestionsPage and onLoadError move it
        // back if this page fails.
        queryParams.setPage(queryParams.getPage() + 1);
        requestPage(false);
    }

    public final void requestPage(boolean firstPage) {
        // Makes loadMore return early until this page's answer or error arrives.
        queryParams.setLoading(true);
        if (view != null) {
            view.onLoadingStarted();
        }
        // onQuestionsPage treats any code other than 1 as a failure and shows the event's message.
        addDisposable(UseCaseExecutor.execute(subscriptions.getUserRepository().getPollQuestions(placeId, queryParams, new EventCodeResult(1, 0)))
                .subscribe(details -> onQuestionsPage(details, firstPage), this::onLoadError));
    }

    public final void onQuestionsPage(ItemDetails details, boolean firstPage) {
        // Cleared before the view check, so paging state stays correct after onDestroy.
        queryParams.setLoading(false);
        if (view == null) {
            return;
        }
        view.onLoadingFinished();
        if (details.getCode() != 1) {
            // Page 1 stays as it is. A later page is stepped back, so the next loadMore asks for
            // the same page again.
            if (!firstPage) {
                queryParams.setPage(queryParams.getPage() - 1);
            }
            view.onError(details.getMessage());
            return;
        }
        List<Poll> rows = toRows(details.getLinks());
        // A page shorter than the page size is the last one.
        if (rows.size() < PAGE_SIZE) {
            // With 15 rows paging goes on; with 9 it stops here. If the last page holds exactly
            // 15, one more request returns 0 rows and stops paging, and no rows are added.
            queryParams.setNoMoreData(true);
            view.hideLoadMore();
        }
        if (firstPage) {
            // Only an empty first page shows the empty state; an empty later page just ends
            // paging.
            if (rows.isEmpty()) {
                view.onEmpty();
            } else {
                view.onQuestionsLoaded(rows);
            }
        } else if (!rows.isEmpty()) {
            view.onMoreQuestionsLoaded(rows);
        }
    }

    public final void onLoadError(Throwable error) {
        if (queryParams != null) {
            queryParams.setLoading(false);
            // The page-greater-than-1 check keeps a failed first page at 1 while stepping a failed
            // later page back.
            if (queryParams.getPage() > 1) {
                queryParams.setPage(queryParams.getPage() - 1);
            }
        }
        if (view != null) {
            view.onError(error.getMessage());
        }
    }

    public final List<Poll> toRows(List<Poll2> questions) {
        List<Poll> rows = new ArrayList<>();
        // A null list from the server gives no rows, which on the first page leads to onEmpty.
        if (questions != null) {
            for (Poll2 question : questions) {
                rows.add(toRow(question));
            }
        }
        return rows;
    }

    public final Poll toRow(Poll2 question) {
        Poll row = new Poll();
        row.poll = question;
        String status = question.getStatus();
        // Only "com" gives the complete row type; every other status, including null or an unknown
        // value, gives 124.
        row.type = "com".equals(status) ? 125 : 124;
        Person creator = question.getCreatedBy();
        // Left null when the question has no creator.
        row.createdByText = creator != null ? ResourceUtils.getString(R.string.poll_question_created_by, creator.getFullName()) : null;
        if ("pen".equals(status)) {
            row.statusText = ResourceUtils.getString(R.string.poll_question_status_pending);
            row.statusColor = ResourceUtils.getColor(R.color.orange);
        } else if ("liv".equals(status)) {
            row.statusText = ResourceUtils.getString(R.string.poll_question_status_live);
            row.statusColor = ResourceUtils.getColor(R.color.red);
        } else if ("com".equals(status)) {
            row.statusText = ResourceUtils.getString(R.string.poll_question_status_completed);
            row.statusColor = ResourceUtils.getColor(R.color.grey);
        }
        return row;
    }

    @Override
    public void onPollLongClicked(Poll poll) {
        // Needs the Poll2 wrapped in the row, since its id names the question whose participants
        // open.
        if (view != null && poll != null && poll.getPoll() != null) {
            view.openParticipants(poll.getPoll().getId());
        }
    }

    /** An edited question replaces its row; a duplicated or deleted one changes the list, which is loaded again. */
    @Override
    public void handleResult(Intent data, String operation) {
        if ("edit_poll".equals(operation)) {
            Poll edited = data.getParcelableExtra("poll_question_key");
            if (edited != null && view != null) {
                view.onPollUpdated(edited);
            }
        } else {
            // Any operation other than an edit reloads from page 1, dropping the pages loaded so
            // far.
            loadPolls();
        }
    }
}
