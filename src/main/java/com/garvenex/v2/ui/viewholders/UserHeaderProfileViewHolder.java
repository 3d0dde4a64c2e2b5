/*
 * Shows the profile header of a conversation list: a user's picture, name, label and nickname.
 * bind stores the item and loads the same image URL into both round image views, each time through
 * loadProfileImage. A completed load stops and hides the shared loading animation. A failed load
 * or a null URL shows a small placeholder instead.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import unnamed.ConversationItem;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.MultiTypeAdapter;

public class UserHeaderProfileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lottie_profile_pic_loading)
    public LottieAnimationView lottieProfilePicLoading;
    @BindView(R.id.img_vw_user_profile_info_profile_picture)
    public RoundedImageView imgVwUserProfileInfoProfilePicture;
    @BindView(R.id.img_vw_like_user_picture)
    public RoundedImageView imgVwUserLikePicture;
    @BindView(R.id.vw_other_user_profile_image_container)
    public RelativeLayout vwOtherUserProfileImageContainer;
    @BindView(R.id.txt_vw_user_profile_info_user_name)
    public AppCompatTextView txtVwUserProfileInfoUserName;
    @BindView(R.id.txt_vw_user_other_liked)
    public AppCompatTextView txtVwUserOtherLiked;
    @BindView(R.id.lin_lay_like_other_left)
    public LinearLayout linLayLikeOtherLeft;
    @BindView(R.id.txt_vw_user_profile_info_people_you_followed_other)
    public AppCompatTextView txtVwUserProfileInfoPeopleYouFollowedOther;

    /**
     * The last item passed to bind; it is null until the first bind.
     */
    public ConversationItem item;

    public UserHeaderProfileViewHolder(View itemView, MultiTypeAdapter.OnItemActionListener listener) {
        super(itemView);

        // Fills every annotated field from itemView before bind can use them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both calls from bind report to the same animation view. Whichever image completes first
     * stops and hides it, and the second completion repeats that on a view that is already gone.
     */
    public final void loadProfileImage(ConversationItem conversationItem, ImageView imageView) {
        if (conversationItem.getImageUrl() != null) {
            ImageLoader.getInstance().load(imageView, conversationItem.getImageUrl(), new ImageLoadCallback() {
                @Override
                public void onComplete() {
                    lottieProfilePicLoading.cancelAnimation();
                    lottieProfilePicLoading.setVisibility(View.GONE);
                }

                @Override
                public void onError(String error) {
                    ImageLoader.getInstance().loadPlaceholder(imageView, R.drawable.placeholder_small_profile);
                }
            });
        } else {
            // A null URL goes straight to the placeholder without starting a load.
            ImageLoader.getInstance().loadPlaceholder(imageView, R.drawable.placeholder_small_profile);
        }
    }

    public void bind(ConversationItem item) {
        this.item = item;

        loadProfileImage(item, imgVwUserProfileInfoProfilePicture);
        loadProfileImage(item, imgVwUserLikePicture);

        txtVwUserProfileInfoUserName.setText(item.getName());
        // The label fills the followed-people view and the nickname fills the liked view.
        txtVwUserProfileInfoPeopleYouFollowedOther.setText(item.getLabel());
        txtVwUserOtherLiked.setText(item.getNickname());
    }
}
