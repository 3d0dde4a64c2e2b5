/*
 * Shared binding helpers for delegates that show ContentWrapper lists. The constructor reads
 * screen and dimension sizes once. bindMedia chooses between animated, PDF and plain image
 * loading, and bindPlace shows or hides the place label and name. Each loader hides the progress
 * view when it finishes and falls back to the big profile placeholder on error. A weak map keeps
 * each place view's first text colours, so the white highlight can be undone when the view is
 * rebound for another item.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.garvenex.android.R;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds the media and place fields of ContentWrapper items, using sizes read once from the host's
 * activity.
 */
public abstract class NestedAdapter implements AdapterDelegate<List<ContentWrapper>> {
    public int maxImageHeight;
    public int screenWidth;
    public int screenHeight;
    public AdapterItem host;
    public AdapterListener listener;
    /**
     * Weak keys let a discarded TextView be dropped without this map keeping it alive. Each value
     * is the colour list captured before any highlight was applied.
     */
    private final Map<TextView, ColorStateList> defaultPlaceColors = new WeakHashMap<>();

    public NestedAdapter(AdapterItem host) {
        this.host = host;

        final Activity activity = host.getActivity();

        // Without an activity all three sizes stay 0, and bindMedia then passes 0 for both screen
        // dimensions to the image request factory.
        if (activity != null) {
            int headerHeight = (int) activity.getResources().getDimension(R.dimen.standard_header_height);
            int actionsHeight = (int) activity.getResources().getDimension(R.dimen.content_actions_height);
            int separatorHeight = (int) activity.getResources().getDimension(R.dimen.item_separator_height);

            // Example: a 2000 px screen with an 80 px status bar gives 1920 × 0.985 = 1891.2. Less
            // 100 px of actions, 150 px of header and 2 px of separator, that leaves 1639.2,
            // truncated to 1639.
            maxImageHeight = (int) (((ComponentProvider.getScreenHeight(activity) - GarveNexUtils.getStatusBarHeight(activity)) * 0.985f) -
                    actionsHeight - headerHeight - separatorHeight);
            screenWidth = ComponentProvider.getScreenWidth(activity);
            screenHeight = ComponentProvider.getScreenHeight(activity);
        }
    }

    /**
     * With missing content or a missing content type, this shows the placeholder and hides the
     * progress view without touching the video icon, so the icon keeps whatever visibility an
     * earlier bind gave it.
     */
    public void bindMedia(ImageView imageView, ImageView videoIcon, View progressBar, ContentWrapper item) {
        if (item.getContent() == null || item.getContent().getContentType() == null) {
            ImageLoader.getInstance().loadResource(imageView, R.drawable.placeholder_big_profile);
            progressBar.setVisibility(View.GONE);
            return;
        }

        Content content = item.getContent();

        // The progress view is shown here and hidden on every path below: at once for PDF,
        // otherwise from the loader callbacks.
        progressBar.setVisibility(View.VISIBLE);

        bindVideoIcon(videoIcon, imageView, content);

        ImageRequest imageRequest = AvatarImageFactory.fullScreen(
                screenWidth,
                screenHeight,
                content.getContentUrl(),
                content.getAspectRatio());

        // The GIF test uses getUrl() without its query, while the request itself loads
        // getContentUrl().
        String stripped = MediaFileHelper.getInstance().stripQuery(
                item.getContent().getUrl()
        );

        // GIF URLs go to the animated loader. Everything else, video included, goes to loadMedia,
        // which handles only the pdf type specially.
        if (AspectRatioUtils.isGif(stripped)) {
            loadImage(imageView, progressBar, imageRequest);
        } else {
            loadMedia(imageView, progressBar, imageRequest, content.getContentType());
        }
    }

    /**
     * Success and failure both hide the progress view; failure also swaps in the placeholder
     * image.
     */
    public final void loadImage(final ImageView imageView, final View progressBar, ImageRequest request) {
        ImageLoader.getInstance().loadAnimated(imageView, request, new ResultCallback3() {
            @Override
            public void onSuccess(GifDrawable result) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                progressBar.setVisibility(View.GONE);
                ImageLoader.getInstance().loadResource(imageView, R.drawable.placeholder_big_profile);
            }
        });
    }

    /**
     * For pdf the request is never loaded. The view gets fit-centre scaling, a gradient background
     * and a PDF icon. Any other type loads the request with the standard loader.
     */
    public final void loadMedia(final ImageView imageView, final View progressBar, ImageRequest request, String contentType) {
        if ("pdf".equals(contentType)) {
            progressBar.setVisibility(View.GONE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundResource(R.drawable.pdf_gradient_background);
            ImageLoader.getInstance().loadResource(imageView, R.drawable.pdf_file_icon);
        } else {
            ImageLoader.getInstance().load(imageView, request, new ImageLoadCallback() {
                @Override
                public void onComplete() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(String errorMessage) {
                    progressBar.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadResource(imageView, R.drawable.placeholder_big_profile);
                }
            });
        }
    }

    /**
     * Both views are shown only when the content has both a place name and a place id. A missing
     * content, name or id hides the label and the place view together.
     */
    public void bindPlace(TextView labelView, TextView placeView, ContentWrapper item) {
        if (item.getContent() != null) {
            String place = item.getContent().getPlaceName();
            String id = item.getContent().getPlaceId();

            if (place != null && id != null) {
                labelView.setVisibility(View.VISIBLE);
                placeView.setVisibility(View.VISIBLE);
                placeView.setText(place);

                // The first bind of a view records its colours before white can be applied. A
                // reused view that was highlighted is then restored instead of staying white.
                if (!defaultPlaceColors.containsKey(placeView)) {
                    defaultPlaceColors.put(placeView, placeView.getTextColors());
                }
                // Only this id changes the text colour. Other ids get the colour the view had
                // when it was first bound.
                if (id.equalsIgnoreCase("ZZ")) {
                    // The id match ignores case, so a lower-case id is highlighted too.
                    placeView.setTextColor(placeView.getContext().getResources().getColor(R.color.white));
                } else {
                    placeView.setTextColor(defaultPlaceColors.get(placeView));
                }
            } else {
                labelView.setVisibility(View.GONE);
                placeView.setVisibility(View.GONE);
            }
        } else {
            labelView.setVisibility(View.GONE);
            placeView.setVisibility(View.GONE);
        }
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void bindVideoIcon(View videoIcon, View imageView, Content content) {
        // equals is called on the type, so a null type would throw here. bindMedia calls this only
        // after checking that the type is not null.
        if (content.getContentType().equals("video")) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks from item interactions to the owner, stored by setListener. None of the binding
     * methods here call it.
     */
    public interface AdapterListener {
        void onItemLongPress(ContentWrapper item);

        int getSelectedCount();

        void onItemDragged(ContentWrapper item, int step);

        void onItemMenu(ContentWrapper item);

        void onItemOpened(ContentWrapper item);

        void onItemRemoved(ContentWrapper item);

        void onRefresh();

        void onItemLiked(ContentWrapper item);

        void onItemSelected(ContentWrapper item, int position);

        void onScrollEnd();

        void onItemClicked(ContentWrapper item);

        void onToast(String message);

        void onItemDownload(ContentWrapper item);

        void onItemShared(ContentWrapper item);

        Activity getActivity();

        void onItemDeleted(ContentWrapper item);
    }

    /**
     * Source of items, mode and activity. The constructor uses only getActivity, and it tolerates
     * a null result.
     */
    public interface AdapterItem {
        ContentWrapper getItem(int position);

        int getMode();

        Activity getActivity();
    }
}
