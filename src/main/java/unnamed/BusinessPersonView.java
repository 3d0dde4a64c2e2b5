package unnamed;

/**
 * The shareholder form (BPShareHolderFormActivity) as BusinessPersonPresenter drives it. Field ids
 * are the form's view ids; a null flag hides a field the requirement matrix does not ask for.
 */
public interface BusinessPersonView {
    String getFieldText(int viewId);

    void setViewVisible(int viewId, Boolean mandatory);

    /** The delete button shows only for a shareholder that already exists (editing). */
    void setActionButtonVisible(boolean visible);

    void clearFieldError(int viewId);

    void showFieldError(int viewId);

    /** Hands the saved, or deleted-flagged, shareholder back to the list; messageRes names the action. */
    void finishWithResult(int messageRes, ShareHolderDTO shareHolder);

    void showMessage(String message);

    void setCountryText(String countryName);

    void showPersonDetails(BpPersonVM bpPersonVM);
}
