/*
 * Shows a searchable, pageable list of bill participants and passes user actions to a
 * BillParticipantsPresenterImpl, which reports back through the BillParticipantsView callbacks.
 * onCreateView binds the views, creates and attaches the presenter, gives it the coupon event from
 * the arguments and then builds the list, so the presenter exists before anything asks it for
 * data. Submitted searches, swipe or button refreshes and scrolling to the end of the list become
 * presenter calls. The presenter's results come back through callbacks that wrap each UI change in
 * runWhenReady with the root view. The start, stop and view-destruction lifecycle steps are
 * forwarded to the presenter.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.SmartSearchEditText;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.BillParticipantsPresenter;
import unnamed.BillParticipantsPresenterImpl;
import unnamed.BillParticipantsView;
import unnamed.ContactEntry;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import androidx.fragment.app.FragmentActivity;
import unnamed.ProfileLauncher;
import unnamed.ParticipantsAdapter;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.UserTouchEvent;
import unnamed.GarveNexUtils;

public class BillParticipantsFragment extends BaseFragment implements BillParticipantsView,
        SwipeRefreshLayout.OnRefreshListener, SmartSearchEditText.SearchListener {


    @BindView(R.id.recycler_person_paying)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_participants)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lay_participants_root_view)
    public ConstraintLayout mRootView;
    @BindView(R.id.ed_txt_participants_search)
    public EditText mEdTxtSearch;
    @BindView(R.id.btn_participants_done)
    public AppCompatButton mBtnDone;
    @BindView(R.id.btn_participants_cancel)
    public AppCompatButton mBtnCancel;
    @BindView(R.id.vw_participants_progress)
    public View mVwProgress;
    @BindView(R.id.img_btn_bill_participants_refresh)
    public AppCompatImageButton mBtnRefresh;
    /**
     * Holds the binding returned in onCreateView; unbinding in onDestroyView sets every bound view
     * field to null, which is why the show and hide helpers below check for null.
     */
    public Unbinder unbinder;
    @BindView(R.id.progress_vw_load_participants)
    public View mVwLoadMore;
    @BindView(R.id.ed_txt_search_participants)
    public SmartSearchEditText mEdTxtSearchParticipants;
    /**
     * Null until setupViews runs; it is built around the presenter's participant list.
     */
    public ParticipantsAdapter adapter;
    public BillParticipantsPresenter presenter;
    /**
     * True from the first move of a drag until its up or cancel, so that only one touch event is
     * posted per gesture.
     */
    public boolean userTouching;

    public static BillParticipantsFragment newInstance() {
        return new BillParticipantsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coupons_bill_participants, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The presenter must exist before the next two calls: readCouponArgument passes it the
        // coupon event, and setupViews builds the adapter from its participant list.
        initPresenter();
        readCouponArgument();
        setupViews(v);
        return v;
    }

    public final void readCouponArgument() {
        // The coupon event is null if the fragment was created without arguments, for example
        // by using newInstance, which sets none. The "couponEventFragment" key must match whatever
        // the caller put in the bundle.
        Bundle args = getArguments();
        CouponEvent couponEvent = args != null ? args.<CouponEvent>getParcelable("couponEventFragment") : null;
        presenter.setCouponEvent(couponEvent);
    }

    /**
     * A new presenter is created each time the view is created, and onDestroyView destroys it.
     */
    private void initPresenter() {
        presenter = new BillParticipantsPresenterImpl(this);
        presenter.attachView();
    }

    public final void setupViews(View v) {
        mEdTxtSearchParticipants.setOnSmartSearchListener(this);
        // The adapter starts from the presenter's list; later results reach the screen through
        // setParticipants or onDataChanged.
        adapter = new ParticipantsAdapter(presenter.getParticipants());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // After the adapter is attached, change animations are turned off on the default item
        // animator, so in-place updates redraw rows without the change animation.
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more is requested only when the utility judges the list to be at its end
                // for this dy; the presenter receives the scroll delta, the layout manager and the
                // current item count.
                if (GarveNexUtils.isListAtEnd(dy, layoutManager)) {
                    presenter.onLoadMore(dy,
                            (LinearLayoutManager) recyclerView.getLayoutManager(),
                            adapter.getItemCount());
                }
            }
        });

        // Posts a touch event once per drag gesture; the flag resets when the gesture ends.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (!userTouching) {
                            userTouching = true;
                            UserTouchEvent touchEvent = new UserTouchEvent();
                            touchEvent.setAction(2);
                            EventBusHolder.getInstance().post(touchEvent);
                        }
                        // Returning false means this listener only observes, and the list keeps
                        // its normal handling of every event.
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        userTouching = false;
                        // falls through
                    default:
                        return false;
                }
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while views are still bound, and unbind runs last; a second
        // unbind would throw because the binding refuses an already cleared target.
        presenter.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(final String errMsg) {
        // Every view callback defers its UI work through runWhenReady with the root view, and the
        // helpers it calls tolerate fields that unbind has already set to null.
        runWhenReady(() -> showSnackbar(errMsg), mRootView);
    }

    @Override
    public void onParticipantsLoaded(final List<ContactEntry> participants) {
        runWhenReady(() -> setParticipants(participants), mRootView);
    }


    @Override
    public void onProgressStart() {
        runWhenReady(() -> showProgress(), mRootView);
    }

    @Override
    public void onProgressEnd() {
        runWhenReady(() -> hideProgress(), mRootView);
    }

    @Override
    public void onLoadMoreStart() {
        runWhenReady(() -> showLoadMore(), mRootView);
    }

    @Override
    public void onLoadMoreEnd() {
        runWhenReady(() -> hideLoadMore(), mRootView);
    }

    @Override
    public List<ContactEntry> getItems() {
        // Valid only after setupViews has created the adapter; before that, adapter is null.
        return adapter.getItems();
    }

    @Override
    public void onDataChanged() {
        runWhenReady(() -> notifyAdapterChanged(), mRootView);
    }

    @Override
    public void onRefreshStart() {
        runWhenReady(() -> showRefreshing(), mRootView);
    }

    @Override
    public void onRefreshEnd() {
        runWhenReady(() -> hideRefreshing(), mRootView);
    }

    @OnClick(value = {R.id.btn_participants_done, R.id.btn_participants_cancel, R.id.img_btn_bill_participants_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_participants_done:
                presenter.onDoneClicked();
                break;
            case R.id.btn_participants_cancel:
                presenter.onCancelClicked();
                break;
            case R.id.img_btn_bill_participants_refresh:
                // The refresh button shows the progress view first and then runs the same search
                // as a swipe refresh, which goes straight to onRefresh.
                onProgressStart();
                onRefresh();
                break;
        }
    }

    /**
     * Typing does nothing; a search runs only when a query is submitted or a refresh happens.
     */
    @Override
    public void onTextChanged(String query) {

    }

    @Override
    public void onRefresh() {
        // A refresh reruns the search with the text in mEdTxtSearch, which is bound to a different
        // view from mEdTxtSearchParticipants, the source of submitted queries.
        presenter.search(mEdTxtSearch.getText().toString());
    }

    @Override
    public void onSearchSubmitted(String query) {
        // Unlike a swipe refresh, a submitted query shows the progress view before searching.
        onProgressStart();
        presenter.search(query);
    }

    @Override
    public void onParticipantSelected(final ContactEntry participant) {
        // A profile opens only when the fragment is ready and still has an activity;
        // participant.getAccount() must not be null, because its id is read before the activity
        // check.
        if (GarveNexUtils.isFragmentReady(this)) {
            FragmentActivity activity = getActivity();
            String accId = participant.getAccount().getId();
            if (activity != null) {
                new ProfileLauncher().open(activity, R.color.nearby_color, R.color.nearby_color_dark, accId);
            }
        }
    }

    /**
     * The null checks in these helpers cover callbacks that arrive after onDestroyView has unbound
     * the views.
     */
    private void showSnackbar(String message) {
        if (mRootView != null) {
            GarveNexUtils.showSnackbarWithCallback(mRootView, message, null);
        }
    }

    private void showProgress() {
        if (mVwProgress != null) {
            mVwProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (mVwProgress != null) {
            mVwProgress.setVisibility(View.GONE);
        }
    }

    private void showRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void hideRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showLoadMore() {
        if (mVwLoadMore != null) {
            mVwLoadMore.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadMore() {
        if (mVwLoadMore != null) {
            mVwLoadMore.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the adapter's items with the list the presenter delivered, and does nothing if the
     * adapter has not been created yet.
     */
    private void setParticipants(List<ContactEntry> participants) {
        if (adapter != null) {
            adapter.setItems(participants);
        }
    }
}
