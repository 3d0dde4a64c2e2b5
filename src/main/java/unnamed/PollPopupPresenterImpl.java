/*
 * Drives the poll pop-up through the sync repository. init stores the place and query params and
 * shows any questions handed in. markQuestionSeen and sendResponse each send one request.
 * loadMoreQuestions asks for the next page through params. Every request runs on the io scheduler,
 * and its result is handled on the main thread, where a null view ends the handling. The
 * loadingMore flag stops a second page request from starting while one is pending.
 * loadMoreQuestions does nothing until init has set a place id and params with a page.
 */
package unnamed;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The poll pop-up's presenter. A question shown is recorded as seen by creating its answer (POST
 * v1/places/poll/answers), whose id the page keeps; the answer chosen then updates that record
 * (PUT v1/places/poll/answers). More questions: the next page of the place's live questions.
 */
public class PollPopupPresenterImpl extends BasePresenter6 implements PollPopupPresenter {

    public final SyncRepositoryHolder requests = new SyncRepositoryHolder();
    public PollPopupView view;
    public String placeId;
    public QueryParams params;
    /**
     * Set just before a page request and cleared by both its success and its error handler. If it
     * were not cleared, every later loadMoreQuestions call would return early.
     */
    public boolean loadingMore;

    public PollPopupPresenterImpl(PollPopupView view) {
        this.view = view;
    }

    @Override
    public void init(List<Poll2> questions, String placeId, QueryParams params) {
        this.placeId = placeId;
        this.params = params;
        if (questions != null) {
            view.showQuestions(questions);
        }
    }

    @Override
    public void markQuestionSeen(Poll2 question) {
        QuestionResponse seen = new QuestionResponse();
        seen.setQuestionId(question.getId());
        // The handler tells the outcome apart only by the event's code, which is one of the two
        // codes passed to EventCodeResult here. The first code shows the new answer's id; the
        // second shows the server's message.
        addDisposable(requests.getRepository().answerPoll(seen, new EventCodeResult(4581, 4582))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (view == null) {
                        return;
                    }
                    // A success event without a question is ignored, so the view is told of no
                    // answer id.
                    if (event.getCode() == 4581 && event.question != null) {
                        view.onQuestionSeen(event.question.getId());
                    } else if (event.getCode() == 4582) {
                        view.showMessage(event.getMessage());
                    }
                }, this::showError));
    }

    @Override
    public void sendResponse(QuestionResponse response) {
        // Same pattern as markQuestionSeen, with its own pair of codes. On success only the
        // navigation button is refreshed; the answered question itself is not touched.
        addDisposable(requests.getRepository().markPollAsVoted(response, new EventCodeResult(4583, 4584))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (view == null) {
                        return;
                    }
                    if (event.getCode() == 4583) {
                        view.updateNavigationButton();
                    } else if (event.getCode() == 4584) {
                        view.showMessage(event.getMessage());
                    }
                }, this::showError));
    }

    @Override
    public void loadMoreQuestions() {
        // One page at a time; a null page means the place has no more questions.
        if (loadingMore || params == null || params.getPage() == null || placeId == null) {
            return;
        }
        // Set before subscribing, so a call made while this request is pending hits the guard
        // above.
        loadingMore = true;
        addDisposable(requests.getRepository().getPollResults(placeId, params, new EventCodeResult(4585, 4586))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Cleared before the view check, so a page that arrives after the view is gone
                    // still lets later loads run.
                    loadingMore = false;
                    if (view == null) {
                        return;
                    }
                    if (event.getCode() == 4585) {
                        // The next page is stored even when this page brought no questions. A null
                        // next page then makes every later call return at the guard.
                        params.setPage(event.getNextPage());
                        if (event.questions != null && !event.questions.isEmpty()) {
                            view.addQuestions(event.questions);
                        }
                    } else if (event.getCode() == 4586) {
                        view.showMessage(event.getMessage());
                    }
                }, error -> {
                    // On failure the page in params is left unchanged, so the next call asks for
                    // the same page again.
                    loadingMore = false;
                    showError(error);
                }));
    }

    /**
     * Used as the error handler of all three requests. The throwable's message goes to the view as
     * is, and nothing happens once the view is null.
     */
    public final void showError(Throwable error) {
        if (view != null) {
            view.onError(error.getMessage());
        }
    }
}
