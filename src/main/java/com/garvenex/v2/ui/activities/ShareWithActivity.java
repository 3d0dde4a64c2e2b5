/*
 * Lets the user choose contacts to share with, and returns the resulting ShareSettings together
 * with the place it was given. onCreate binds views and calls initViews. That method injects the
 * adapter, sets up the list, refresh, button position and colours, and finally builds and runs a
 * ShareWithScreenPresenter from the intent extras. Adapter events from Editor.ShareActionListener
 * are passed on to the presenter. The presenter reports back through the ShareListView methods,
 * which move adapter notifications onto the UI thread. ShareWithSeeAllActivity (request 7) and
 * ShareWithSearchActivity (request 11) return their results to the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DaggerShareWithComponent;
import unnamed.Editor;
import unnamed.Message2;
import unnamed.Person;
import unnamed.Place3;
import unnamed.RouteSummary;
import unnamed.ShareListView;
import unnamed.ShareModule;
import unnamed.ShareSettings;
import unnamed.ShareWithScreenPresenter;
import unnamed.ShareWithView;
import unnamed.StatusBarHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.GarveNexUtils;
import unnamed.SearchRequest;

public class ShareWithActivity extends BaseActivity implements ShareListView, Editor.ShareActionListener {

    @BindView(R.id.recycler_share_with)    public RecyclerView           recyclerShareWith;
    @BindView(R.id.refresh_share_with)    public SwipeRefreshLayout     refreshShareWith;
    @BindView(R.id.btn_share_with_cancel_button)    public AppCompatButton        btnShareWithCancelButton;
    @BindView(R.id.btn_share_with_done_button)    public AppCompatButton        btnShareWithDoneButton;
    @BindView(R.id.vw_share_with_root)    public View                   mRootView;
    @BindView(R.id.btn_share_with_add)    public FloatingActionButton   mFloatingActionButton;
    @BindView(R.id.toolbar_share_with)    public Toolbar                mToolbar;

    /**
     * Supplied by injectDependencies, not by the view binding. It is null until initViews has run.
     */
    public Editor adapter;

    /**
     * Created in initPresenter rather than injected. Every method that forwards to it assumes
     * initViews has finished.
     */
    public ShareWithView presenter;

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    private void notifyItemInsertedAt(int position) {
        adapter.notifyItemInserted(position);
    }

    private void notifyItemChangedAt(int position) {
        adapter.notifyItemChanged(position);
    }

    private void notifyItemRemovedAt(int position) {
        adapter.notifyItemRemoved(position);
    }

    /**
     * A pull-to-refresh does not reload here. It calls presenter.showEmptyState().
     */
    private void reloadItems() {
        presenter.showEmptyState();
    }

    private void startRefreshing() {
        refreshShareWith.setRefreshing(true);
    }

    private void stopRefreshing() {
        refreshShareWith.setRefreshing(false);
    }

    @Override
    public List<RouteSummary> getItems() {
        return adapter.getItems();
    }

    @Override
    public void onContactUnselected(Message2 contact) {
        presenter.unselectContact(contact);
    }

    @Override
    public void onSeeAllClicked(RouteSummary itemChangeSet,
                   SearchRequest configuration) {
        Intent intent = new Intent(this, ShareWithSeeAllActivity.class);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are cleared instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("item", itemChangeSet);
        intent.putExtra("item_configuration", configuration);
        startActivityForResult(intent, 7);
    }

    @Override
    public void onContactChecked(Message2 contact) {
        presenter.selectContact(contact);
    }

    @Override
    public void onContactClicked(Message2 contact) {
        presenter.onContactSelected(contact);
    }

    @Override
    public void onContactUnchecked(Message2 contact) {
        presenter.deselectContact(contact);
    }

    /**
     * One handler serves all three buttons. Done only asks the presenter to hide the keyboard and
     * never finishes the activity; it closes when onShareFinished is called.
     */
    @OnClick({R.id.btn_share_with_cancel_button, R.id.btn_share_with_done_button, R.id.btn_share_with_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_with_cancel_button:
                onBackPressed();
                break;
            case R.id.btn_share_with_done_button:
                presenter.hideKeyboard();
                break;
            case R.id.btn_share_with_add:
                openSearch();
                break;
        }
    }

    public void openSearch() {
        Intent intent = new Intent(this, ShareWithSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast works only if the presenter's list is an ArrayList at runtime; any other List
        // throws ClassCastException.
        intent.putParcelableArrayListExtra("selectedUsersKey",
                (ArrayList<Message2>) presenter.getSelectedContacts());
        startActivityForResult(intent, 11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_with);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown.
        presenter.onDestroy();

        super.onDestroy();
    }

    public final void injectDependencies() {
        DaggerShareWithComponent.builder()
                .module(new ShareModule(this))
                .build()
                .injectShare(this);
    }

    public void initViews() {
        // Injection must run first, because the adapter it supplies is set on the RecyclerView
        // immediately after. The item animator must implement SimpleItemAnimator, or the cast
        // throws.
        injectDependencies();

        recyclerShareWith.setLayoutManager(new LinearLayoutManager(this));
        recyclerShareWith.setAdapter(adapter);
        ((SimpleItemAnimator)recyclerShareWith.getItemAnimator()).setSupportsChangeAnimations(false);

        refreshShareWith.setColorSchemeResources(GarveNexUtils.getProgressColors());
        refreshShareWith.setOnRefreshListener(
                () -> reloadItems()
        );
        // Width is known only after layout. The listener removes itself on its first call, then
        // centers the button: a 1080 px root and a 168 px button give x = 540 - 84 = 456.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int size = getResources().getDimensionPixelSize(R.dimen.fab_size_normal);
                int x = mRootView.getWidth() / 2 - size / 2;
                mFloatingActionButton.setX(x);
            }
        });
        // The extras carry color resource IDs, not color values. They default to the nearby colors
        // and are resolved through getColor below.
        int toolbarColor =
                getIntent().getIntExtra("toolbar_color_key", R.color.nearby_color);
        int statusBarColor =
                getIntent().getIntExtra("status_bar_color_key", R.color.nearby_color_dark);
        StatusBarHelper.setStatusBarColor(this, statusBarColor);
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        mFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(toolbarColor)));
        mFloatingActionButton.setRippleColor(getResources().getColor(statusBarColor));

        // The presenter is built last, once the views and the injected adapter are ready.
        initPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both cases pass data as it arrives, possibly null on cancel, with a flag that is true
        // for any result other than RESULT_OK.
        switch (requestCode) {
            case 7:
                presenter.launchIntent(data, resultCode != RESULT_OK);
                break;
            case 11:
                // This falls into default, which only breaks, so nothing else happens.
                presenter.startActivityForResult(data, resultCode != RESULT_OK);
            default:
                break;
        }
    }

    @Override
    public void onShareFinished(ShareSettings settings) {
        // The place received at launch is echoed back unchanged beside the settings.
        Intent intent = new Intent();
        intent.putExtra("SHARE_WITH_LISTS_OBJECT_KEY", settings);
        intent.putExtra("place", getIntent().<Place3>getParcelableExtra("place"));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onContactShared(Message2 contact) {
        presenter.markContactShared(contact);
    }


    /**
     * Liking a contact does nothing on this screen.
     */
    @Override
    public void onContactLiked(Message2 contact) {

    }

    @Override
    public void onContactDetailsClicked(Message2 contact) {
        presenter.showContact(contact);
    }

    @Override
    public void onFriendRequestClicked(Message2 contact) {
        presenter.removeContact(contact);
    }

    @Override
    public void onContactReported(Message2 contact) {

    }

    public void initPresenter() {
        // The avatar size in pixels goes to the presenter via showErrorRes.
        int size = getResources().getDimensionPixelSize(R.dimen.avatar_size);
        ShareSettings shareSettings =
                getIntent().getParcelableExtra("SHARE_WITH_LISTS_OBJECT_KEY");
        Place3 place3 = getIntent().getParcelableExtra("place");

        // Setup order is place, share settings, avatar size, then run.
        presenter = new ShareWithScreenPresenter(this);
        presenter.showSearchResults(place3);
        presenter.showShareOptions(shareSettings);
        presenter.showErrorRes(size);
        presenter.run();
    }

    @Override
    public void onSectionClicked(RouteSummary garveNexMessage) {
        presenter.showRouteSummary(garveNexMessage);
    }

    @Override
    public void onUserClicked(Person user) {
        Intent intent = new Intent(this, OtherUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", user);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(mRootView, message);
    }

    @Override
    public void showRefreshing() {
        // The presenter may call these methods from any thread, so each one moves its work to the
        // UI thread.
        runOnUiThread(() -> startRefreshing());
    }

    @Override
    public void hideRefreshing() {
        runOnUiThread(() -> stopRefreshing());
    }

    @Override
    public void onItemsChanged() {
        // A full refresh. The position-based methods below give finer notifications and use
        // positions exactly as the presenter supplies them.
        runOnUiThread(() -> notifyAdapterChanged());
    }

    @Override
    public void onItemChanged(int position) {
        runOnUiThread(() -> notifyItemChangedAt(position));
    }

    @Override
    public void onItemInserted(int position) {
        runOnUiThread(() -> notifyItemInsertedAt(position));
    }

    @Override
    public void onItemRemoved(int position) {
        runOnUiThread(() -> notifyItemRemovedAt(position));
    }
}
