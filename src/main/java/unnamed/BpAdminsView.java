package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a view showing BpAdminVm items, with empty, refreshing, progress and error states.
 */
public interface BpAdminsView extends ErrorView, LoadingView2, LoadingView {
  void clearItems();

  void setRefreshing(boolean refreshing);

  void hideEmptyView();

  void showEmptyView();

  void hideDialog();

  void showItems(@NotNull List<BpAdminVm> items);

  void hideProgress();

  @NotNull
  List<BpAdminVm> getItems();

  void showProgress();

  void updateItems(@NotNull List<BpAdminVm> items);

  void showError();
}
