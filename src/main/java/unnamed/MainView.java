package unnamed;

import android.content.Intent;

/**
 * Main screen contract for navigating from a job item to its detail screens.
 */
public interface MainView extends BaseView2 {

    void showPost(JobItem jobItem);

    void showComments(JobItem jobItem);

    void showProfile(JobItem jobItem);

    void showUser(JobItem user);

    void showMessage(JobItem jobItem);

    void showShare(JobItem jobItem);

    ItemEventListener getItemListener();

    /**
     * Starts an activity for a result and returns an image request.
     */
    ImageRequest startActivityForResult(Intent intent, int requestCode, int viewType);
}
