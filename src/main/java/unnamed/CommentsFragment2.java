/*
 * Comments screen that sets its toolbar title and, while resumed, listens for results from a
 * replies screen to update or remove comments in its adapter. On close, it publishes a boolean
 * true result before hiding the keyboard and closing through the listener. Instances are built
 * through Factory.create, which stores the event id in the arguments bundle. The cache map is
 * emptied whenever the view is destroyed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.TuplesKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommentsFragment2 extends CommentsFragment {
  /**
   * Only cleared, in clearViewCache; nothing in this class adds entries to it.
   */
  public Map<Integer, View> viewCache22;

  public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

  {
    viewCache22 = new LinkedHashMap();
  }

  @Override
  public void onCloseRequested() {
        // The result is published first so it is set before the listener closes the screen.
        publishFromCommentResult();
        hideKeyboard();
        getListener().close();
    }

  public final void publishFromCommentResult() {
        FragmentKt.setFragmentResult(this, "fromCommentFragmentKey", BundleKt.bundleOf(TuplesKt.to("fromCommentFragmentKey", Boolean.valueOf(true))));
    }

  @Override
  public void initSubclass() {
        getBinding().toolbarTitle.setText(ResourceUtils.getString(com.garvenex.android.R.string.lbl_comments));
    }

  @Override
  public void onResume() {
        super.onResume();
        // Registered on every resume; the fragment result API keeps one listener per key, so a new
        // registration replaces the previous one.
        FragmentKt.setFragmentResultListener(this, "commentsRepliesRequestKey", new CommentsRepliesListener());
    }

    public static final CommentsFragment2 newInstance(String eventId) {
        return FACTORY.create(eventId);
    }

    @Override
    public void clearViewCache() {
        viewCache22.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    

    public static final class Factory {

      public Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
        this();
      }

        public final CommentsFragment2 create(String eventId) {
            // A null eventId throws here rather than being stored in the arguments.
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            CommentsFragment2 commentsFragment = new CommentsFragment2();
            Bundle args = new Bundle();
            args.putString("eventId", eventId);
            commentsFragment.setArguments(args);
            return commentsFragment;
        }
    }

    final class CommentsRepliesListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
        public final void onRepliesResult(String requestKey, Bundle bundle) {
            String deletedId;
            Intrinsics.checkNotNullParameter(requestKey, "requestKey");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Both keys are optional and independent: one bundle can update a parent comment,
            // remove a deleted one, do both, or do nothing.
            WfComment parentComment = (WfComment) bundle.getParcelable("parentComment");
            if (parentComment != null) {
                CommentsFragment2.this.getCommentsAdapter().updateComment(parentComment);
            }
            deletedId = bundle.getString("deleted");
            if (deletedId != null) {
                CommentsFragment2.this.getCommentsAdapter().removeComment(deletedId);
            }
        }


        @Override
        public Unit invoke(String s, Bundle bundle) {
            String str = s;
            Bundle bundle2 = bundle;
            onRepliesResult(str, bundle2);
            return Unit.INSTANCE;
        }

        CommentsRepliesListener() {
            // Arity 2 matches the two arguments, request key and bundle, that Function2 receives.
            super(2);
        }
    }
}
