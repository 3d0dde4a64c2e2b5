package unnamed;

import java.util.List;

/**
 * The coupon bill's participants page (BillParticipantsFragment): the people the user can add to
 * the coupon's bill, searched by name and paged.
 */
public interface BillParticipantsView {

    void onError(String errMsg);

    void onParticipantsLoaded(List<ContactEntry> participants);

    void onProgressStart();

    void onProgressEnd();

    void onLoadMoreStart();

    void onLoadMoreEnd();

    /** The rows the list shows now. */
    List<ContactEntry> getItems();

    /** The rows changed in place (a selection). */
    void onDataChanged();

    void onRefreshStart();

    void onRefreshEnd();

    void onParticipantSelected(ContactEntry participant);
}
