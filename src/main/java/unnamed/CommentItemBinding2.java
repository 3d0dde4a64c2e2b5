/*
 * Holds typed references to the views of one comment row whose root is a ConstraintLayout. bind
 * looks up twenty-four child views by resource ID in a fixed order and casts each to its expected
 * type. Only when every lookup succeeds does it pass them by position to the constructor. The
 * first ID that finds no view ends the chain and is named in a NullPointerException. getRoot
 * returns the same root view given to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class CommentItemBinding2 implements ViewBinding {
    /**
     * Found by bind under R.id.img_vw_add_as_friend_container; a view of another type under that
     * ID makes the cast in bind throw ClassCastException.
     */
    public final ImageView addAsFriendContainer;

    /**
     * ImageView under R.id.img_vw_add_friend, an ID separate from the container above.
     */
    public final ImageView addFriendImage;

    /**
     * Found under R.id.barrier2; it is the first lookup, so a layout lacking it reports this ID
     * before any other.
     */
    public final Barrier barrier;

    /**
     * TextView under R.id.txt_vw_comment_count.
     */
    public final TextView commentCount;

    /**
     * Plain View under R.id.vw_comment_divider; bind applies no cast to View-typed lookups.
     */
    public final View commentDivider;

    /**
     * View under R.id.vw_comment_like_clickable_area; the field name drops the word clickable.
     */
    public final View commentLikeArea;

    /**
     * TextView under R.id.txt_vw_comment_text.
     */
    public final TextView commentText;

    /**
     * TextView under R.id.txt_vw_comment_timestamp.
     */
    public final TextView commentTimestamp;

    /**
     * Looked up under R.id.img_vw_comment_profile_picture and cast to the makeramen
     * RoundedImageView rather than a plain ImageView.
     */
    public final RoundedImageView commentProfilePicture;

    /**
     * View under R.id.vw_dots_menu_clickable_area, a different view from menuImage.
     */
    public final View dotsMenuArea;

    /**
     * Not looked up by ID: it is the view passed to bind, cast to ConstraintLayout, and the value
     * getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    /**
     * TextView under R.id.txt_vw_dummy_author_name, a different ID from authorName.
     */
    public final TextView dummyAuthorName;

    /**
     * ImageButton under R.id.img_btn_hearth.
     */
    public final ImageButton hearthButton;

    /**
     * ImageButton under R.id.img_btn_like, separate from hearthButton.
     */
    public final ImageButton likeButton;

    /**
     * TextView under R.id.txt_vw_like_count.
     */
    public final TextView likeCount;

    /**
     * ImageButton under R.id.img_btn_chat, the second lookup in bind.
     */
    public final ImageButton chatButton;

    /**
     * ImageButton under R.id.img_btn_comment.
     */
    public final ImageButton commentButton;

    /**
     * ImageView under R.id.img_vw_menu.
     */
    public final ImageView menuImage;

    /**
     * TextView under R.id.txt_vw_reply; the matching constructor parameter is named
     * txtVwReplyText.
     */
    public final TextView replyText;

    /**
     * View under R.id.vw_friend_clickable_area.
     */
    public final View friendArea;

    /**
     * View under R.id.vw_replies_clickable_area.
     */
    public final View repliesArea;

    /**
     * TextView under R.id.txt_vw_author_name.
     */
    public final TextView authorName;

    /**
     * View under R.id.vw_user_clickable_area, passed as the second-to-last constructor argument.
     */
    public final View userArea;

    /**
     * View under R.id.vw_user_chat_clickable_area.
     */
    public final View userChatArea;

    /**
     * View under R.id.vw_user_like_clickable_area, the last lookup and the last constructor
     * argument.
     */
    public final View userLikeArea;

    /**
     * Takes the root and the twenty-four children in bind's lookup order, which differs from the
     * field declaration order. Many parameters share a type (eight plain Views, seven TextViews,
     * four ImageButtons), so swapping two of them still compiles but wires the wrong view to a
     * field. It stores what it is given without null checks; only bind guarantees that every field
     * is non-null.
     */
    public CommentItemBinding2(ConstraintLayout rootView,
                               Barrier barrier,
                               ImageButton imgBtnChat,
                               ImageButton imgBtnComment,
                               ImageButton imgBtnHearth,
                               ImageButton imgBtnLike,
                               ImageView imgVwAddAsFriendContainer,
                               ImageView imgVwAddFriend,
                               RoundedImageView imgVwCommentProfilePicture,
                               ImageView imgVwMenu,
                               TextView txtVwAuthorName,
                               TextView txtVwCommentCount,
                               TextView txtVwCommentText,
                               TextView txtVwCommentTimestamp,
                               TextView txtVwDummyAuthorName,
                               TextView txtVwLikeCount,
                               TextView txtVwReplyText,
                               View vwCommentDivider,
                               View vwCommentLikeClickableArea,
                               View vwDotsMenuClickableArea,
                               View vwFriendClickableArea,
                               View vwRepliesClickableArea,
                               View vwUserChatClickableArea,
                               View vwUserClickableArea,
                               View vwUserLikeClickableArea) {
        this.rootLayout = rootView;
        this.barrier = barrier;
        this.chatButton = imgBtnChat;
        this.commentButton = imgBtnComment;
        this.hearthButton = imgBtnHearth;
        this.likeButton = imgBtnLike;
        this.addAsFriendContainer = imgVwAddAsFriendContainer;
        this.addFriendImage = imgVwAddFriend;
        this.commentProfilePicture = imgVwCommentProfilePicture;
        this.menuImage = imgVwMenu;
        this.authorName = txtVwAuthorName;
        this.commentCount = txtVwCommentCount;
        this.commentText = txtVwCommentText;
        this.commentTimestamp = txtVwCommentTimestamp;
        this.dummyAuthorName = txtVwDummyAuthorName;
        this.likeCount = txtVwLikeCount;
        this.replyText = txtVwReplyText;
        this.commentDivider = vwCommentDivider;
        this.commentLikeArea = vwCommentLikeClickableArea;
        this.dotsMenuArea = vwDotsMenuClickableArea;
        this.friendArea = vwFriendClickableArea;
        this.repliesArea = vwRepliesClickableArea;
        this.userChatArea = vwUserChatClickableArea;
        this.userArea = vwUserClickableArea;
        this.userLikeArea = vwUserLikeClickableArea;

    }

    /**
     * Each lookup runs only if the previous one found a view, so the first absent ID ends the
     * chain; findViewById searches the given view and its descendants. A cast fails with
     * ClassCastException when the view under an ID has another type, which is a different failure
     * from the missing-view case.
     */
    public static CommentItemBinding2 bind(View view) {

        // id always holds the most recently looked-up ID, so after falling out of the nesting it
        // names the view that was not found. For example, if img_btn_comment is absent, the
        // barrier2 and img_btn_chat lookups have succeeded and id is R.id.img_btn_comment.
        int id;
        id = R.id.barrier2;
        Barrier barrier2 = (Barrier) view.findViewById(id);
        if (barrier2 != null) {
            id = R.id.img_btn_chat;
            ImageButton imgBtnChat = (ImageButton) view.findViewById(id);
            if (imgBtnChat != null) {
                id = R.id.img_btn_comment;
                ImageButton imgBtnComment = (ImageButton) view.findViewById(id);
                if (imgBtnComment != null) {
                    id = R.id.img_btn_hearth;
                    ImageButton imgBtnHearth = (ImageButton) view.findViewById(id);
                    if (imgBtnHearth != null) {
                        id = R.id.img_btn_like;
                        ImageButton imgBtnLike = (ImageButton) view.findViewById(id);
                        if (imgBtnLike != null) {
                            id = R.id.img_vw_add_as_friend_container;
                            ImageView imgVwAddAsFriendContainer = (ImageView) view.findViewById(id);
                            if (imgVwAddAsFriendContainer != null) {
                                id = R.id.img_vw_add_friend;
                                ImageView imgVwAddFriend = (ImageView) view.findViewById(id);
                                if (imgVwAddFriend != null) {
                                    id = R.id.img_vw_comment_profile_picture;
                                    RoundedImageView imgVwCommentProfilePicture = (RoundedImageView) view.findViewById(id);
                                    if (imgVwCommentProfilePicture != null) {
                                        id = R.id.img_vw_menu;
                                        ImageView imgVwMenu = (ImageView) view.findViewById(id);
                                        if (imgVwMenu != null) {
                                            id = R.id.txt_vw_author_name;
                                            TextView txtVwAuthorName = (TextView) view.findViewById(id);
                                            if (txtVwAuthorName != null) {
                                                id = R.id.txt_vw_comment_count;
                                                TextView txtVwCommentCount = (TextView) view.findViewById(id);
                                                if (txtVwCommentCount != null) {
                                                    id = R.id.txt_vw_comment_text;
                                                    TextView txtVwCommentText = (TextView) view.findViewById(id);
                                                    if (txtVwCommentText != null) {
                                                        id = R.id.txt_vw_comment_timestamp;
                                                        TextView txtVwCommentTimestamp = (TextView) view.findViewById(id);
                                                        if (txtVwCommentTimestamp != null) {
                                                            id = R.id.txt_vw_dummy_author_name;
                                                            TextView txtVwDummyAuthorName = (TextView) view.findViewById(id);
                                                            if (txtVwDummyAuthorName != null) {
                                                                id = R.id.txt_vw_like_count;
                                                                TextView txtVwLikeCount = (TextView) view.findViewById(id);
                                                                if (txtVwLikeCount != null) {
                                                                    id = R.id.txt_vw_reply;
                                                                    TextView txtVwReply = (TextView) view.findViewById(id);
                                                                    if (txtVwReply != null) {
                                                                        id = R.id.vw_comment_divider;
                                                                        View vwCommentDivider = view.findViewById(id);
                                                                        if (vwCommentDivider != null) {
                                                                            id = R.id.vw_comment_like_clickable_area;
                                                                            View vwCommentLikeClickableArea = view.findViewById(id);
                                                                            if (vwCommentLikeClickableArea != null) {
                                                                                id = R.id.vw_dots_menu_clickable_area;
                                                                                View vwDotsMenuClickableArea = view.findViewById(id);
                                                                                if (vwDotsMenuClickableArea != null) {
                                                                                    id = R.id.vw_friend_clickable_area;
                                                                                    View vwFriendClickableArea = view.findViewById(id);
                                                                                    if (vwFriendClickableArea != null) {
                                                                                        id = R.id.vw_replies_clickable_area;
                                                                                        View vwRepliesClickableArea = view.findViewById(id);
                                                                                        if (vwRepliesClickableArea != null) {
                                                                                            id = R.id.vw_user_chat_clickable_area;
                                                                                            View vwUserChatClickableArea = view.findViewById(id);
                                                                                            if (vwUserChatClickableArea != null) {
                                                                                                id = R.id.vw_user_clickable_area;
                                                                                                View vwUserClickableArea = view.findViewById(id);
                                                                                                if (vwUserClickableArea != null) {
                                                                                                    id = R.id.vw_user_like_clickable_area;
                                                                                                    View vwUserLikeClickableArea = view.findViewById(id);
                                                                                                    if (vwUserLikeClickableArea != null) {
                                                                                                        // Reached only when all twenty-four children are
                                                                                                        // non-null; the root cast also requires the bound
                                                                                                        // view itself to be a ConstraintLayout.
                                                                                                        return new CommentItemBinding2((ConstraintLayout) view, barrier2,
                                                                                                                imgBtnChat, imgBtnComment, imgBtnHearth,
                                                                                                                imgBtnLike, imgVwAddAsFriendContainer, imgVwAddFriend,
                                                                                                                imgVwCommentProfilePicture, imgVwMenu, txtVwAuthorName,
                                                                                                                txtVwCommentCount, txtVwCommentText,
                                                                                                                txtVwCommentTimestamp, txtVwDummyAuthorName, txtVwLikeCount,
                                                                                                                txtVwReply, vwCommentDivider, vwCommentLikeClickableArea,
                                                                                                                vwDotsMenuClickableArea, vwFriendClickableArea,
                                                                                                                vwRepliesClickableArea, vwUserChatClickableArea,
                                                                                                                vwUserClickableArea, vwUserLikeClickableArea);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID matches no resource.
        String missingId = view.getResources().getResourceName(id);
        // Failure always surfaces as an exception; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
