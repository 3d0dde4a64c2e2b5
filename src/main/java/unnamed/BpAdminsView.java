package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The business profile administrators screen (BPAdministratorsActivity) as BpAdminsPresenter drives
 * it: list, empty, refreshing, loading and message states.
 */
public interface BpAdminsView {
  void hideList();

  void showList();

  void setAddButtonVisible(boolean show);

  void showRefreshing();

  void hideRefreshing();

  void hideEmptyState();

  void showEmptyState();

  void openGeneralScreen();

  void openAddAdminScreen();

  void showAdmins(@NotNull List<BpAdminVm> admins);

  void hideLoadingView();

  @NotNull
  List<BpAdminVm> getItems();

  void showLoadingView();

  void appendAdmins(@NotNull List<BpAdminVm> admins);

  void notifyAdapterChanged();

  void showMessage(String msg);
}
