/*
 * Shows the replies to a parent comment by reusing CommentsFragment and changing only the title,
 * the keyboard behaviour and close handling. Companion.newInstance stores the parent id and a
 * keyboard flag in the arguments. The flag is read lazily once, and onStart opens the keyboard on
 * the first start only. Closing publishes the first unpinned comment from the adapter as a
 * fragment result before the listener is told.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subclass of CommentsFragment that displays the replies
 * to a given parent comment.
 */
public final class CommentRepliesFragment extends CommentsFragment {
    public static final Companion companion = new Companion(null);
    public Map<Integer, View> views = new LinkedHashMap();
    /**
     * Evaluated on first access, so the arguments must already be set when getOpenKeyboard is
     * first called; later changes to the arguments are not seen.
     */
    public final Lazy openKeyboard = LazyKt.lazy(new OpenKeyboardInitializer());
    /**
     * Cleared after the keyboard first opens, so later onStart calls, such as on returning to the
     * screen, don't open it again.
     */
    public boolean pendingKeyboardOpen = true;

    public final boolean getOpenKeyboard() {
        return ((Boolean) this.openKeyboard.getValue()).booleanValue();
    }

    @Override
    public void onCloseRequested() {
        // The result is published first, then the keyboard is hidden, then the listener is
        // notified.
        publishParentComment();
        hideKeyboard();
        getListener().onRepliesClosed();
    }

    public final void publishParentComment() {
        WfComment parentComment = getCommentsAdapter().firstUnpinnedComment();
        // With no unpinned comment, "parentComment" maps to null; otherwise it maps to whatever
        // copyWithDefaults returns for that comment.
        FragmentKt.setFragmentResult(this, "commentsRepliesRequestKey", BundleKt.bundleOf(TuplesKt.to("parentComment", parentComment == null ? null : WfComment.copyWithDefaults(parentComment, null, null, null, null, null, null, null, null, null, 0, 0, false, false, false, null, null, false, false, false, true, 524287, null))));
    }

    @Override
    public void initSubclass() {
        getBinding().toolbarTitle.setText(ResourceUtils.getString(com.garvenex.android.R.string.lbl_replies));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getOpenKeyboard() && this.pendingKeyboardOpen) {
            showKeyboard();
            this.pendingKeyboardOpen = false;
        }
    }

    public static final CommentRepliesFragment newInstance(String parentCommentId, boolean openKeyboard) {
        return companion.newInstance(parentCommentId, openKeyboard);
    }

    // Reads the "openKeyboardKey" argument, defaulting to false.
    public final class OpenKeyboardInitializer extends Lambda<Boolean> implements Function0<Boolean> {
        public OpenKeyboardInitializer() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            Bundle arguments = CommentRepliesFragment.this.getArguments();
            // A missing arguments bundle or a missing key both give false.
            return arguments != null ? arguments.getBoolean("openKeyboardKey", false) : false;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final CommentRepliesFragment newInstance(String parentCommentId, boolean openKeyboard) {
            Intrinsics.checkNotNullParameter(parentCommentId, "parentCommentId");
            CommentRepliesFragment commentRepliesFragment = new CommentRepliesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("parentCommentId", parentCommentId);
            // This key must stay in step with OpenKeyboardInitializer, which reads it back.
            bundle.putBoolean("openKeyboardKey", openKeyboard);
            commentRepliesFragment.setArguments(bundle);
            return commentRepliesFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void clearViewCache() {
        this.views.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views after the superclass has torn down the view.
        clearViewCache();
    }
}
