/*
 * Base fragment for pages that list Booking rows and act on them: sharing a place by link or as a
 * chat message, rating it, opening its details, showing it on a map and dialing its first phone
 * number. onViewCreated creates a fragment-scoped ShareEntityViewModel and observes its share-link
 * LiveData, which handleViewState turns into a host shareLink call or an error snackbar, so share
 * needs the view created first. onResume and onPause notify a UserPlacesActivity host about this
 * page, and userVisible, refreshed on resume, is what isSelected reports. Results for request code
 * 8652 go to handleShareResult, which forwards a place message to the picked users and groups.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.MapActivity;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;
import com.garvenex.v2.ui.activities.RatePlaceActivity2;
import com.garvenex.v2.ui.activities.UserPlacesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply getRootView, the view used for snackbars and for the readiness check in
 * runWhenViewReady, and may override delete.
 */
public abstract class BasePlaceFragment extends BaseFragment
        implements Selectable, UserPlaceActions, ProgressListener {

    /**
     * Null until onViewCreated runs; share and observeViewModel dereference it.
     */
    public ShareEntityViewModel viewModel;

    public boolean refreshing;
    /**
     * Set by setUserVisible and again on every onResume from getUserVisibleHint; isSelected
     * returns it.
     */
    public boolean userVisible;

    /**
     * A Success carries the link as its element, cast to String and handed to the host, which must
     * be a BaseActivity; a Failure shows its throwable's message; any other Resource state is
     * ignored.
     */
    private void handleViewState(Resource state) {
        if (state instanceof Resource.Success) {
            ((BaseActivity) getHostActivity()).shareLink((String) ((Resource.Success) state).getElement());
        } else if (state instanceof Resource.Failure) {
            GarveNexUtils.showSnackbarWithCallback(getRootView(), ((Resource.Failure) state).getThrowable().getMessage(), null);
        }
    }

    @Override
    public void share(Booking place) {
        Person person = ProfilePictureManager.INSTANCE.getCurrentUser();
        Place3 dto = place.getPlace();
        // Nothing is requested unless the current user, the place and the place id are all
        // present; the place id fills both the second and the fourth request fields.
        if (dto != null && dto.getId() != null && person != null) {
            ContentActionRequest contentActionRequest = new ContentActionRequest(
                    ActionType.PLACE.getAction(),
                    dto.getId(),
                    person.getId(),
                    dto.getId()
            );
            // Any result is taken from getShareLink by handleViewState, not from this call.
            viewModel.shareEntityByLink(contentActionRequest);
        }
    }

    public void setUserVisible(boolean visible) {
        userVisible = visible;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and results for any other request code, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8652) {
                handleShareResult(data);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterFromActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterFromActivity in onPause, so the host hears about this page again
        // each time it resumes.
        registerWithActivity();
        userVisible = getUserVisibleHint();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
        // recreation; observeViewModel must run after this assignment.
        viewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
        observeViewModel();
    }

    @Override
    public boolean isSelected() {
        return userVisible;
    }

    public void openRatePlace(Place3 place) {
        // Skipped when the fragment is not ready or place is null; the two color extras are
        // resource ids, not resolved color values.
        if (isAttachedToActivity() && place != null) {
            Intent i = new Intent(getActivity(), RatePlaceActivity2.class);
            i.putExtra("place", place);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("toolbar_color_key", R.color.settings_color);
            i.putExtra("status_bar_color_key", R.color.settings_color_dark);
            startActivity(i);
        }
    }

    @Override
    public void rate(Booking place) {
        if (place != null) {
            openRatePlace(place.getPlace());
        }
    }

    @Override
    public void showOnMap(Booking booking) {
        if (booking != null && GarveNexUtils.isFragmentReady(this)) {
            Place3 place = booking.getPlace();
            if (place != null && place.getLocation() != null) {
                // The provider name only labels this Location; it carries the place's coordinates
                // into the URI and, as a Parcelable extra, to MapActivity.
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(place.getLocation().getLatitude());
                location.setLongitude(place.getLocation().getLongitude());

                // %s formats each Double with its toString, so the decimal separator stays a dot
                // whatever the locale, e.g. latitude 40.5 prints as 40.5; the same point is used
                // as both map centre and query marker.
                Uri abc = Uri.parse(String.format(LocaleProvider.getLocale(), "geo:%s,%s?q=%s,%s(%s)",
                        location.getLatitude(), location.getLongitude(), location.getLatitude(),
                        location.getLongitude(), ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, abc);
                intent.setPackage("com.google.android.apps.maps");

                // resolveActivity returns null when no installed activity in that package handles
                // the geo URI, which selects the in-app branch.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Google Maps is not installed, fall back to the in-app map
                    Intent i = new Intent(getActivity(), MapActivity.class);
                    i.putExtra("LOCATION_KEY", location);
                    i.putExtra("MAP_FOOTER_BAR_DISABLED", true);
                    i.putExtra("MAP_TOOLBAR_ENABLED", true);
                    i.putExtra("MAP_NOT_DRAGGABLE_MARKER", true);
                    i.putExtra("MAP_SHOW_PLACE_DIRECTIONS", false);
                    i.putExtra("SHOW_USER_LOCATION", true);
                    startActivity(i);
                }
            }
        }
    }

    @Override
    public void showDetails(Booking booking) {
        // Only the place id is sent, not the Place object, and the position extra is fixed at -1.
        if (booking != null && booking.getPlace() != null && GarveNexUtils.isFragmentReady(this)) {
            Intent intent = new Intent(getActivity(), PlaceInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("place_id", booking.getPlace().getId());
            intent.putExtra("position", -1);
            startActivity(intent);
        }
    }

    @Override
    public void setSelected(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void callPhone(Booking booking) {
        Place3 place = booking.getPlace();
        if (place != null && place.getContactInfoDTO() != null) {
            if (place.getContactInfoDTO().getPhones() != null && !place.getContactInfoDTO().getPhones().isEmpty()) {
                // Only the first listed phone is used, passed through
                // DefaultCountryProvider.formatPhone; ACTION_DIAL opens the dialer with the number
                // but does not place the call.
                String phone = DefaultCountryProvider.formatPhone(place.getContactInfoDTO().getPhones().get(0));
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        }
    }

    public void registerWithActivity() {
        // Hosts other than UserPlacesActivity are not notified.
        if (getActivity() != null && getActivity() instanceof UserPlacesActivity) {
            ((UserPlacesActivity) getActivity()).notifyPlaceSelected(this);
        }
    }

    public boolean isAttachedToActivity() {
        return GarveNexUtils.isFragmentReady(this);
    }

    public void handleShareResult(Intent data) {
        if (data != null) {
            // The users_selected extra holds people, chats_selected holds groups and place holds
            // the place; getDistinctIds collapses duplicate user ids before counting.
            ArrayList people = data.getParcelableArrayListExtra("users_selected");
            List groups = data.getParcelableArrayListExtra("chats_selected");
            List<String> userIds = GarveNexUtils.getDistinctIds(people);
            Place3 place = data.getParcelableExtra("place");
            // Nothing happens with no users and no groups. If MessageHelper.countItems reports
            // more than 3 recipients, e.g. 4, only the error snackbar appears; at 3 or fewer a
            // single place message is forwarded, provided the place extra is present.
            if ((userIds != null && !userIds.isEmpty()) || (groups != null && !groups.isEmpty())) {
                boolean huge = MessageHelper.countItems(userIds, groups) > 3;
                if (huge) {
                    GarveNexUtils.showSnackbarWithCallback(getRootView(),
                            GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users), null);
                } else if (place != null) {
                    ChatMessage2 bookingMessage = MessageHelper.createPlaceMessage(place);
                    List<ChatMessage2> messages = new ArrayList<>();
                    messages.add(bookingMessage);
                    MessageForwarder task = new MessageForwarder(messages, userIds, groups);
                    task.send();
                }
            }
        }
    }

    public abstract View getRootView();

    /**
     * Runs the action on the host's UI thread while this page is attached and its root view
     * (getRootView) is bound; otherwise drops it (presenter callbacks may come late).
     */
    public void runWhenViewReady(Runnable action) {
        if (GarveNexUtils.isFragmentViewReady(this, getRootView())) {
            getHostActivity().runOnUiThread(action);
        }
    }

    /** A page whose rows can be deleted (saved places) overrides this; check-in rows have none. */
    @Override
    public void delete(Booking booking) {
    }

    /**
     * getViewLifecycleOwner removes the observer when the view is destroyed, so each onViewCreated
     * attaches it again; calling this before the view exists fails because viewModel is still null
     * and the view lifecycle owner is unavailable.
     */
    public final void observeViewModel() {
        viewModel.getShareLink().observe(getViewLifecycleOwner(), this::handleViewState);
    }

    public void unregisterFromActivity() {
        // On pause the host gets notifyPlaceChanged, whereas registerWithActivity calls
        // notifyPlaceSelected.
        if (getActivity() != null && getActivity() instanceof UserPlacesActivity) {
            ((UserPlacesActivity) getActivity()).notifyPlaceChanged(this);
        }
    }

}
