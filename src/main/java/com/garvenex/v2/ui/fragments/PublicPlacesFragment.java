/*
 * Lists public places, each wrapped in a Booking, on the shared list screen of
 * PublicPrivateCommonFragment, whose onCreateView calls initAdapter, setupRecyclerView and
 * initPresenter in that order. User actions (search, pull-to-refresh, scrolling, edit, delete and
 * the add button) are forwarded to a PublicPlacesPresenter, which answers through the PlacesView3
 * callbacks. Every callback that changes the list hands its adapter call to runOnUi instead of
 * editing views directly. The presenter and adapter fields are shared by both paths and exist only
 * once onCreateView has run.
 */
package com.garvenex.v2.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.List;

import unnamed.Booking;
import androidx.core.content.ContextCompat;
import unnamed.PlacesAdapter;
import unnamed.PlacesPresenter;
import unnamed.PlacesView3;
import unnamed.Place3;
import unnamed.PublicPlacesPresenter;
import unnamed.GarveNexUtils;

public class PublicPlacesFragment extends PublicPrivateCommonFragment implements SwipeRefreshLayout.OnRefreshListener, PlacesView3, PlacesAdapter.PlacesAdapterListener {

    /**
     * Created in initPresenter during onCreateView, after the adapter and the RecyclerView are set
     * up.
     */
    public PlacesPresenter presenter;

    /**
     * Created in initAdapter before setupRecyclerView reads it through getAdapter; updatePlaces
     * skips work while it is still null.
     */
    public PlacesAdapter adapter;


    public static PublicPlacesFragment newInstance() {
        return new PublicPlacesFragment();
    }


    @Override
    public void initPresenter() {
        presenter = new PublicPlacesPresenter(this);
        presenter.init();
    }

    @Override
    public void delete(Booking booking) {
        // The dialog is built only when both the booking and its place are present; otherwise the
        // call does nothing.
        if (booking != null) {
            Place3 Place3 = booking.getPlace();
            if (Place3 != null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.lbl_delete_private_place_title)
                        .setMessage(String.format(getString(R.string.desc_delete_private_place_confirmation), Place3.getName()))
                        .setPositiveButton(R.string.btn_yes, (dialog, which) -> confirmDelete(Place3, dialog, which))
                        .setNegativeButton(R.string.btn_no, (dialog, which) -> dialog.cancel())
                        .create();
                // AlertDialog only hands out its buttons once the dialog is shown, so the
                // backgrounds are set after show.
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_white));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_white));
            }
        }
    }

    @Override
    public void onQuerySubmitted(String message) {
        presenter.search(message);
    }

    @Override
    public void showPlaces(List<Booking> publicPlaces) {
        // Appends to what the adapter already holds, whereas updatePlaces replaces the whole list.
        runOnUi(() -> addPlaces(publicPlaces));
    }

    @Override
    public void onPlaceRemoved(Booking booking) {
        runOnUi(() -> removePlace(booking));
    }

    @Override
    public void onQueryChanged(String message) {
       // Only a null query clears the search; any non-null text, even empty, keeps the current
       // results until a query is submitted.
       if (message == null) presenter.clearSearch();
    }

    @Override
    public void showPlace(Booking booking) {
        runOnUi(() -> updatePlace(booking));
    }

    @Override
    public void onRefresh() {
        // Overrides the base onRefresh, which would call reloadPlaces; both paths end in
        // presenter.refresh.
        presenter.refresh();
    }

    @Override
    public void onEditPlace(Booking booking) {
        Place3 Place3 = booking.getPlace();
        openEditPlace(Place3);
    }

    @Override
    public void onPlacesUpdated() {
        runOnUi(this::showUpdatedMessage);
    }

    /**
     * The annotation carries no id; the binding class attaches this handler to the add-place
     * button.
     */
    @OnClick
    public void onClickNewPlace() {
        // true ends up in the is_public extra of the creation screen.
        openPlaceCreation(true);
    }

    /**
     * Only the place is sent to the presenter; the row leaves the list when the presenter later
     * calls onPlaceRemoved.
     */
    private void confirmDelete(Place3 Place3, DialogInterface dialog, int which) {
        presenter.deletePlace(Place3);
    }

    @Override
    public void reloadPlaces() {
        presenter.refresh();
    }

    private void addPlaces(List<Booking> publicPlaces) {
        adapter.addPlaces(publicPlaces);
    }

    private void updatePlace(Booking booking) {
        adapter.updatePlace(booking);
    }

    private void showPlaces2(List<Booking> publicPlaces) {
        adapter.setPlaces(publicPlaces);
    }

    private void showUpdatedMessage() {
        GarveNexUtils.showSnackbarWithCallback(relLayMyWifiRootView, getString(R.string.lbl_updated_2), null);
    }

    private void removePlace(Booking booking) {
        adapter.removePlace(booking);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void updatePlaces(List<Booking> publicPlaces) {
        // Nothing is scheduled when the list is null or the adapter does not exist yet.
        if (publicPlaces != null && adapter != null)
            runOnUi(() -> showPlaces2(publicPlaces));
    }

    @Override
    public void initAdapter() {
        adapter = new PlacesAdapter(this, this);
    }

    @Override
    public void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemsCount) {
        presenter.onListScrolled(dy, layoutManager, itemsCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is shared with other list screens, so the public empty-state text is set here
        // once the bound views exist.
        mWifiesteroEmptyList.setText(getString(R.string.msg_wf_empty_public_places));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
