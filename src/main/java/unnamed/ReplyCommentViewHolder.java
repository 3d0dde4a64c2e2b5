/*
 * Displays one reply in a comment list: the constructor inflates the reply layout, and bind fills
 * its views from a WfComment and wires up its clicks. The view binding is created on the first
 * getBinding call and then reused by every later bind of this recycled holder. Menu clicks go to
 * the base class's showItemMenu, and user and reply clicks go to the people listener.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class ReplyCommentViewHolder extends CommentViewHolder {
    public final CommentsAdapter.CommentListener listener;
    public final CommentsAdapter.PeopleAtCommentListener peopleAtCommentListener;
    /**
     * The lambda runs on the first getValue, after the constructor has set itemView, and its
     * binding is cached from then on.
     */
    public final Lazy bindingLazy$delegate = LazyKt.lazy(new ReplyCommentViewHolder$bindingLazy$2(this));

    public ReplyCommentViewHolder(ViewGroup parent, CommentsAdapter.CommentListener listener, CommentsAdapter.PeopleAtCommentListener peopleAtCommentListener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.layout_reply_comment, false), peopleAtCommentListener);
        // These checks come after super because a Java constructor must call super first.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(peopleAtCommentListener, "peopleAtCommentListener");
        this.listener = listener;
        this.peopleAtCommentListener = peopleAtCommentListener;
    }

    public final LayoutReplyCommentBinding getBinding() {
        return (LayoutReplyCommentBinding) this.bindingLazy$delegate.getValue();
    }

    @Override // unnamed.CommentViewHolder
    public void bind(WfComment wfComment) {
        Intrinsics.checkNotNullParameter(wfComment, "item");
        ImageLoader2 imageLoader2 = ImageLoader2.INSTANCE;
        RoundedImageView roundedImageView = getBinding().imgVwCommentProfilePicture;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.imgVwCommentProfilePicture");
        // 28 is the Kotlin default-argument mask 4 + 8 + 16, so the three arguments after the
        // picture take their defaults and the nulls and 0 are only placeholders.
        ImageLoader2.loadRequestInternal$default(imageLoader2, roundedImageView, wfComment.getUserProfilePicture(), null, null, 0, 28, null);
        getBinding().txtVwCommentUserName.setText(wfComment.getUserName());
        getBinding().txtVwUserName.setText(wfComment.getUserName());
        getBinding().txtVwCommentText.setText(wfComment.getCommentContent());
        getBinding().txtVwCommentTime.setText(wfComment.getCommentTime());
        getBinding().txtVwLikes.setText(wfComment.getLikesStr());
        View view = getBinding().vwVerticalLine;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vwVerticalLine");
        // The vertical line is hidden (GONE) for the last reply.
        view.setVisibility(wfComment.isLastReply() ^ true ? View.VISIBLE : View.GONE);
        ImageButton imageButton = getBinding().imgBtnHearth;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.imgBtnHearth");
        // Shows a filled orange heart when already liked and an outline heart otherwise; mask 4
        // leaves the third argument at its default.
        ImageLoader2.loadResourceInternal$default(imageLoader2, imageButton, wfComment.isAlreadyLiked() ? R.drawable.ic_heart_orange_large : R.drawable.ic_hearth_border, 0, 4, null);
        TextView textView = getBinding().txtVwCommentText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtVwCommentText");
        // Gets the same text view after the plain setText of the content, so whatever bindComment
        // sets on it comes last.
        bindComment(wfComment, textView);
        // Listeners are set again on every bind so that a recycled holder's clicks act on the
        // comment now shown, not an earlier one.
        getBinding().vwMenu.setOnClickListener(v -> bind$lambda$0(this, wfComment, v));
        getBinding().vwUser.setOnClickListener(v -> bind$lambda$1(this, wfComment, v));
        getBinding().vwReply.setOnClickListener(v -> bind$lambda$2(this, wfComment, v));
    }

    /**
     * Clicking vwMenu opens the item menu anchored to the imgVwMenu icon.
     */
    public static final void bind$lambda$0(ReplyCommentViewHolder replyCommentViewHolder, WfComment wfComment, View view) {
        Intrinsics.checkNotNullParameter(replyCommentViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(wfComment, "$item");
        ImageView imageView = replyCommentViewHolder.getBinding().imgVwMenu;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgVwMenu");
        replyCommentViewHolder.showItemMenu(wfComment, imageView);
    }

    /**
     * Tapping the user area passes the comment's user, not the comment, to onPersonClick.
     */
    public static final void bind$lambda$1(ReplyCommentViewHolder replyCommentViewHolder, WfComment wfComment, View view) {
        Intrinsics.checkNotNullParameter(replyCommentViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(wfComment, "$item");
        replyCommentViewHolder.peopleAtCommentListener.onPersonClick(wfComment.getUser());
    }

    /**
     * Sends replies through peopleAtCommentListener with the whole comment.
     */
    public static final void bind$lambda$2(ReplyCommentViewHolder replyCommentViewHolder, WfComment wfComment, View view) {
        Intrinsics.checkNotNullParameter(replyCommentViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(wfComment, "$item");
        replyCommentViewHolder.peopleAtCommentListener.onCommentReply(wfComment);
    }
}
