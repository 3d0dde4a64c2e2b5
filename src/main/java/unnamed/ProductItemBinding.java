/*
 * View binding for a product list card whose root is a CardView. bind looks up each required child
 * by its resource id, in a fixed order, from the given view. If all of them are found, it builds a
 * binding holding direct references to them. If any is missing, it throws with the resource name
 * of the first one that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class ProductItemBinding implements ViewBinding {

    public final CardView rootView;

    public final ImageView imgVwEmptyProduct;

    public final RoundedImageView imgVwProduct;

    /**
     * Inner container of the card, found by id beneath the root.
     */
    public final ConstraintLayout rootViewProductAtPlaceWall;

    public final TextView txtVwProductCategory;

    public final TextView txtVwProductPrice;

    public final TextView txtVwProductTitle;

    public final RatingBar vwRatingBarProduct;

    /**
     * The first and last arguments are both the root card; bind passes the same view for each of
     * them.
     */
    public ProductItemBinding(CardView cardView, ImageView imageView, RoundedImageView roundedImageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, RatingBar ratingBar, CardView cardView2) {
        this.rootView = cardView;
        this.imgVwEmptyProduct = imageView;
        this.imgVwProduct = roundedImageView;
        this.rootViewProductAtPlaceWall = constraintLayout;
        this.txtVwProductCategory = textView;
        this.txtVwProductPrice = textView2;
        this.txtVwProductTitle = textView3;
        this.vwRatingBarProduct = ratingBar;
        this.rootCard = cardView2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * The view must be the inflated card itself, because it is cast to CardView as the root. Each
     * lookup searches only that view's hierarchy.
     */
    public static ProductItemBinding bind(View view) {
        // i always holds the id of the lookup in progress, so on failure it names the view that
        // was not found.
        int i = R.id.img_vw_empty_product;
        ImageView imageView = (ImageView) view.findViewById(R.id.img_vw_empty_product);
        if (imageView != null) {
            i = R.id.img_vw_product;
            RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.img_vw_product);
            if (roundedImageView != null) {
                i = R.id.root_view_product_at_place_wall;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.root_view_product_at_place_wall);
                if (constraintLayout != null) {
                    i = R.id.txt_vw_product_category;
                    TextView textView = (TextView) view.findViewById(R.id.txt_vw_product_category);
                    if (textView != null) {
                        i = R.id.txt_vw_product_price;
                        TextView textView2 = (TextView) view.findViewById(R.id.txt_vw_product_price);
                        if (textView2 != null) {
                            i = R.id.txt_vw_product_title;
                            TextView textView3 = (TextView) view.findViewById(R.id.txt_vw_product_title);
                            if (textView3 != null) {
                                i = R.id.vw_rating_bar_product;
                                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.vw_rating_bar_product);
                                if (ratingBar != null) {
                                    // A root that is not a CardView fails this cast with a
                                    // ClassCastException rather than the missing-view error below.
                                    CardView cardView = (CardView) view;
                                    return new ProductItemBinding((CardView) view, imageView, roundedImageView, constraintLayout, textView, textView2, textView3, ratingBar, cardView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the missing id is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    /**
     * The same CardView object as rootView, assigned from the constructor's last argument.
     */
    public final CardView rootCard;
}
