/*
 * Binds one top-level comment to its row. It fills the name, time, counts and picture from a
 * WfComment, picks which buttons show and which heart icons they carry, and attaches click
 * listeners that capture that comment. The view binding is created lazily from itemView on first
 * use and reused afterwards. Taps on the row, the comment text and the reply area go to
 * listener.onCommentToggled after the holder disables those areas; the other taps go to
 * peopleAtCommentListener. Like and comment actions first need a session user, or else they show
 * an explanatory dialog.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ParentCommentViewHolder extends CommentViewHolder {
    /**
     * Receives onCommentToggled from taps on the row, the comment text and the reply area.
     */
    public final CommentsAdapter.CommentListener listener;
    /**
     * Receives the person, like, reply, share, friend and follow actions; it is also passed to the
     * superclass constructor.
     */
    public final CommentsAdapter.PeopleAtCommentListener peopleAtCommentListener;
    /**
     * A kotlin Lazy of ParentCommentBinding, read only through getBinding, which casts its value.
     */
    public final Lazy binding;

    public ParentCommentViewHolder(ViewGroup parent, CommentsAdapter.CommentListener listener, CommentsAdapter.PeopleAtCommentListener peopleAtCommentListener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.layout_parent_comment, false), peopleAtCommentListener);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(peopleAtCommentListener, "peopleAtCommentListener");
        this.listener = listener;
        this.peopleAtCommentListener = peopleAtCommentListener;
        // The bind is deferred until the first getBinding call, when super has already set
        // itemView; the default lazy is synchronized, so ParentCommentBinding.bind runs once per
        // holder.
        this.binding = LazyKt.lazy(new Function0<ParentCommentBinding>() {
            @Override // kotlin.jvm.functions.Function0
            public final ParentCommentBinding invoke() {
                View itemView = ParentCommentViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return ParentCommentBinding.bind(itemView);
            }
        });
    }

    public final void showChatNotAvailable() {
        GarveNexUtils.showOkDialogFromResIds(getBinding().c.getContext(), R.string.msg_info_user_not_available_for_chat, R.string.lbl_check_in_required_to_chat, null);
    }

    /**
     * Builds a themed popup anchored on the add-friend icon. Each of the three items shows only
     * when the comment owner's matching flag is true, so all three can be hidden at once. The
     * click listener is attached after show, which still catches item clicks because they arrive
     * later.
     */
    public final void showContactMenu(final WfComment comment) {
        ContextThemeWrapper localWrapper = new ContextThemeWrapper(getBinding().h.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(localWrapper, getBinding().h);
        popupMenu.getMenuInflater().inflate(R.menu.add_contact_actions, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_add_as_friend).setVisible(comment.getCommentOwnerVM().isAddAsFriendMenuEnabled());
        popupMenu.getMenu().findItem(R.id.menu_follow).setVisible(comment.getCommentOwnerVM().isFollowMenuEnabled());
        popupMenu.getMenu().findItem(R.id.menu_already_following).setVisible(comment.getCommentOwnerVM().isAlreadyFollowingMenuEnabled());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override // android.widget.PopupMenu.OnMenuItemClickListener
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return ParentCommentViewHolder.onContactMenuItemClick(ParentCommentViewHolder.this, comment, menuItem);
            }
        });
    }

    /**
     * Shown by handleLike when there is no session user.
     */
    public final void showLikeNotAllowed() {
        GarveNexUtils.showOkDialogFromResIds(getBinding().f.getContext(), R.string.lbl_title_like_somene_requires_check_in, R.string.lbl_check_in_required_to_like_unlike, null);
    }

    /**
     * The first call runs the lazy bind of itemView, and later calls return that same binding.
     */
    public final ParentCommentBinding getBinding() {
        return (ParentCommentBinding) this.binding.getValue();
    }

    /**
     * Toggles the comment text, the reply area and the whole row. Disabled views don't deliver
     * clicks, so false blocks every tap that leads to notifyLikeChanged until bind enables the
     * areas again.
     */
    public final void setInteractionEnabled(boolean z) {
        getBinding().m.setEnabled(z);
        getBinding().v.setEnabled(z);
        getBinding().getRoot().setEnabled(z);
    }

    /**
     * Each visibility touched here is set on every call, so nothing carries over when the holder
     * is bound to a different comment.
     */
    @Override
    public void bind(final WfComment item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
        RoundedImageView imgVwCommentProfilePicture = getBinding().i;
        Intrinsics.checkNotNullExpressionValue(imgVwCommentProfilePicture, "binding.imgVwCommentProfilePicture");
        ImageLoader2.loadRequestInternal$default(imageLoader, imgVwCommentProfilePicture, item.getUserProfilePicture(), null, null, 0, 28, null);
        getBinding().k.setText(item.getUserName());
        getBinding().o.setText(item.getUserName());
        getBinding().n.setText(item.getCommentTime());
        getBinding().p.setText(item.getLikesStr());
        getBinding().l.setText(item.getCommentsStr());
        View vwCommentDivider = getBinding().r;
        Intrinsics.checkNotNullExpressionValue(vwCommentDivider, "binding.vwCommentDivider");
        // i is later set to GONE only when chat is disabled.
        int i = View.VISIBLE;
        // The divider hides only when the item asks for it: isHideParentCommentDivider true gives
        // GONE.
        vwCommentDivider.setVisibility(!item.isHideParentCommentDivider() ? View.VISIBLE : View.GONE);
        ImageView imgVwAddFriend = getBinding().h;
        Intrinsics.checkNotNullExpressionValue(imgVwAddFriend, "binding.imgVwAddFriend");
        // The add-friend icon, its container and its clickable area all follow one flag, so the
        // contact menu can't be opened while the icon is hidden, because a GONE view gets no
        // clicks.
        imgVwAddFriend.setVisibility(item.getCommentOwnerVM().isAddAsFriendBtnVisible() ? View.VISIBLE : View.GONE);
        View imgVwAddAsFriendContainer = getBinding().g;
        Intrinsics.checkNotNullExpressionValue(imgVwAddAsFriendContainer, "binding.imgVwAddAsFriendContainer");
        imgVwAddAsFriendContainer.setVisibility(item.getCommentOwnerVM().isAddAsFriendBtnVisible() ? View.VISIBLE : View.GONE);
        View vwFriendClickableArea = getBinding().u;
        Intrinsics.checkNotNullExpressionValue(vwFriendClickableArea, "binding.vwFriendClickableArea");
        vwFriendClickableArea.setVisibility(item.getCommentOwnerVM().isAddAsFriendBtnVisible() ? View.VISIBLE : View.GONE);
        // The icon resource loads only when the icon is visible; a hidden icon keeps whatever
        // drawable it had before.
        if (item.getCommentOwnerVM().isAddAsFriendBtnVisible()) {
            ImageView addFriendIcon = getBinding().h;
            Intrinsics.checkNotNullExpressionValue(addFriendIcon, "binding.imgVwAddFriend");
            ImageLoader2.loadResourceInternal$default(imageLoader, addFriendIcon, item.getCommentOwnerVM().getAddAsFriendIcon(), 0, 4, null);
        }
        TextView txtVwCommentText = getBinding().m;
        Intrinsics.checkNotNullExpressionValue(txtVwCommentText, "binding.txtVwCommentText");
        bindComment(item, txtVwCommentText);
        // Row taps are allowed only when the item permits navigating to replies; this also
        // re-enables areas that an earlier notifyLikeChanged disabled.
        setInteractionEnabled(item.isNavigateToRepliesEnabled());
        ImageButton imgBtnHearth = getBinding().e;
        Intrinsics.checkNotNullExpressionValue(imgBtnHearth, "binding.imgBtnHearth");
        // The heart shows whether the comment is already liked: orange when isAlreadyLiked is
        // true, outlined otherwise.
        ImageLoader2.loadResourceInternal$default(imageLoader, imgBtnHearth, item.isAlreadyLiked() ? R.drawable.ic_heart_orange_large : R.drawable.ic_hearth_border, 0, 4, null);
        getBinding().f.setVisibility(View.VISIBLE);
        // Example: isLikeBtnVisible true with isHaveAlreadyLikedThePerson false loads the grey
        // heart, and with it true loads the orange one. isLikeBtnVisible false with
        // isMatchHeartVisible true loads the match icon. Both false hide the button.
        if (item.getCommentOwnerVM().isLikeBtnVisible()) {
            ImageButton imgBtnLike = getBinding().f;
            Intrinsics.checkNotNullExpressionValue(imgBtnLike, "binding.imgBtnLike");
            ImageLoader2.loadResourceInternal$default(imageLoader, imgBtnLike, !item.getCommentOwnerVM().isHaveAlreadyLikedThePerson() ? R.drawable.ic_heart_grey_large : R.drawable.ic_heart_orange_large, 0, 4, null);
        } else if (item.getCommentOwnerVM().isMatchHeartVisible()) {
            ImageButton imgBtnLike = getBinding().f;
            Intrinsics.checkNotNullExpressionValue(imgBtnLike, "binding.imgBtnLike");
            ImageLoader2.loadResourceInternal$default(imageLoader, imgBtnLike, R.drawable.ic_like_match, 0, 4, null);
        } else {
            View imgBtnLike = getBinding().f;
            Intrinsics.checkNotNullExpressionValue(imgBtnLike, "binding.imgBtnLike");
            // Set to GONE here; it is made visible again before the branches on each bind.
            imgBtnLike.setVisibility(View.GONE);
        }
        ImageButton imgBtnComment = getBinding().d;
        Intrinsics.checkNotNullExpressionValue(imgBtnComment, "binding.imgBtnComment");
        ImageLoader2.loadResourceInternal$default(imageLoader, imgBtnComment, item.isCommentsOrange() ? R.drawable.ic_msg_border_orange : R.drawable.ic_msg_border, 0, 4, null);
        View imgBtnChat = getBinding().c;
        Intrinsics.checkNotNullExpressionValue(imgBtnChat, "binding.imgBtnChat");
        if (!item.getCommentOwnerVM().isChatBtnVisible()) {
            i = View.GONE;
        }
        imgBtnChat.setVisibility(i);
        // Listeners are replaced on every bind and each one captures this item, so a tap always
        // acts on the comment that is currently bound.
        getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onRootClick(ParentCommentViewHolder.this, item, view);
            }
        });
        // Reports item.getUser(), not the comment, to onPersonClick.
        getBinding().x.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onUserClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().y.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onLikeClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().w.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onCommentClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().t.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onMenuClick(ParentCommentViewHolder.this, item, view);
            }
        });
        // The reply area sends true to onCommentToggled, while the row and the comment text send
        // false.
        getBinding().v.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onReplyAreaClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().s.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onShareClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().m.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onCommentTextClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().u.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onFriendAreaClick(ParentCommentViewHolder.this, item, view);
            }
        });
        getBinding().g.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ParentCommentViewHolder.onAddFriendContainerClick(ParentCommentViewHolder.this, item, view);
            }
        });
    }

    public final void handleComment(WfComment wfComment) {
        // a signed-in user is required, otherwise explain why the action is unavailable
        if (SessionManager.getInstance().getUser() != null) {
            this.peopleAtCommentListener.onCommentReply(wfComment);
        } else {
            showChatNotAvailable();
        }
    }

    /**
     * Like handleComment: with no session user it shows the like-not-allowed dialog and does not
     * call the listener.
     */
    public final void handleLike(WfComment wfComment) {
        if (SessionManager.getInstance().getUser() != null) {
            this.peopleAtCommentListener.onCommentLike(wfComment);
        } else {
            showLikeNotAllowed();
        }
    }

    /**
     * Disables the tap areas before notifying, so a second tap can't send a duplicate toggle until
     * the holder is bound again.
     */
    public final void notifyLikeChanged(WfComment wfComment, boolean z) {
        setInteractionEnabled(false);
        this.listener.onCommentToggled(wfComment, z);
    }

    /**
     * Each static click target null-checks the captured holder and item, then forwards to an
     * instance method or listener.
     */
    public static final void onRootClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.notifyLikeChanged(item, false);
    }

    public static final void onCommentTextClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.notifyLikeChanged(item, false);
    }

    public static final void onFriendAreaClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.showContactMenu(item);
    }

    public static final void onAddFriendContainerClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.showContactMenu(item);
    }

    public static final void onUserClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.peopleAtCommentListener.onPersonClick(item.getUser());
    }

    public static final void onLikeClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.handleLike(item);
    }

    public static final void onCommentClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.handleComment(item);
    }

    public static final void onMenuClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // showItemMenu is anchored on the binding's menu image, not on the tapped view that was
        // passed in.
        ImageView imgVwMenu = this$0.getBinding().j;
        Intrinsics.checkNotNullExpressionValue(imgVwMenu, "binding.imgVwMenu");
        this$0.showItemMenu(item, imgVwMenu);
    }

    public static final void onReplyAreaClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.notifyLikeChanged(item, true);
    }

    public static final void onShareClick(ParentCommentViewHolder this$0, WfComment item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.peopleAtCommentListener.onShareClicked(item);
    }

    /**
     * Only add-as-friend and follow trigger a callback; the already-following item and any other
     * id do nothing. It always returns false, so the click is reported as not handled.
     */
    public static final boolean onContactMenuItemClick(ParentCommentViewHolder this$0, WfComment item, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_add_as_friend) {
            if (itemId == R.id.menu_follow) {
                this$0.peopleAtCommentListener.onFollowClicked(item);
            }
        } else {
            this$0.peopleAtCommentListener.onAddFriendClicked(item);
        }
        return false;
    }
}
