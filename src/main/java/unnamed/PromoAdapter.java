package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the promotions-at-places carousel (PromosAtPlacesHolder): one PromotionViewHolder
 * per promotion (the loading placeholder too); a tap on a card goes to the promotions listener.
 */
public final class PromoAdapter extends RecyclerView.Adapter<PromotionViewHolder> {
    public final WallAdapter.PdfListener listener;
    public final List<AttachmentModel> promos = new ArrayList<>();

    public PromoAdapter(WallAdapter.PdfListener listener) {
        this.listener = listener;
    }

    /** Replaces the cards with the row's promotions. */
    public final void setPromos(List<AttachmentModel> items) {
        promos.clear();
        promos.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        holder.bind(promos.get(position));
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }
}
