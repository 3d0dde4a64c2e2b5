/*
 * Lists the user's private places and hands user actions to a PlacesPresenter created in
 * initPresenter. The presenter's lifecycle follows the fragment through onStart and onDestroy.
 * Results it reports, such as a full list, a replacement list, one added or removed booking, or an
 * update notice, are passed to runOnUi and then applied to the PlacesAdapter. Deleting needs a
 * confirmation dialog. Sharing is finished in onActivityResult from the place and share settings
 * stored in the returned Intent.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.List;

import unnamed.Booking;
import unnamed.PlacesAdapter;
import unnamed.Place3;
import unnamed.PlacesPresenter;
import unnamed.PlacesPresenterImpl;
import unnamed.ShareSettings;
import unnamed.GarveNexUtils;

public class PrivatePlacesFragment
        extends PublicPrivateCommonFragment
        implements PlacesAdapter.PlacesAdapterListener {

    /**
     * Created in initAdapter and receives this fragment as both arguments.
     */
    public PlacesAdapter adapter;

    /**
     * Created and initialised in initPresenter; every other method here assumes it already exists.
     */
    public PlacesPresenter presenter;

    public static PrivatePlacesFragment newInstance() {
        return new PrivatePlacesFragment();
    }

    @Override
    public void initPresenter() {
        presenter = new PlacesPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initAdapter() {
        adapter = new PlacesAdapter(this, this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void reloadPlaces() {
        presenter.refresh();
    }

    @Override
    public void showPlaces(List<Booking> placeList) {
        // showPlaces appends through addPlaces, while updatePlaces replaces the whole list through
        // setPlaces.
        runOnUi(() -> PrivatePlacesFragment.this.updatePlaceList(placeList));
    }

    @Override
    public void updatePlaces(final List<Booking> places) {
        // The update is skipped when the list is null or the adapter has not been created yet.
        if (places != null && adapter != null) {
            runOnUi(() -> PrivatePlacesFragment.this.setPlaceList(places));
        }
    }

    @Override
    public void onPlaceRemoved(final Booking place) {
        runOnUi(() -> PrivatePlacesFragment.this.removePlace(place));
    }

    @OnClick(R.id.btn_add_new_private_place)
    public void onClickNewPlace() {
        openPlaceCreation(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPlacesUpdated() {
        runOnUi(() -> PrivatePlacesFragment.this.showUpdatedMessage());
    }

    @Override
    public void onQuerySubmitted(String error) {
        // The submitted query text goes to presenter.search as it is.
        presenter.search(error);
    }

    @Override
    public void delete(final Booking booking) {
        // Nothing is shown when the booking or its place is null. The presenter deletes only after
        // the dialog is confirmed.
        if (booking != null) {
            final Place3 place = booking.getPlace();
            if (place != null) {
                GarveNexUtils.showDialog(getContext(),
                        getString(R.string.lbl_delete_private_place_title),
                        getString(R.string.desc_delete_private_place_confirmation, place.getName()),
                        (View v) -> onDeleteConfirmed(place, v)
                );
            }
        }
    }

    /**
     * The clicked view is not used; only the captured place is passed on.
     */
    private void onDeleteConfirmed(final Place3 place, View v) {
        presenter.deletePlace(place);
    }

    @Override
    public void onQueryChanged(String message) {
        // Only a null message clears the search; any non-null message is ignored.
        if (message == null) {
            presenter.clearSearch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 5541 is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 5541) {
            handleSharedPlace(data);
        }
    }

    /**
     * Reads the shared place and its share settings from the result extras and passes both to the
     * presenter.
     */
    public final void handleSharedPlace(final Intent data) {
        Place3 place = data.getParcelableExtra("place");
        ShareSettings settings = data.getParcelableExtra("SHARE_WITH_LISTS_OBJECT_KEY");
        presenter.sharePlace(place, settings);
    }

    @Override
    public void onListScrolled(final int page, final LinearLayoutManager layoutManager, int visibleThreshold) {
        presenter.onListScrolled(page, layoutManager, visibleThreshold);
    }

    @Override
    public void onEditPlace(final Booking booking) {
        openEditPlace(booking.getPlace());
    }

    @Override
    public void showPlace(final Booking booking) {
        runOnUi(() -> PrivatePlacesFragment.this.addPlace(booking));
    }

    private void showUpdatedMessage() {
        GarveNexUtils.showSnackbarWithCallback(relLayMyWifiRootView, getString(R.string.lbl_updated_2), null);
    }

    private void updatePlaceList(List<Booking> placeList) {
        adapter.addPlaces(placeList);
    }

    private void setPlaceList(List<Booking> places) {
        adapter.setPlaces(places);
    }

    private void addPlace(final Booking booking) {
        adapter.addPlace(booking);
    }

    private void removePlace(final Booking place) {
        adapter.removePlace(place);
    }
}
