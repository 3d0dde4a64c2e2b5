package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * The coupon bill's participants page's presenter (BillParticipantsPresenterImpl).
 */
public interface BillParticipantsPresenter {

    void attachView();

    /** The coupon whose bill the participants are added to (the page's "couponEventFragment" argument). */
    void setCouponEvent(CouponEvent couponEvent);

    /** The list the page's adapter starts with. */
    List<ContactEntry> getParticipants();

    void onStart();

    void onStop();

    void onDestroy();

    /** Asks for the next page once the list is scrolled to its end. */
    void onLoadMore(int dy, LinearLayoutManager layoutManager, int itemCount);

    /** Loads the first page of the people whose name matches the query. */
    void search(String query);

    void onDoneClicked();

    void onCancelClicked();
}
