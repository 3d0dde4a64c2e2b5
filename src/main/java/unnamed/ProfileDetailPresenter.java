/*
 * Loads place details for a profile screen. loadDetails shows loading and runs a save-address
 * task. On success the place is shown as a booking and a view of it is recorded. Failure, or a
 * missing background permission, shows an error instead. View calls are skipped when the view is
 * null.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class ProfileDetailPresenter extends BasePresenter6 implements UserView {

    public ProfileDetailView view;

    public ProfileDetailPresenter(ProfileDetailView view) {
        this.view = view;
    }

    @Override
    public void dismissLoading() {
        if (view != null) {
            view.hide();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    public void showUser(Place3 place) {
        if (view != null && place != null) {
            view.hide();
            Booking booking = new Booking(place);
            view.showBooking(booking);
            if (place.getId() != null) {
                // A view is recorded only for places with an id.
                new RecordPlaceViewTask(place.getId()).execute();
            }
        }
    }

    public void showError(String message) {
        if (view != null) {
            view.hide();
            view.onError(message);
        }
    }

    @Override
    public void loadDetails(Place3 place) {
        // Without background permission no task runs, and the offline error message is shown.
        if (GarveNexUtils.hasBackgroundPermission()) {
            if (view != null) {
                view.show();
            }
            new SaveAddressTask(place, new PlaceCallback() {
                @Override
                public void onSuccess(Place3 address) {
                    showUser(address);
                }

                @Override
                public void onError(String message) {
                    showError(message);
                }
            }).execute();
        }
        else {
            String message = GarveNexApplication.getInstance().getString(R.string.msg_error_offline);
            showError(message);
        }
    }
}
