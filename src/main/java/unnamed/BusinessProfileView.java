package unnamed;

import java.util.List;

/**
 * Screen contract for business profile lists and details; the presenter drives loading, content,
 * empty and error states through it.
 */
public interface BusinessProfileView extends ErrorView {
    void showBusinessProfile(ABusinessProfile profile);

    void showBusinessProfiles(List<ABusinessProfile> profiles);

    void setStatus(int status);

    void showTitle(String title);

    void showDetails(String address, String phone, String website);

    void showContent();

    void hideContent();

    void showEmptyState();

    void showLoginRequired();

    void loadImage(ImageRequest request);

    void showRetry();

    void setCount(int count);

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void hideProgress();

    void hideRefresh();

    void setSubmitEnabled(boolean enabled);

    void navigateBack();

    void finish();

    void clearInput();

    /**
     * The meaning of type is set by the implementing view.
     */
    void showMessage(int type, String title, String message, String source);

    void showItems(List<AdvertViewModel> items);

    void updateSelections(List<SelectionState> added, List<SelectionState> removed);

    void selectItem(SelectionState state);

    void showSelected(ABusinessProfile profile);

    void onMaterialized(MaterializeResponse response, ABusinessProfile profile);
}
