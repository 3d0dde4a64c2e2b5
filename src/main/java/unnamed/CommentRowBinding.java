/*
 * Binds a comment row whose root is a ConstraintLayout. bind looks up four child views by resource
 * id, and the constructor keeps them in final fields for direct access. A missing child stops
 * binding with an exception naming its id, so a caller never gets a binding that holds a null
 * view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class CommentRowBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final TextView btnShare;

	public final TextView buttonLikes;

	public final ImageButton btnPerformLike;

	public final TextView txtComments;

	public CommentRowBinding(final ConstraintLayout rootView, final TextView btnShare, final TextView buttonLikes, final ImageButton btnPerformLike, final TextView txtComments) {
		this.rootView = rootView;
		this.btnShare = btnShare;
		this.buttonLikes = buttonLikes;
		this.btnPerformLike = btnPerformLike;
		this.txtComments = txtComments;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static CommentRowBinding bind(final View rootView) {
		int id;
		// The labeled block lets each failed lookup jump straight to the error path; id always
		// holds the last id tried, which is the one that failed.
		missingId: {
			id = R.id.btn_share;
			final TextView btnShare = (TextView) rootView.findViewById(id);
			if (btnShare == null) {
				break missingId;
			}

			id = R.id.button_likes;
			final TextView buttonLikes = (TextView) rootView.findViewById(id);
			if (buttonLikes == null) {
				break missingId;
			}

			id = R.id.img_btn_perform_like;
			final ImageButton btnPerformLike = (ImageButton) rootView.findViewById(id);
			if (btnPerformLike == null) {
				break missingId;
			}

			id = R.id.txt_vw_comments;
			final TextView txtComments = (TextView) rootView.findViewById(id);
			if (txtComments == null) {
				break missingId;
			}

			// The cast assumes the given view is the ConstraintLayout root; any other view type
			// throws ClassCastException here.
			return new CommentRowBinding((ConstraintLayout) rootView, btnShare, buttonLikes, btnPerformLike, txtComments);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
