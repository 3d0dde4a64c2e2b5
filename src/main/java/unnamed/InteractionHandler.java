package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.OtherUserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens, from the people tab, the profiles of the people you may know (NearbyPeoplePresenter
 * .openPhotoGallery): the other user's screen on the tapped person, paging through the suggested
 * people with the suggestions' paging, in the tab's toolbar and status bar colours. It opens
 * screens only while the tab runs (between start and stop).
 */
public class InteractionHandler {

    public PeopleAtPlacesView view;
    public boolean started;

    public InteractionHandler(PeopleAtPlacesView view) {
        this.view = view;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        view = null;
    }

    public void open(ContactEntry tapped, List<ContactEntry> people, int toolbarColor, int statusBarColor,
                     SuggestedFriendsNextPaging paging) {
        if (!started || view == null || tapped == null) {
            return;
        }
        ArrayList<Person> users = new ArrayList<>();
        if (people != null) {
            for (ContactEntry entry : people) {
                if (entry != null && entry.getUser() != null) {
                    users.add(entry.getUser());
                }
            }
        }
        Context context = GarveNexApplication.getInstance();
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", tapped.getUser());
        intent.putExtra("users", users);
        intent.putExtra("suggestedFriendsNextPaging", paging);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("status_bar_color_key", statusBarColor);
        context.startActivity(intent);
    }
}
