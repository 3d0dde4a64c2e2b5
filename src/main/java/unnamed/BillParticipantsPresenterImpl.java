/*
 * onStart loads page 1 once while the list is empty; search resets to page 1 and onLoadMore
 * advances the page, and both go through requestParticipants, which runs the blocking call on the
 * io scheduler and handles the result on the main thread. loading stops onLoadMore and onStart
 * from sending a second request while one is out. participants is the one list the adapter also
 * holds: page 1 clears it, later pages append. onDoneClicked sends the selected rows' account ids
 * and posts a refreshing CouponEvent on a 201.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The coupon bill's participants page: the people the coupon's bill can be shared with
 * (CouponApi.getCouponUsers, as CouponRepository.observeCouponUsers asks for them: limit, page and
 * the name filter), friends first, then the others, 20 a page; the rows the user picked are added
 * to the coupon on "done" (CouponApi.assignCoupon, 201 as CouponRepository.observeCouponAssignment
 * reads it), after which a refreshing CouponEvent is posted so the coupon page loads the coupon
 * again (CouponsPresenterImpl.onCouponEvents). "Cancel" drops the picks.
 */
public class BillParticipantsPresenterImpl extends BasePresenter6 implements BillParticipantsPresenter {

    /**
     * Sent as the limit of each request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Nulled in onDestroy after super.onDestroy has cleared the subscriptions.
     */
    public BillParticipantsView view;
    public CouponEvent couponEvent;
    /**
     * The same object the adapter gets from getParticipants, so it is changed in place and never
     * replaced.
     */
    public final List<ContactEntry> participants = new ArrayList<>();
    /**
     * Keeps filter, page and noMoreData between requests; the page starts at 1.
     */
    public final QueryParams params = new QueryParams();
    /**
     * True from the start of a participants request until its page or error is handled.
     */
    public boolean loading;

    public BillParticipantsPresenterImpl(BillParticipantsView view) {
        this.view = view;
        params.setLimit(PAGE_SIZE);
        params.setPage(1);
    }

    @Override
    public void attachView() {
        // The view came with the constructor.
    }

    @Override
    public void setCouponEvent(CouponEvent couponEvent) {
        this.couponEvent = couponEvent;
    }

    @Override
    public List<ContactEntry> getParticipants() {
        return participants;
    }

    @Override
    public void onStart() {
        // Coming back to a page that already has rows, or one with a request out, loads nothing.
        if (participants.isEmpty() && !loading) {
            if (view != null) {
                view.onProgressStart();
            }
            search(params.getFilter());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void search(String query) {
        params.filter = query;
        // Page 1 makes the answer replace the list instead of appending to it.
        params.setPage(1);
        params.setNoMoreData(false);
        requestParticipants();
    }

    @Override
    public void onLoadMore(int dy, LinearLayoutManager layoutManager, int itemCount) {
        // The page is raised before the request; on failure stepPageBack undoes it. Example: page
        // 2 shown, scroll asks page 3, it fails, page goes back to 2, the next scroll asks page 3
        // again.
        if (!params.getNoMoreData() && !loading) {
            params.setPage(params.getPage() + 1);
            if (view != null) {
                view.onLoadMoreStart();
            }
            requestParticipants();
        }
    }

    private CouponApi api() {
        return ClientProvider.getClient().getRetrofit().create(CouponApi.class);
    }

    private CouponDto coupon() {
        return couponEvent != null ? couponEvent.getCoupon() : null;
    }

    private void requestParticipants() {
        CouponDto coupon = coupon();
        // With no coupon nothing is asked for; the spinners stop and loading stays false.
        if (coupon == null) {
            endLoading();
            return;
        }
        loading = true;
        // execute runs inside fromCallable, so the blocking call happens on the io thread and an
        // IOException reaches the error consumer.
        addDisposable(Single.fromCallable(() -> api().getCouponUsers(coupon.getId(), params.getLimit(),
                        params.getPage(), params.getFilter()).execute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onParticipantsPage, throwable -> {
                    stepPageBack();
                    onRequestError(throwable);
                }));
    }

    /** A page that did not load is asked for again on the next scroll. */
    private void stepPageBack() {
        // Page 1 is never stepped below 1.
        if (params.getPage() > 1) {
            params.setPage(params.getPage() - 1);
        }
    }

    private void onParticipantsPage(Response<CouponsListResponse> response) {
        loading = false;
        endLoading();
        if (!response.isSuccessful()) {
            stepPageBack();
            if (view != null) {
                view.onError(GarveNexApplication.genericErrorMessage);
            }
            return;
        }
        FriendsResponse page = response.body() != null ? response.body().getResponse() : null;
        List<ContactEntry> rows = new ArrayList<>();
        if (page != null) {
            addRows(rows, page.getFriendsDTOs(), true);
            addRows(rows, page.getOthersDTOs(), false);
        }
        // A missing body or the server's flag ends paging; onLoadMore then does nothing until
        // search resets it.
        params.setNoMoreData(page == null || Boolean.TRUE.equals(page.getNoMoreData()));
        // A page 1 answer replaces the old rows; later pages append to them.
        if (params.getPage() == 1) {
            participants.clear();
        }
        participants.addAll(rows);
        if (view != null) {
            view.onParticipantsLoaded(participants);
        }
    }

    /** One row a person: friends need no "add as friend" button. */
    private void addRows(List<ContactEntry> rows, List<UserProfile2> people, boolean friends) {
        if (people == null) {
            return;
        }
        for (UserProfile2 person : people) {
            ContactEntry entry = new ContactEntry();
            // BillParticipantAdapterDelegate.billParticipantType: the participant row
            entry.setType(0xFFFFACFE);
            // A random id per row, so the same person on two pages gets two ids.
            entry.setItemId(GarveNexUtils.randomLong());
            entry.setAccount(person);
            entry.setName(person.getCutFullName());
            entry.setRecording(true);
            entry.setPriority2(friends ? View.GONE : View.VISIBLE);
            // The add-as-friend button's icon, as the people rows of NearbyPeoplePresenter.
            entry.setSequence(R.drawable.ic_add_friend_people_at_places);
            entry.setPendingCount(friends ? View.VISIBLE : View.GONE);
            rows.add(entry);
        }
    }

    /**
     * Also handles a failed assignment, which never set loading; the list spinners end as well.
     */
    private void onRequestError(Throwable throwable) {
        loading = false;
        endLoading();
        if (view != null) {
            view.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    private void endLoading() {
        if (view != null) {
            view.onProgressEnd();
            view.onRefreshEnd();
            view.onLoadMoreEnd();
        }
    }

    @Override
    public void onDoneClicked() {
        CouponDto coupon = coupon();
        List<String> userIds = new ArrayList<>();
        for (ContactEntry entry : participants) {
            // Only picked rows with an account are sent, in list order.
            if (entry.isSelected() && entry.getAccount() != null) {
                userIds.add(entry.getAccount().getId());
            }
        }
        // Without a coupon, a promotion or a pick, nothing is sent and no error shows.
        if (coupon == null || coupon.getPromotionDTO() == null || userIds.isEmpty()) {
            return;
        }
        UserIdsRequest request = new UserIdsRequest();
        request.setUsersList(userIds);
        if (view != null) {
            view.onProgressStart();
        }
        addDisposable(Single.fromCallable(() -> api().assignCoupon(coupon.getId(),
                        coupon.getPromotionDTO().getId(), request).execute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAssigned, this::onRequestError));
    }

    private void onAssigned(Response<CouponResponse> response) {
        if (view != null) {
            view.onProgressEnd();
        }
        // Only 201 counts as success; any other status, 200 included, shows the generic error.
        if (response.code() != 201) {
            if (view != null) {
                view.onError(GarveNexApplication.genericErrorMessage);
            }
            return;
        }
        CouponEvent event = new CouponEvent();
        // The server's coupon when the body carries one, else the coupon the page opened with.
        event.setCoupon(response.body() != null && response.body().getCouponDTO() != null
                ? response.body().getCouponDTO() : coupon());
        event.setRefresh(true);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void onCancelClicked() {
        // Clears the picks in place and redraws; nothing goes to the server.
        for (ContactEntry entry : participants) {
            entry.setSelected(false);
        }
        if (view != null) {
            view.onDataChanged();
        }
    }
}
