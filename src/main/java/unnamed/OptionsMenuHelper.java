package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garvenex.android.R;

/**
 * The overflow menu of a content's likes list (ContentLikesActivity): to the content's owner (the
 * one its like notifications go to) it offers muting and unmuting the content's notifications;
 * the listener hears the choice.
 */
public class OptionsMenuHelper {

    public interface Listener {
        /** "Mute notifications" was chosen for the content. */
        void onContentClicked(ContentItem content);

        /** "Unmute notifications" was chosen for the content. */
        void setContentItem(ContentItem content);
    }

    private static final int MUTE = 1;
    private static final int UNMUTE = 2;

    public final Activity activity;
    public final Listener listener;

    public OptionsMenuHelper(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Nothing is shown before the content and its owner are known, nor to anyone but the owner. */
    public void show(ContentItem content, String ownerId, View anchor) {
        if (content == null || ownerId == null || !ownerId.equals(GarveNexUtils.getUserToken())) {
            return;
        }
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenu), anchor);
        popup.getMenu().add(Menu.NONE, MUTE, Menu.NONE, R.string.lbl_mute_content);
        popup.getMenu().add(Menu.NONE, UNMUTE, Menu.NONE, R.string.lbl_unmute_content);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == MUTE) {
                listener.onContentClicked(content);
            } else {
                listener.setContentItem(content);
            }
            return true;
        });
        popup.show();
    }
}
