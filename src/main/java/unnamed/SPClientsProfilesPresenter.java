/*
 * Drives the sales rep's client list as pages of PAGE_SIZE rows fetched over Retrofit, keeping the
 * rows loaded so far, the next page number and whether more remain. start, refreshClients and
 * applyFilter reload from page 1 and replace the list; loadMoreClients appends the next page while
 * no load runs and paging has not ended. A new load disposes the one before it, so only the latest
 * answer reaches the view. The view reference is dropped in onDestroy, and each callback checks
 * for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The sales rep's client profiles: pages through them with the screen's filter (name, transfer
 * status, profile status), opens a client's steps or a new client profile.
 */
public final class SPClientsProfilesPresenter extends BasePresenter6 {

    static final int PAGE_SIZE = 20;
    /**
     * The no-restriction value; any other transfer or profile status marks the filter active.
     */
    private static final String ALL = "all";

    private SPClientsProfilesView view;
    private final BusinessProfile salesDto;
    private SpFilter filter = new SpFilter();
    /**
     * Page asked for by loadMoreClients; first-page loads request page 1 without reading it.
     */
    private int nextPage = 1;
    private boolean noMoreData;
    /**
     * True from loadPage until its answer or error arrives; blocks overlapping loadMoreClients
     * calls.
     */
    private boolean loading;
    /**
     * The load in flight, disposed when another load starts.
     */
    private Disposable pageLoad;
    private final List<ClientProfileVM> clients = new ArrayList<>();

    public SPClientsProfilesPresenter(SPClientsProfilesView view, BusinessProfile salesDto) {
        this.view = view;
        this.salesDto = salesDto;
    }

    public void start() {
        // Only an active sales profile may add clients.
        if (!Boolean.TRUE.equals(salesDto.getActive())) {
            view.hideFabView();
        }
        showFilterState();
        view.showLoader();
        loadPage(true);
    }

    public void refreshClients() {
        view.showRefreshingView();
        loadPage(true);
    }

    public void loadMoreClients() {
        // Calls made while a page is loading, or after the last page, are dropped.
        if (!loading && !noMoreData) {
            loadPage(false);
        }
    }

    public void applyFilter(SpFilter spFilter) {
        // A null filter is replaced by a new SpFilter.
        filter = spFilter != null ? spFilter : new SpFilter();
        showFilterState();
        view.showLoader();
        loadPage(true);
    }

    public void onFilterClicked() {
        view.openFilter(filter);
    }

    public void onClientClicked(ClientProfileVM client) {
        // Rows without a DTO or business profile are ignored; the current transfer-status filter
        // goes along to the steps screen.
        ClientProfileDTO dto = client == null ? null : client.getClientProfileDTO();
        if (dto == null || dto.getBpDTO() == null) {
            return;
        }
        view.openBpSteps(salesDto, dto.getBpDTO(), filter.getTransferStatus());
    }

    public void onFabClicked() {
        view.openSalesDetail(salesDto);
    }

    boolean isFilterActive() {
        // Active when a name is typed or either status differs from all; for example, name "" with
        // both statuses set to all is inactive.
        String name = filter.getName();
        return (name != null && !name.isEmpty())
                || !ALL.equals(filter.getTransferStatus())
                || !ALL.equals(filter.getProfileStatus());
    }

    private void showFilterState() {
        if (isFilterActive()) {
            view.showFilterActive();
        } else {
            view.setFilterInactiveView();
        }
    }

    private void loadPage(boolean first) {
        loading = true;
        // Filter values are copied into locals before the callable, so the request uses the filter
        // as it stood when the load began, even if applyFilter changes it meanwhile.
        int page = first ? 1 : nextPage;
        String id = salesDto.getId();
        String name = filter.getName() == null ? "" : filter.getName();
        String transferStatus = filter.getTransferStatus();
        String profileStatus = filter.getProfileStatus();
        // fromCallable runs the blocking execute() on the thread UseCaseExecutor subscribes on; a
        // non-2xx response becomes an HttpException and an empty body becomes an empty entity.
        Single<ClientsProfilesEntity> fetch = Single.fromCallable(() -> {
            SalesProfileService service = ClientProvider.getClient().getRetrofit().create(SalesProfileService.class);
            Response<ApiResponse<ClientsProfilesEntity>> response =
                    service.getClientsProfiles(id, PAGE_SIZE, page, name, transferStatus, profileStatus).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            ApiResponse<ClientsProfilesEntity> body = response.body();
            return body == null || body.getEntity() == null ? new ClientsProfilesEntity() : body.getEntity();
        });
        // Disposing the previous load means a refresh during a scroll load discards the older page
        // instead of appending it after the new first page.
        if (pageLoad != null) {
            pageLoad.dispose();
        }
        Disposable d = UseCaseExecutor.executeSingle(fetch)
                .subscribe(entity -> onPageLoaded(entity, first), this::onLoadFailed);
        pageLoad = d;
        addDisposable(d);
    }

    private void onPageLoaded(ClientsProfilesEntity entity, boolean first) {
        loading = false;
        SPClientsProfilesView v = view;
        if (v == null) {
            return;
        }
        v.hideLoader();
        v.hideRefreshingView();
        List<ClientProfileVM> page = new ArrayList<>();
        if (entity.getClientsProfiles() != null) {
            for (ClientProfileDTO dto : entity.getClientsProfiles()) {
                page.add(new ClientProfileVM(dto.getName(), dto.getTransferStatus(), dto.getProfileStatus(), dto));
            }
        }
        // An empty page ends paging even when the server does not say so.
        noMoreData = Boolean.TRUE.equals(entity.getNoMoreData()) || page.isEmpty();
        if (entity.getNextPage() != null) {
            nextPage = entity.getNextPage();
        } else if (!noMoreData) {
            // Without a server nextPage the count advances by one: a first load sets 2, and a
            // later load of page 3 sets 4.
            nextPage = (first ? 1 : nextPage) + 1;
        }
        // A first page replaces the rows and hands the view a copy, so later appends to clients do
        // not change the list the view holds.
        if (first) {
            clients.clear();
            clients.addAll(page);
            v.showClients(new ArrayList<>(clients));
        } else {
            clients.addAll(page);
            v.appendClientsView(page);
        }
        // The empty state depends on all rows loaded, not just this page, so an empty later page
        // keeps the list visible.
        if (clients.isEmpty()) {
            v.hideListView();
            v.showEmptyStateView();
        } else {
            v.hideEmptyStateView();
            v.showListView();
        }
    }

    private void onLoadFailed(Throwable error) {
        // Clears loading so a later scroll may retry; rows already shown stay.
        loading = false;
        SPClientsProfilesView v = view;
        if (v != null) {
            v.hideLoader();
            v.hideRefreshingView();
            v.showError(error.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that still arrive see null and return without touching the view.
        view = null;
    }
}
