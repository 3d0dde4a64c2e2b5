/*
 * Renders wall items with type code 400 as video posts, using the wall_post_media layout. Binding
 * first runs the parent's shared bind. It then dims the thumbnail and shows the loading view while
 * the event item uploads. For video content it loads either a local file or a remote thumbnail and
 * sets the caption. Next it applies the parent's upload-state handling and decides whether the
 * play icon shows. Finally it wires the holder's image, retry and failed-upload views to the
 * shared item listener.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvenex.android.R;

import java.util.List;

import unnamed.EventItem;
import unnamed.ImageLoader;
import unnamed.ImageLoader;
import unnamed.ImageLoadCallback;
import unnamed.ImageRequest;
import unnamed.AvatarImageFactory;
import unnamed.OrderItem;
import unnamed.ScreenDTO;
import unnamed.WallAdapter;

/**
 * Delegate to display an item from a video post.
 */

public class WallVideoPostDelegate extends WallPostDelegate {

  public WallVideoPostDelegate(WallAdapter.WallItemListener listener, ScreenDTO screenDimen, boolean fullscreen) {
    super(listener, screenDimen, fullscreen);
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

    // attachToRoot is false because the RecyclerView adds the item view itself; attaching here
    // would add it twice.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.wall_post_media, parent, false);

    return new WallVideoPostViewHolder(v);
  }

  @Override public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {

    // The parent binds the shared post fields first, so the early return below still leaves those
    // fields filled for this position.
    super.bindViewHolder(items, position, holder);

    OrderItem orderItem = items.get(position);


    // The applicant must be an EventItem or this cast throws. A null applicant stops binding after
    // the parent step.
    EventItem item = (EventItem) orderItem.getApplicant();

    if (item == null)
      return;

    WallVideoPostViewHolder videoViewHolder = (WallVideoPostViewHolder) holder;

    // At 0.1 alpha the thumbnail is barely visible while uploading; otherwise it is fully opaque.
    videoViewHolder.imageView.setAlpha(item.isUploading() ? 0.1f : 1f);
    videoViewHolder.mLoading.setVisibility(item.isUploading() ? View.VISIBLE : View.GONE);

    // This guard lets loadMedia and the caption lookup dereference getPost().getContentDTO() with
    // no further null checks.
    if(item.getPost() != null && item.getPost().getContentDTO() != null) {
        loadMedia(videoViewHolder, item);
        setTextOrHide(videoViewHolder.mCaptionTextView, item.getPost().getContentDTO().getText());
    }

    // This runs after loadMedia and receives the same loading view, so whatever it sets on
    // mLoading overrides what loadMedia set.
    updateUploadState(videoViewHolder.retry, videoViewHolder.retryFailed, videoViewHolder.mLoading, item);

    // Play hides only when the item is uploading and is also failed or pending. Traced: uploading
    // with neither flag makes the first clause true, so play is visible. Uploading and pending
    // makes both clauses false, so play is hidden. Not uploading makes the second clause true, so
    // play is visible.
    if ((!item.isFailed() && !item.isPending()) || !item.isUploading()) {
      videoViewHolder.play.setVisibility(View.VISIBLE);
    } else {
      videoViewHolder.play.setVisibility(View.GONE);
    }

    // Listeners are replaced on every bind, so a recycled holder reports the order item at its
    // current position.
    videoViewHolder.bindClickListeners2(orderItem);
  }

  @Override
  public boolean matches(List<OrderItem> items, int position) {
    OrderItem item = items.get(position);
    // Only items whose type code equals 400 are claimed by this delegate.
    return item.getType() == 400;
  }

  /**
   * Callers must pass an item whose post and content are non-null; the content type must also be
   * non-null, since equals is called on it. Only the exact string "video" does anything; any other
   * type leaves the image view as it was.
   */
  public final void loadMedia(WallVideoPostViewHolder holder, EventItem item) {

    if(item.getPost().getContentDTO().getContentType().equals("video")) {

      holder.play.setVisibility(View.VISIBLE);

      //load from local path
      if(item.getPost().getContentDTO().getLocalPath() != null && !item.getPost().getContentDTO().getLocalPath().isEmpty()) {

        // Local files are stretched to fill the view with FIT_XY and load without showing the
        // loading view.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageLoader.getInstance().loadFile(holder.imageView, item.getPost().getContentDTO().getLocalPath()
        );

      } else {//load remote url

        // Remote thumbnails are center-cropped instead.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if(item.getPost().getContentDTO().getThumbnailUrl() != null) {

          // The loading view stays visible until one of the callbacks below hides it.
          holder.mLoading.setVisibility(View.VISIBLE);

          // The request is sized from wallType's width and height, and the content's aspect ratio
          // is passed along with the thumbnail URL.
          final ImageRequest request = AvatarImageFactory.fullScreen(wallType.getWidth(), wallType.getHeight(), item.getPost().getContentDTO().getThumbnailUrl(),
              item.getPost().getContentDTO().getAspectRatio());

          // Both outcomes hide the loading view; an error also swaps in the large profile
          // placeholder.
          ImageLoader.getInstance().load(holder.imageView, request, new ImageLoadCallback() {
            @Override
            public void onComplete() {
              holder.mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(String reason) {
              holder.mLoading.setVisibility(View.GONE);
              holder.imageView.setImageResource(R.drawable.placeholder_big_profile);
            }
          });

        } else {
          // With neither a local path nor a thumbnail URL, the icon drawable is shown.
          holder.imageView.setImageResource(R.drawable.icon);
        }

      }

    }
  }

  /**
   * This is an inner class, not a static nested one, so each holder is tied to its delegate
   * instance. Its annotated fields are filled by the generated binding class.
   */
  public class WallVideoPostViewHolder extends WallPostDelegate.WallPostViewHolder {

    @BindView(R.id.image) public ImageView imageView;
    @BindView(R.id.img_vw_play) public ImageView play;

    @BindView(R.id.retry) public View retry;
    @BindView(R.id.vw_upload_failed) public View retryFailed;
    @BindView(R.id.txt_vw_caption) public TextView mCaptionTextView;

    public WallVideoPostViewHolder(View itemView) {

      super(itemView);

      // CENTER_CROP is the default; loadMedia switches to FIT_XY for local files.
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Image taps are forwarded as onItemCollapsed and do nothing while no listener is set.
     */
    private void onImageClicked(OrderItem item, View view) {
      if (listener != null) {
        listener.onItemCollapsed(item);
      }
    }

    /**
     * Retry taps are forwarded as onItemLiked, with the same null guard.
     */
    private void onRetryClicked(OrderItem item, View view) {
      if (listener != null) {
        listener.onItemLiked(item);
      }
    }

    /**
     * Taps on the failed-upload view are forwarded as onItemPinned, with the same null guard.
     */
    private void onRetryFailedClicked(OrderItem item,View view) {
      if (listener != null) {
        listener.onItemPinned(item);
      }
    }

    /**
     * Each call replaces the three click listeners, so every lambda captures only the given order
     * item.
     */
    public void bindClickListeners2(OrderItem orderItem) {
      imageView.setOnClickListener(view -> WallVideoPostViewHolder.this.onImageClicked(orderItem, view));
      retry.setOnClickListener(view -> onRetryClicked(orderItem,view));
      retryFailed.setOnClickListener(view -> onRetryFailedClicked(orderItem, view));
    }
  }

}
