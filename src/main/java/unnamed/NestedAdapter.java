package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.List;

/**
 * Binds the media and place fields of ReactionType2 items, using sizes read once from the host's
 * activity.
 */
public abstract class NestedAdapter implements AdapterDelegate<List<ReactionType2>> {
    public int maxImageHeight;
    public int screenWidth;
    public int screenHeight;
    public AdapterItem host;
    public AdapterListener listener;

    public NestedAdapter(AdapterItem host) {
        this.host = host;

        final Activity activity = host.getActivity();

        // Without an activity, all size fields stay 0.
        if (activity != null) {
            int headerHeight = (int) activity.getResources().getDimension(R.dimen.standard_header_height);
            int actionsHeight = (int) activity.getResources().getDimension(R.dimen.content_actions_height);
            int separatorHeight = (int) activity.getResources().getDimension(R.dimen.item_separator_height);

            // Example: a usable height of 2000 px gives 1970. Subtracting actions 150, header 120
            // and separator 2 leaves 1698. Each dimension is truncated to whole pixels.
            maxImageHeight = (int) ((SizeUtils.getUsableHeight(activity) * 0.985f) -
                    actionsHeight - headerHeight - separatorHeight);
            screenWidth = SizeUtils.getScreenWidth(activity);
            screenHeight = SizeUtils.getScreenHeight(activity);
        }
    }

    public void bindMedia(ImageView imageView, ImageView videoIcon, View progressBar, ReactionType2 item) {
        // Items without content or a content type get the placeholder and no progress view. The
        // early return also covers bindVideoIcon, which calls equals on the type.
        if (item.getContent() == null || item.getContent().getContentType() == null) {
            ImageLoader.getInstance().loadResource(imageView, R.drawable.placeholder_big_profile);
            progressBar.setVisibility(View.GONE);
            return;
        }

        ContentDTO content = item.getContent();

        // Hidden again by every load callback and by the pdf branch.
        progressBar.setVisibility(View.VISIBLE);

        bindVideoIcon(videoIcon, imageView, content);

        ImageRequest imageRequest = MediaFactory.fullScreen(
                screenWidth,
                screenHeight,
                content.getContentUrl(),
                content.getAspectRatio());

        // The image test uses getUrl() without its query, while the request itself loads
        // getContentUrl().
        String stripped = DownloadCache.getInstance().stripQuery(
                item.getContent().getUrl()
        );

        if (AspectRatioUtils.isImageUrl(stripped)) {
            loadImage(imageView, progressBar, imageRequest);
        } else {
            loadMedia(imageView, progressBar, imageRequest, content.getContentType());
        }
    }

    public final void loadImage(final ImageView imageView, final View progressBar, ImageRequest request) {
        ImageLoader.getInstance().loadWithResult(imageView, request, new ResultCallback3() {
            @Override
            public void onSuccess(DrawableResult result) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                progressBar.setVisibility(View.GONE);
                ImageLoader.getInstance().loadResource(imageView, R.drawable.placeholder_big_profile);
            }
        });
    }

    public final void loadMedia(final ImageView imageView, final View progressBar, ImageRequest request, String contentType) {
        // Pdf content shows a local icon and never loads the request.
        if ("pdf".equals(contentType)) {
            progressBar.setVisibility(View.GONE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundResource(R.drawable.pdf_gradient_background);
            ImageLoader.getInstance().loadResource(imageView, R.drawable.pdf_file_icon);
        } else {
            // Both outcomes hide the progress view, and errors fall back to the placeholder.
            ImageLoader.getInstance().loadWithCompletion(imageView, request, new ImageLoadCallback() {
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

    public void bindPlace(TextView labelView, TextView placeView, ReactionType2 item) {
        if (item.getContent() != null) {
            String place = item.getContent().getPlaceName();
            String id = item.getContent().getPlaceId();

            // The label and place view show only when both the name and the id are present.
            if (place != null && id != null) {
                labelView.setVisibility(View.VISIBLE);
                placeView.setVisibility(View.VISIBLE);
                placeView.setText(place);

                // Only this id changes the text colour. Other ids keep whatever colour the view
                // already has.
                if (id.equalsIgnoreCase("ZZ")) {
                    placeView.setTextColor(placeView.getContext().getResources().getColor(R.color.white));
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

    public void bindVideoIcon(View videoIcon, View imageView, ContentDTO content) {
        // Exact, case-sensitive match. The content type must be non-null here.
        if (content.getContentType().equals("video")) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
    }

    public interface AdapterListener {
        void onItemLongPress(ReactionType2 item);

        int getSelectedCount();

        void onItemDragged(ReactionType2 item, int step);

        void onItemMenu(ReactionType2 item);

        void onItemOpened(ReactionType2 item);

        void onItemRemoved(ReactionType2 item);

        void onRefresh();

        void onItemLiked(ReactionType2 item);

        void onItemSelected(ReactionType2 item, int position);

        void onScrollEnd();

        void onItemClicked(ReactionType2 item);

        void onToast(String message);

        void onItemDownload(ReactionType2 item);

        void onItemShared(ReactionType2 item);

        Activity getActivity();

        void onItemDeleted(ReactionType2 item);
    }

    public interface AdapterItem {
        ReactionType2 getItem(int position);

        int getMode();

        Activity getActivity();
    }
}
