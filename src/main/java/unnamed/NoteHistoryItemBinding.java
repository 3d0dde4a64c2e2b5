/*
 * View binding for a note history row whose root is a ConstraintLayout. bind looks up seven child
 * views in a fixed order and wraps them with the root in one object. If any lookup fails, no
 * binding is built: the id of the first missing view is turned into its resource name and thrown
 * as a NullPointerException.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class NoteHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView noteOptionsIcon;

  @NonNull
  public final TextView dateContent;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final CardView servingCounter;

  /**
   * Only stores the given views; it does no lookups or checks of its own, so callers normally go
   * through bind.
   */
  public NoteHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView historyIcon,
      @NonNull ImageView noteOptionsIcon, @NonNull TextView dateContent,
      @NonNull TextView dateLabel, @NonNull TextView noteContent, @NonNull TextView userTitle,
      @NonNull CardView servingCounter) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.noteOptionsIcon = noteOptionsIcon;
    this.dateContent = dateContent;
    this.dateLabel = dateLabel;
    this.noteContent = noteContent;
    this.userTitle = userTitle;
    this.servingCounter = servingCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup skip the constructor and drop to the error code
    // after the block, with id still set to the view that was not found.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in
      // this sequence is named in the error.
      id = R.id.img_history;
      ImageView historyIcon = rootView.findViewById(id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.img_note_options;
      ImageView noteOptionsIcon = rootView.findViewById(id);
      if (noteOptionsIcon == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_content;
      TextView dateContent = rootView.findViewById(id);
      if (dateContent == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_lbl;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.txt_vw_note_content;
      TextView noteContent = rootView.findViewById(id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.txt_vw_user_title;
      TextView userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.vw_serving_counter_no;
      CardView servingCounter = rootView.findViewById(id);
      if (servingCounter == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new NoteHistoryItemBinding((ConstraintLayout) rootView, historyIcon, noteOptionsIcon,
          dateContent, dateLabel, noteContent, userTitle, servingCounter);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
