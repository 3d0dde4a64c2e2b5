/*
 * Renders the current user's text messages that are longer than 20 characters or contain a line
 * break. It reuses the whole short-text binding and adds a link preview. bindViewHolder runs the
 * parent's binding first, then sets the image alpha and fills the title, description and preview
 * image from the item's DynamicLinkContent. The preview image is loaded through ImageLoader2,
 * whose callbacks hide the loading view. The holder inherits every short-text view and listener,
 * so its layout must also contain all of the parent's ids.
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
import unnamed.ImageLoader2;
import unnamed.DynamicLinkContent;
import unnamed.FeedItem;
import unnamed.ImageRequest;
import unnamed.MessageHelper;
import unnamed.MessageType;
import kotlin.Unit;

public class MyTextMessageMultiLineDelegate extends MyTextMessageDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // This layout must carry the parent's nine ids as well as the five preview ids, because
        // both bindings look them up.
        View inflatedView = inflater.inflate(R.layout.chat_text_my_self_multiline, parent, false);

        return new MyMessageMultiLineViewHolder(inflatedView);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // This is the exact complement of the parent's length and newline test. A 21-character
        // line or "hi\nyou" (6 characters) lands here, while a 20-character single line goes to
        // the parent.
        return MessageHelper.isTypeByUser(items.get(position).getItem(), currentUserId, MessageType.TEXT.getValue()) && (items.get(position).getItem().content.length() > 20 || items.get(position).getItem().content.contains("\n"));
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        // The parent's cast to ViewHolder works because this holder extends it, so the time, text,
        // bubble, receipt and click listeners are all bound before the preview.
        super.bindViewHolder(items, position, holder);

        MyMessageMultiLineViewHolder vh = (MyMessageMultiLineViewHolder) holder;
        FeedItem item = items.get(position);

        updateMessageAlpha(vh.mediaContent, item);
        vh.bindDynamicLink(item);
    }

    public class MyMessageMultiLineViewHolder extends ViewHolder {

        @BindView(R.id.txt_vw_dl_title)  public TextView dynamicLinkTitle;
        @BindView(R.id.txt_vw_dl_description) public TextView dynamicLinkDescription;
        @BindView(R.id.media_content) public ImageView mediaContent;
        @BindView(R.id.loading) public View loadingView;
        @BindView(R.id.retry_layout) public LinearLayout layRetry;

        public MyMessageMultiLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every preview view's visibility is set on each bind, in both branches, so a recycled row
         * does not keep the previous message's preview. For example, a title of "" or null is set
         * to GONE.
         */
        public void bindDynamicLink(FeedItem item) {
            DynamicLinkContent dynamicLinkContent = item.getItem().getDynamicLinkContent();

            if (dynamicLinkContent != null) {
                String title = dynamicLinkContent.getTitle();
                String description = dynamicLinkContent.getDescription();
                String imageUrl = dynamicLinkContent.getImageUrl();

                dynamicLinkTitle.setVisibility((title != null && !title.isEmpty()) ? View.VISIBLE : View.GONE);
                dynamicLinkTitle.setText(title);

                dynamicLinkDescription.setVisibility((description != null && !description.isEmpty()) ? View.VISIBLE : View.GONE);
                dynamicLinkDescription.setText(description);

                boolean imageIsAvailable = imageUrl != null && !imageUrl.isEmpty();
                mediaContent.setVisibility(imageIsAvailable ? View.VISIBLE : View.GONE);
                // When an image exists, loadImage below hides layRetry again right away and shows
                // loadingView.
                layRetry.setVisibility(imageIsAvailable ? View.VISIBLE : View.GONE);
                loadingView.setVisibility(View.GONE);

                if (imageIsAvailable) {
                    loadImage(item, imageUrl);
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
         * The item is marked with setArchived2(true) before loading. The request is a square whose
         * side is R.dimen._220dp converted to pixels.
         */
        public final void loadImage(FeedItem item, String imageUrl) {
            item.setArchived2(true);
            loadingView.setVisibility(View.VISIBLE);
            layRetry.setVisibility(View.GONE);

            ImageRequest imageRequest = AvatarImageFactory.square(
                    GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen._220dp),
                    imageUrl);

            // The callbacks return Unit because ImageLoader2 takes Kotlin function types. The last
            // argument is the placeholder drawable passed to the loader.
            ImageLoader2.INSTANCE.loadRequestWithPlaceholder(mediaContent, imageRequest, (bitmap) -> {
                return onImageLoaded(bitmap);
            }, (throwable) -> {
                return onImageError(throwable);
            }, R.drawable.placeholder_big_profile);
        }

        private Unit onImageLoaded(Bitmap bitmap) {
            loadingView.setVisibility(View.GONE);
            layRetry.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }

        /**
         * On failure, as on success, both the loading view and the retry layout end up hidden.
         */
        private Unit onImageError(Throwable throwable) {
            loadingView.setVisibility(View.GONE);
            layRetry.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
    }

}
