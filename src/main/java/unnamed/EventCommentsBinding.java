/*
 * Holds references to every view of the event comments layout, looked up once by id so callers
 * need no repeated searches. inflate builds the layout from its resource and passes the root to
 * bind. bind looks each required view up in a fixed order and stops at the first one absent,
 * reporting it by resource name. getRoot returns the top ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.EmojisContainerLayout;

public final class EventCommentsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MentionsEditText commentEditText;

  public final ImageView backArrow;

  public final ImageView emptyCommentsImage;

  public final RoundedImageView userCommentPicture;

  public final View emojiContainer;

  public final ProgressBar loadMoreProgressBar;

  /**
   * Wraps the included loading view found under the progress bar id, rather than holding the bare
   * view.
   */
  public final LoadingViewBinding progressBinding;

  public final ProgressBar mentionsProgressBar;

  public final RecyclerView commentsRecycler;

  public final RecyclerView mentionsRecycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final TextView emptyCommentsText;

  public final TextView toolbarTitle;

  public final View backArrowArea;

  public final EmojisContainerLayout emojiContainerLayout;

  public final View writeCommentSeparator;

  public EventCommentsBinding(ConstraintLayout rootView,
      MentionsEditText commentEditText, ImageView backArrow,
      ImageView emptyCommentsImage, RoundedImageView userCommentPicture,
      View emojiContainer, ProgressBar loadMoreProgressBar,
      LoadingViewBinding progressBinding, ProgressBar mentionsProgressBar,
      RecyclerView commentsRecycler, RecyclerView mentionsRecycler,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      TextView emptyCommentsText, TextView toolbarTitle,
      View backArrowArea, EmojisContainerLayout emojiContainerLayout,
      View writeCommentSeparator) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.backArrow = backArrow;
    this.emptyCommentsImage = emptyCommentsImage;
    this.userCommentPicture = userCommentPicture;
    this.emojiContainer = emojiContainer;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.progressBinding = progressBinding;
    this.mentionsProgressBar = mentionsProgressBar;
    this.commentsRecycler = commentsRecycler;
    this.mentionsRecycler = mentionsRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.emptyCommentsText = emptyCommentsText;
    this.toolbarTitle = toolbarTitle;
    this.backArrowArea = backArrowArea;
    this.emojiContainerLayout = emojiContainerLayout;
    this.writeCommentSeparator = writeCommentSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EventCommentsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static EventCommentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand when asked, so bind
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_event_comments, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventCommentsBinding bind(View rootView) {
    // Keeps the id being searched for, so that after a failed lookup the error message can name
    // it.
    int id;
    // Each failed lookup breaks out of this labeled block; only the final return leaves it with
    // all views found.
    missingId: {
      id = R.id.ed_txt_write_comment;
      MentionsEditText commentEditText = rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.img_vw_back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.img_vw_empty_comments;
      ImageView emptyCommentsImage = rootView.findViewById(id);
      if (emptyCommentsImage == null) {
        break missingId;
      }

      id = R.id.img_vw_user_comment_picture;
      RoundedImageView userCommentPicture = rootView.findViewById(id);
      if (userCommentPicture == null) {
        break missingId;
      }

      id = R.id.lay_emoji_container;
      View emojiContainer = rootView.findViewById(id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.load_more_progress_bar;
      ProgressBar loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      // This id comes from the com.facebook R class rather than the app's own, so the layout's
      // loading view must carry that id.
      id = com.facebook.R.id.progress_bar;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Binds the found loading view into its own binding so its inner views are reached through
      // progressBinding.
      LoadingViewBinding progressBinding = LoadingViewBinding.bind(progress);

      id = R.id.progress_more_mentions;
      ProgressBar mentionsProgressBar = rootView.findViewById(id);
      if (mentionsProgressBar == null) {
        break missingId;
      }

      id = R.id.rec_vw_comments;
      RecyclerView commentsRecycler = rootView.findViewById(id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.rec_vw_mentions;
      RecyclerView mentionsRecycler = rootView.findViewById(id);
      if (mentionsRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_event_comments;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_vw_empty_comments;
      TextView emptyCommentsText = rootView.findViewById(id);
      if (emptyCommentsText == null) {
        break missingId;
      }

      id = R.id.txt_vw_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vw_back_arrow_clickable_area;
      View backArrowArea = rootView.findViewById(id);
      if (backArrowArea == null) {
        break missingId;
      }

      id = R.id.vw_comment_emoji_container;
      EmojisContainerLayout emojiContainerLayout = rootView.findViewById(id);
      if (emojiContainerLayout == null) {
        break missingId;
      }

      id = R.id.vw_write_comment_separator;
      View writeCommentSeparator = rootView.findViewById(id);
      if (writeCommentSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another top element
      // type throws ClassCastException here.
      return new EventCommentsBinding((ConstraintLayout) rootView, commentEditText, backArrow,
          emptyCommentsImage, userCommentPicture, emojiContainer, loadMoreProgressBar,
          progressBinding, mentionsProgressBar, commentsRecycler, mentionsRecycler, swipeRefresh,
          toolbar, emptyCommentsText, toolbarTitle, backArrowArea, emojiContainerLayout,
          writeCommentSeparator);
    }
    // Turns the id left by the failed lookup into its full resource name, of the form
    // package:id/entry, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
