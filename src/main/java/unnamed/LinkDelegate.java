/*
 * Adapter delegate for the promotions carousel row. It keeps a single carousel view holder and
 * returns it from every create call. It binds an order item's promotions into that holder, and
 * other code can push an attachment update into it through updateCarousel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PromotionsCarouselViewHolder;

import java.util.List;

public class LinkDelegate implements AdapterDelegate<List<OrderItem>> {
    public WallAdapter.PdfListener listener;
    public PromotionsCarouselViewHolder viewHolder;

    public LinkDelegate(WallAdapter.PdfListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        // A single carousel holder is created and reused
        if (viewHolder == null) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_promotions_carousel, parent, false);

            viewHolder = new PromotionsCarouselViewHolder(view, listener);

        }

        // Later create calls return the same holder, whatever parent is passed.
        return viewHolder;
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == 92399;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {

        OrderItem orderItem = items.get(position);
        PromotionsCarouselViewHolder promotionsCarouselViewHolder = (PromotionsCarouselViewHolder) holder;
        promotionsCarouselViewHolder.bindPromotions(orderItem);

    }

    public void updateCarousel(AttachmentModel document, Boolean isLink) {
        // Throws NullPointerException if called before createViewHolder has built the holder.
        viewHolder.updatePromotion(document, isLink);
    }
}
