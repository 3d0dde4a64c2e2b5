/*
 * Holds sixteen standalone views, fourteen plain Views and two TextViews, and hands each out
 * through a getter. All of them are built against the application's base context when the object
 * is created. They have no parent and are not inflated from any layout. runOnMainThread posts work
 * to the main looper for callers that need it there.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garvenex.v2.GarveNexApplication;

public class PlaceholderViews {
    /**
     * The fields are public and writable, so a caller can swap any view; the getters return
     * whatever is stored at the time of the call.
     */
    public View buttonView;
    public View headerView;
    public View contentView;
    public View toolbarView;
    public View dividerView;
    public View iconView;
    public View avatarView;
    public View emptyView;
    public View badgeView;
    public View listView;
    public TextView subtitleText;
    public TextView titleText;
    public View backgroundView;
    public View progressView;
    public View footerView;
    public View overlayView;

    public PlaceholderViews() {
        // The application instance must already exist, since the context comes from it; every view
        // shares this one context.
        Context context = GarveNexApplication.getInstance().getBaseContext();
        listView = new View(context);
        backgroundView = new View(context);
        avatarView = new View(context);
        badgeView = new View(context);
        iconView = new View(context);
        dividerView = new View(context);
        toolbarView = new View(context);
        headerView = new View(context);
        progressView = new View(context);
        titleText = new TextView(context);
        subtitleText = new TextView(context);
        buttonView = new View(context);
        footerView = new View(context);
        emptyView = new View(context);
        overlayView = new View(context);
        contentView = new View(context);
    }

    public void runOnMainThread(Runnable runnable) {
        // Builds a new Handler on each call and only queues the runnable, so it runs later even
        // when the caller is already on the main thread; post's boolean result is discarded.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public View getListView() {
        return listView;
    }

    public TextView getSubtitleText() {
        return subtitleText;
    }

    public View getProgressView() {
        return progressView;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getAvatarView() {
        return avatarView;
    }

    public View getButtonView() {
        return buttonView;
    }

    public View getIconView() {
        return iconView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getBadgeView() {
        return badgeView;
    }

    public View getToolbarView() {
        return toolbarView;
    }

    public View getDividerView() {
        return dividerView;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public View getOverlayView() {
        return overlayView;
    }

    public View getBackgroundView() {
        return backgroundView;
    }
}
