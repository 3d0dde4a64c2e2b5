package unnamed;

import android.view.ViewGroup;

/**
 * The dots under a product's pictures (ProductDetailsFragment): one ImageCarouselViewHolder per
 * picture, the selected one marked.
 */
public final class CarouselAdapter extends BaseListAdapter<CarouselVm, ImageCarouselViewHolder> {

    public CarouselAdapter() {
        super(new DiffCallback<CarouselVm, Object>() { });
    }

    @Override
    public ImageCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageCarouselViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ImageCarouselViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
