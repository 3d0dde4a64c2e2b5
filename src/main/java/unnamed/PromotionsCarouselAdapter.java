package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PromotionCarouselItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the wall's promotions carousel (PromotionsCarouselViewHolder): one
 * PromotionCarouselItemViewHolder per promotion; a tap on a card goes to the wall's PdfListener.
 */
public final class PromotionsCarouselAdapter extends RecyclerView.Adapter<PromotionCarouselItemViewHolder> {
    public final WallAdapter.PdfListener listener;
    public final List<AttachmentModel> promotions = new ArrayList<>();

    public PromotionsCarouselAdapter(WallAdapter.PdfListener listener) {
        this.listener = listener;
    }

    /** Replaces the cards with the row's promotions (none for a row without any). */
    public final void setPromotions(List<AttachmentModel> items) {
        promotions.clear();
        if (items != null) {
            promotions.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws the card of one promotion already shown, from the given model. The flag comes from
     * WallAdapter.updateAttachment through LinkDelegate; nothing says what it changes on the card.
     */
    public final void updatePromotion(AttachmentModel item, Boolean activated) {
        int index = promotions.indexOf(item);
        if (index != -1) {
            promotions.set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public PromotionCarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionCarouselItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_promotion_carousel, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(PromotionCarouselItemViewHolder holder, int position) {
        AttachmentModel item = promotions.get(position);
        holder.bind(item);
        holder.bindClickListener(item);
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }
}
