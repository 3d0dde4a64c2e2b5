package unnamed;

import android.content.Intent;

/**
 * The interaction presenter of the people lists (PeopleInteractionActivity): the row actions and
 * the header picture. The names are the screen's.
 */
public interface MainView extends BaseView2 {

    void openUser(JobItem item);

    void follow(JobItem item);

    void followBack(JobItem item);

    void unfollow(JobItem item);

    void toggleFollow(JobItem item);

    void openOptions(JobItem item);

    ItemEventListener getItemListener();

    ImageRequest startActivityForResult(Intent intent, int width, int height);
}
