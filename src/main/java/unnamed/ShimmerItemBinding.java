package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a trending row's loading placeholder (TrendingItemBinding.layoutTrendingShimmerItem):
 * the placeholder view itself; TrendingItemBinding binds it by id.
 */
public final class ShimmerItemBinding implements ViewBinding {
    public final View rootView;

    private ShimmerItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShimmerItemBinding bind(View rootView) {
        return new ShimmerItemBinding(rootView);
    }
}
