/*
 * Declares what a list screen of items must offer its caller, adding item updates, loading,
 * messages and details to ErrorView.
 */
package unnamed;

public interface PromoListView extends ErrorView {

    String labelFor(int it);

    void updateItemState(int i, Boolean success);

    void showLoading(boolean state);

    void selectItem(int position);

    void bindItems(int curPosition, ShareHolderDTO curBusinessPerson);

    void showMessage(String msg);

    void showDetails(BpPersonVM bpPerson);

    void removeItem(int i);
}
