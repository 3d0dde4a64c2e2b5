/*
 * Holds the root view of an image carousel row and its selection view, looked up by id when the
 * binding is created.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of image_carousel_view_holder (ImageCarouselViewHolder): the selection view it marks. */
public final class ImageCarouselViewHolderBinding implements ViewBinding {
    public final View rootView;
    public final View selectionView;

    public ImageCarouselViewHolderBinding(View rootView, View selectionView) {
        this.rootView = rootView;
        this.selectionView = selectionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImageCarouselViewHolderBinding bind(View rootView) {
        // The lookup is not checked, so selectionView is null when the layout has no view with
        // that id.
        return new ImageCarouselViewHolderBinding(rootView, rootView.findViewById(R.id.selectionView));
    }
}
