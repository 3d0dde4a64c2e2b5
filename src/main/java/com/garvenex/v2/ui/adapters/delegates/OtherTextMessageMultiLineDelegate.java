/*
 * Shows text messages that are too long or multi-line for the single-line row, reusing the parent
 * delegate's binding and adding a link preview beneath the text. matches selects the row,
 * createViewHolder inflates the multi-line layout, and bindViewHolder runs the parent binding
 * before applying the alpha update to the media image and filling the preview. The title,
 * description and image each appear only when non-empty. The image is fetched through the loader,
 * and the success callback hides the loading view when the request ends.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import unnamed.AvatarImageFactory;
import unnamed.DynamicLinkContent;
import unnamed.FeedItem;
import unnamed.ImageLoader2;
import unnamed.ImageRequest;
import unnamed.MessageHelper;
import unnamed.MessageType;
import kotlin.Unit;

public class OtherTextMessageMultiLineDelegate extends OtherTextMessageDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_other_multiline, parent, false);
        return new OtherMessageMultiLineViewHolder(inflate);
    }

    // Text messages longer than 20 characters or containing line breaks use the multi-line layout
    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // For example, content of 21 characters matches, and so does a 5-character text with a
        // line break, while exactly 20 characters with no line break does not; content must be
        // non-null because its length is read.
        return MessageHelper.isTypeByOthers(items.get(position).getItem(), currentUserId, MessageType.TEXT.getValue()) &&
                (items.get(position).getItem().content.length() > 20 || items.get(position).getItem().content.contains("\n"));
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        // The parent fills the inherited views first; the cast below holds only because
        // createViewHolder here returns this holder type.
        super.bindViewHolder(items, position, holder);
        OtherMessageMultiLineViewHolder viewHolder = (OtherMessageMultiLineViewHolder) holder;
        FeedItem feedItem = items.get(position);
        updateMessageAlpha(viewHolder.mediaContent, feedItem);
        viewHolder.bindDynamicLink(feedItem);
    }


    public class OtherMessageMultiLineViewHolder extends OtherTextMessageDelegate.ViewHolder {



        @BindView(R.id.txt_vw_dl_title)
        public TextView dynamicLinkTitle;

        @BindView(R.id.txt_vw_dl_description)
        public TextView dynamicLinkDescription;

        @BindView(R.id.media_content)
        public ImageView mediaContent;

        @BindView(R.id.loading)
        public View loadingView;

       @BindView(R.id.retry_layout)
       public LinearLayout layRetry;


        public OtherMessageMultiLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindDynamicLink(FeedItem item) {
            DynamicLinkContent dynamicLinkContent = item.getItem().getDynamicLinkContent();
            // Every preview view is set explicitly on both branches because recycled holders may
            // still show a previous message's preview.
            if (dynamicLinkContent != null) {
                String title = dynamicLinkContent.getTitle();
                String description = dynamicLinkContent.getDescription();
                String imageUrl = dynamicLinkContent.getImageUrl();
                dynamicLinkTitle.setVisibility(title != null && !title.isEmpty() ? View.VISIBLE : View.GONE);
                dynamicLinkTitle.setText(title);
                dynamicLinkDescription.setVisibility(description != null && !description.isEmpty() ? View.VISIBLE : View.GONE);
                dynamicLinkDescription.setText(description);

                boolean imageExists = imageUrl != null && !imageUrl.isEmpty();
                mediaContent.setVisibility(imageExists ? View.VISIBLE : View.GONE);
                layRetry.setVisibility(imageExists ? View.VISIBLE : View.GONE);
                // When an image exists, loadMediaImage then reverses these two, showing the
                // loading view and hiding retry until a callback arrives.
                loadingView.setVisibility(View.GONE);
                if (imageExists) {
                    loadMediaImage(item, imageUrl);
                }
            } else {
                dynamicLinkTitle.setVisibility(View.GONE);
                dynamicLinkDescription.setVisibility(View.GONE);
                mediaContent.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                layRetry.setVisibility(View.GONE);
            }
        }



        /**
         * Flags the item with setArchived2(true), shows the loading view, and requests a square
         * image sized by the _220dp dimension converted to pixels for the current screen.
         */
        public final void loadMediaImage(FeedItem item, String url) {
            item.setArchived2(true);
            loadingView.setVisibility(View.VISIBLE);
            layRetry.setVisibility(View.GONE);
            ImageRequest req = AvatarImageFactory.square(
                    GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen._220dp),
                    url);
            // The handlers are passed as method references and return Unit.INSTANCE to fit the
            // loader's Kotlin function parameters.
            ImageLoader2.INSTANCE.loadRequestWithPlaceholder(
                    mediaContent,
                    req,
                    this::onImageLoaded,
                    this::onImageError,
                    R.drawable.placeholder_big_profile
            );
        }

        /**
         * Runs when the request succeeds; both views end hidden so only the image remains.
         */
        private Unit onImageLoaded(Bitmap bitmap) {
            loadingView.setVisibility(View.GONE);
            layRetry.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }

        private Unit onImageError(Throwable throwable) {
            loadingView.setVisibility(View.GONE);
            layRetry.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
    }
}
