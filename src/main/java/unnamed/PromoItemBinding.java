/*
 * Binds a promo row layout to typed fields for its root ConstraintLayout, its check icon and its
 * promo name text.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class PromoItemBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageView checkIcon;
	public final TextView promoName;

	public PromoItemBinding(ConstraintLayout root, ImageView checkIcon, TextView promoName) {
		this.root = root;
		this.checkIcon = checkIcon;
		this.promoName = promoName;
	}

	/**
	 * Looks up both children under the given view, which must itself be the ConstraintLayout root
	 * or the cast throws ClassCastException. The first missing child stops the lookup with a
	 * NullPointerException naming that child's resource.
	 */
	public static PromoItemBinding bind(View view) {
		// id of the view that is looked up next, reported when it is missing
		int id = R.id.iv_promo_check_icon;
		ImageView checkIcon = (ImageView) view.findViewById(R.id.iv_promo_check_icon);
		if (checkIcon != null) {
			id = R.id.txt_promo_name;
			TextView promoName = (TextView) view.findViewById(R.id.txt_promo_name);
			if (promoName != null) {
				return new PromoItemBinding((ConstraintLayout) view, checkIcon, promoName);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}


	@Override
	public ConstraintLayout getRoot() {
		return this.root;
	}
}
