/*
 * Binds a place row whose root is a CardView. bind finds eleven child views by id in a fixed
 * order, and the constructor keeps them in public final fields. If any lookup returns null,
 * binding stops at that view and a NullPointerException names its resource, so no binding with a
 * null field is made.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

public final class PlaceItemBinding implements ViewBinding {
	public final CardView rootView;

	public final CircleCheckButton btnSelect;

	public final RoundedImageView imgLine;

	public final RoundedImageView imgPlaceIcon;

	public final TextView lblSelect;

	/**
	 * Typed as plain View, so only View methods are available on it without a cast; the same holds
	 * for separator.
	 */
	public final View llIconHolder;

	/**
	 * An inner ConstraintLayout found by its own id, separate from rootView, which is the
	 * CardView.
	 */
	public final ConstraintLayout rootItem;

	public final TextView txtAddress;

	public final TextView txtName;

	public final TextView txtNickName;

	public final TextView txtPlaceName;

	public final View separator;

	public PlaceItemBinding(final CardView rootView, final CircleCheckButton btnSelect, final RoundedImageView imgLine, final RoundedImageView imgPlaceIcon, final TextView lblSelect, final View llIconHolder, final ConstraintLayout rootItem, final TextView txtAddress, final TextView txtName, final TextView txtNickName, final TextView txtPlaceName, final View separator) {
		this.rootView = rootView;
		this.btnSelect = btnSelect;
		this.imgLine = imgLine;
		this.imgPlaceIcon = imgPlaceIcon;
		this.lblSelect = lblSelect;
		this.llIconHolder = llIconHolder;
		this.rootItem = rootItem;
		this.txtAddress = txtAddress;
		this.txtName = txtName;
		this.txtNickName = txtNickName;
		this.txtPlaceName = txtPlaceName;
		this.separator = separator;
	}

	@Override
	public CardView getRoot() {
		return rootView;
	}

	public static PlaceItemBinding bind(final View rootView) {
		int id;
		// id is set before each lookup so that, after a break, it still names the view that was
		// not found.
		missingId: {
			id = R.id.btn_select;
			final CircleCheckButton btnSelect = (CircleCheckButton) rootView.findViewById(id);
			if (btnSelect == null) {
				break missingId;
			}

			id = R.id.img_line;
			final RoundedImageView imgLine = (RoundedImageView) rootView.findViewById(id);
			if (imgLine == null) {
				break missingId;
			}

			id = R.id.img_place_icon;
			final RoundedImageView imgPlaceIcon = (RoundedImageView) rootView.findViewById(id);
			if (imgPlaceIcon == null) {
				break missingId;
			}

			id = R.id.lbl_select;
			final TextView lblSelect = (TextView) rootView.findViewById(id);
			if (lblSelect == null) {
				break missingId;
			}

			id = R.id.ll_icon_holder;
			// No cast here: any view type with this id is accepted.
			final View llIconHolder = rootView.findViewById(id);
			if (llIconHolder == null) {
				break missingId;
			}

			id = R.id.root_bp_item_queue;
			final ConstraintLayout rootItem = (ConstraintLayout) rootView.findViewById(id);
			if (rootItem == null) {
				break missingId;
			}

			id = R.id.txtAddress;
			final TextView txtAddress = (TextView) rootView.findViewById(id);
			if (txtAddress == null) {
				break missingId;
			}

			id = R.id.txtName;
			final TextView txtName = (TextView) rootView.findViewById(id);
			if (txtName == null) {
				break missingId;
			}

			id = R.id.txtNickName;
			final TextView txtNickName = (TextView) rootView.findViewById(id);
			if (txtNickName == null) {
				break missingId;
			}

			id = R.id.txtPlaceName;
			final TextView txtPlaceName = (TextView) rootView.findViewById(id);
			if (txtPlaceName == null) {
				break missingId;
			}

			id = R.id.vw_separator;
			final View separator = rootView.findViewById(id);
			if (separator == null) {
				break missingId;
			}

			// The cast assumes the given root is a CardView; any other type throws
			// ClassCastException.
			return new PlaceItemBinding((CardView) rootView, btnSelect, imgLine, imgPlaceIcon,
					lblSelect, llIconHolder, rootItem, txtAddress, txtName, txtNickName,
					txtPlaceName, separator);
		}
		// getResourceName turns the numeric id into its resource name for the message, and throws
		// Resources.NotFoundException if the id is unknown.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
