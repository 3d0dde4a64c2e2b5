/*
 * Runs a server people search off the caller's flow and feeds the rows to the ChatContext view.
 * filter does the work: it cancels any running search, stores the trimmed query, clears the page
 * on an empty query, and otherwise starts loading and runs find through UseCaseExecutor. refresh
 * reruns the stored query, and onDestroy cancels the pending search. The presenter shares two
 * pieces of state across calls: the last query and the single running subscription.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.v2.dtos.NetworkException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * The new chat screen's people page (PeopleFragment): it shows nothing until a search is
 * submitted, then the people the server finds for it (PeopleSearchApi), one page at once; an empty
 * query clears the page. Picking a row picks that person (ChatContext.onPersonPicked).
 */
public class PeopleSearchPresenter implements PeoplePagePresenter {

    public final ChatContext view;
    /**
     * Starting empty means a refresh before any search clears the page instead of querying.
     */
    public String query = "";
    /**
     * At most one search runs: each filter disposes the previous one first, so a slow earlier
     * reply cannot overwrite newer results.
     */
    public Disposable search;

    public PeopleSearchPresenter(ChatContext view) {
        this.view = view;
    }

    @Override
    public void load() {
        showResults(new ArrayList<>());
    }

    @Override
    public void refresh() {
        filter(query);
    }

    @Override
    public void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemCount) {
        // The search answers in one page: there is no further page to load.
    }

    @Override
    public void filter(String text) {
        cancel();
        // Null or whitespace-only text becomes empty; for example "  ann " is searched as "ann".
        query = text == null ? "" : text.trim();
        if (query.isEmpty()) {
            showResults(new ArrayList<>());
            return;
        }
        view.onLoadingStarted();
        search = UseCaseExecutor.execute(Single.fromCallable(() -> find(query)))
                .subscribe(this::showResults, error -> {
                    view.onLoadingFinished();
                    view.showError(error.getMessage());
                });
    }

    @Override
    public void selectItem(ContactEntry item) {
        if (item != null && item.getUser() != null) {
            view.onPersonPicked(item.getUser());
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        cancel();
    }

    /**
     * Each outcome, including an empty clear, delivers rows and ends loading, even when no loading
     * was started.
     */
    private void showResults(List<ContactEntry> entries) {
        view.onItemsLoaded(entries);
        view.onLoadingFinished();
    }

    private void cancel() {
        if (search != null) {
            search.dispose();
            search = null;
        }
    }

    /**
     * Blocks until the reply arrives, because execute is synchronous. It runs inside
     * Single.fromCallable, so the wait happens wherever UseCaseExecutor subscribes.
     */
    private static List<ContactEntry> find(String query) throws NetworkException {
        Response<ApiResponse<List<Person>>> response;
        try {
            response = ClientProvider.getClient().getRetrofit().create(PeopleSearchApi.class).searchPeople(query).execute();
        } catch (Exception e) {
            // Transport failures and non-2xx replies both surface as NetworkException, so the
            // error handler sees one type.
            throw new NetworkException(ApiError.fromError(e), e);
        }
        if (!response.isSuccessful()) {
            throw new NetworkException(ApiError.fromResponse(response));
        }
        List<ContactEntry> entries = new ArrayList<>();
        ApiResponse<List<Person>> body = response.body();
        // A missing body or entity gives an empty page, and null people are skipped: [a, null, b]
        // gives two rows.
        if (body != null && body.getEntity() != null) {
            for (Person person : body.getEntity()) {
                if (person != null) {
                    ContactEntry entry = new ContactEntry();
                    entry.setUser(person);
                    entries.add(entry);
                }
            }
        }
        return entries;
    }
}
