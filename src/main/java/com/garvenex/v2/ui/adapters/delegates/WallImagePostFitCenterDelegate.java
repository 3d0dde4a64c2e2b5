/*
 * Shows wall items of type 300 as an image post with a caption, upload-state views and click
 * actions. bindViewHolder lets the base delegate bind the shared parts first. It then dims the
 * image and sets the loader for local items, loads either a local file or a remote request for
 * "img" content, fills the caption and upload state, and wires clicks to the listener. Scale type
 * and height are set again on each path that shows a real image, because holders are recycled
 * between items.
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

import unnamed.AvatarImageFactory;
import unnamed.ContentItem;
import unnamed.EventItem;
import unnamed.ImageLoader;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.OrderItem;
import unnamed.ScreenDTO;
import unnamed.WallAdapter;

/**
 * Content type image + FIT_CENTER
 */
public class WallImagePostFitCenterDelegate extends WallPostDelegate {

    public WallImagePostFitCenterDelegate(WallAdapter.WallItemListener listener, ScreenDTO wallType, boolean isCollapsedMode) {
        super(listener, wallType, isCollapsedMode);
    }

    @Override
    public boolean matches(List<OrderItem> intercomMessages, int position) {
        return intercomMessages.get(position).getType() == 300;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_post_media, parent, false);
        return new WallImagePostViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<OrderItem> orderItemList, int position, RecyclerView.ViewHolder vh) {
        super.bindViewHolder(orderItemList, position, vh);
        OrderItem orderItem = orderItemList.get(position);
        // The applicant must be an EventItem or this cast throws; a null applicant leaves only the
        // base binding applied.
        EventItem eventItem = (EventItem) orderItem.getApplicant();

        if (eventItem != null) {
            WallImagePostViewHolder viewHolder = (WallImagePostViewHolder) vh;
            // For "img" content, bindMedia overwrites this visibility with the opposite choice.
            // For example, a local "img" item with a local path ends with the loader GONE, alpha
            // 0.1 and FIT_XY, before updateUploadState runs.
            viewHolder.mLoading.setVisibility(eventItem.isLocal() ? View.VISIBLE : View.GONE);
            viewHolder.imageView.setAlpha(eventItem.isLocal() ? 0.1f : 1f);

            bindMedia(viewHolder, eventItem);

            //some contents has empty caption
            if (eventItem.getPost() != null && eventItem.getPost().getContentDTO() != null) {
                String caption = eventItem.getPost().getContentDTO().getText();
                setTextOrHide(viewHolder.mCaptionTextView, caption);
            }

            // Runs after bindMedia, so any visibility it sets on mLoading is the one that stays.
            updateUploadState(viewHolder.retry, viewHolder.retryFailed, viewHolder.mLoading, eventItem);

            // Listeners are set again on every bind, so a recycled holder acts on the current
            // item.
            viewHolder.bindActions(orderItem);
        }
    }

    public final void bindMedia(final WallImagePostViewHolder holder, EventItem eventItem) {

        // Any content type other than "img" leaves the image and loader as they were set above.
        if (eventItem.getPost().getContentDTO().getContentType().equals("img")) {

            //hide when marked as local, and load while pushing to server
            holder.mLoading.setVisibility(eventItem.isLocal() ? View.GONE : View.VISIBLE);

            // A non-empty local path wins over the remote URL, so the on-device file keeps showing
            // once the post has gone up.
            if (eventItem.getPost().getContentDTO().getLocalPath() != null && !eventItem.getPost().getContentDTO().getLocalPath().isEmpty()) {
                loadLocalImage(holder, eventItem);
            } else {
                loadRemoteImage(holder, eventItem);
            }
        }
    }

    public final void loadLocalImage(final WallImagePostViewHolder holder, EventItem eventItem) {
        ImageLoader.getInstance().loadLocalFile(holder.imageView, eventItem.getPost().getContentDTO().getLocalPath());

        // While the item is still local, the stretched FIT_XY preview keeps whatever height the
        // view already had.
        if (!eventItem.isLocal()) {
            //when image posted successfully from local
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //adjust height to contain full image
            holder.imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            holder.mLoading.setVisibility(View.GONE);
        } else {
            //still uploading
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public final void loadRemoteImage(final WallImagePostViewHolder holder, final EventItem eventItem) {
        ContentItem contentDTO = eventItem.getPost().getContentDTO();

        // The request is sized from the wall's width and height plus the content URL and aspect
        // ratio; a null result falls back to the stretched placeholder.
        ImageRequest imageRequest = AvatarImageFactory.fullScreen(wallType.getWidth(), wallType.getHeight(), contentDTO.getUrl(), contentDTO.getAspectRatio());

        if (imageRequest == null) {

            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageLoader.getInstance().loadDrawable(holder.imageView, R.drawable.placeholder_big_profile);
        } else {

            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //adjust height to contain full image
            holder.imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            ImageLoader.getInstance().load(holder.imageView, imageRequest, new ImageLoadCallback() {
                @Override
                public void onComplete() {

                    // A local item keeps its loader after the remote image arrives; the loader is
                    // hidden only once the item is no longer local.
                    if (!eventItem.isLocal())
                        holder.mLoading.setVisibility(View.GONE);
                }

                @Override
                public void onError(String message) {

                    // On failure the placeholder replaces the image and the loader is hidden
                    // whatever the local state.
                    ImageLoader.getInstance().loadDrawable(holder.imageView, R.drawable.placeholder_big_profile);

                    holder.mLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    public class WallImagePostViewHolder extends WallPostViewHolder {

        @BindView(R.id.image)
        public ImageView imageView;
        @BindView(R.id.retry)
        public View retry;
        @BindView(R.id.vw_upload_failed)
        public View retryFailed;
        @BindView(R.id.txt_vw_caption)
        public TextView mCaptionTextView;

        public WallImagePostViewHolder(View itemView) {
            super(itemView);

            // imageView is used right after super returns, so the fields must already be bound by
            // then.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //adjust height to contain full image
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public void bindActions(OrderItem orderItem) {

            imageView.setOnClickListener((view) -> onImageClick(orderItem, view));
            retry.setOnClickListener((view) -> onRetryClick(orderItem, view));
            retryFailed.setOnClickListener((view) -> onRetryFailedClick(orderItem, view));

            // getCount() goes straight into setVisibility, so it must hold View.VISIBLE, INVISIBLE
            // or GONE.
            overflowLayout.setVisibility(orderItem.getCount());
        }

        /**
         * Each handler does nothing without a listener; image taps report onItemCollapsed, retry
         * taps onItemLiked and taps on the failed view onItemPinned.
         */
        private void onImageClick(OrderItem cardItem, View view) {
            if (listener != null) {
                listener.onItemCollapsed(cardItem);
            }
        }

        private void onRetryClick(OrderItem cardItem, View view) {
            if (listener != null) {
                listener.onItemLiked(cardItem);
            }
        }

        private void onRetryFailedClick(OrderItem cardItem, View view) {
            if (listener != null) {
                listener.onItemPinned(cardItem);
            }
        }
    }
}
