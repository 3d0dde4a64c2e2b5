package unnamed;

import java.util.List;

/**
 * The sales rep's client list (SPClientsProfilesActivity), as SPClientsProfilesPresenter drives it:
 * loading and refresh states, the paged rows, the filter icon and the screens a row or the add button
 * opens.
 */
public interface SPClientsProfilesView {

    void showLoader();

    void hideLoader();

    void showRefreshingView();

    void hideRefreshingView();

    void hideListView();

    void showListView();

    void showEmptyStateView();

    void hideEmptyStateView();

    void setFilterInactiveView();

    void showFilterActive();

    void hideFabView();

    void showClients(List<ClientProfileVM> clientsVMs);

    void appendClientsView(List<ClientProfileVM> clientsVMs);

    void openFilter(SpFilter filter);

    void openBpSteps(BusinessProfile salesDTO, BusinessProfile bpDTO, String filter);

    void openSalesDetail(BusinessProfile salesDTO);

    void showError(String msg);
}
