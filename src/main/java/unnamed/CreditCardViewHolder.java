/*
 * Binds one saved-card row and routes its taps: a tap on the row reports the card's key, while the
 * options button's popup reports the whole item for set as default, edit or delete. The holder
 * keeps the last bound item in card, and both click listeners read that field when tapped rather
 * than when created, so a recycled row acts on whatever item it was last bound to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * One saved card of a business profile (CardsAdapter's row): brand icon (position), masked number
 * (title9), name (subtitle5) and expiry (description); totalCount is the "default" mark's
 * visibility and maxCount the "set as default" action's, as BPCreditCardsActivity sets them. A tap
 * picks the card; the options button offers set as default, edit and delete.
 */
public final class CreditCardViewHolder extends RecyclerView.ViewHolder {
    private final ImageView brand;
    private final TextView number;
    private final TextView name;
    private final TextView expiry;
    private final TextView defaultMark;
    private final ImageButton options;
    private final CardsAdapter.CardsAdapterListener listener;
    /**
     * Set by bind; null until the first bind, and while it is null both listeners do nothing.
     */
    private SortableItem2 card;

    public CreditCardViewHolder(ViewGroup parent, CardsAdapter.CardsAdapterListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bp_credit_card, parent, false));
        this.listener = listener;
        brand = itemView.findViewById(R.id.img_vw_card_brand);
        number = itemView.findViewById(R.id.txt_vw_card_number);
        name = itemView.findViewById(R.id.txt_vw_card_name);
        expiry = itemView.findViewById(R.id.txt_vw_card_expiry);
        defaultMark = itemView.findViewById(R.id.txt_vw_card_default);
        options = itemView.findViewById(R.id.btn_card_options);
        itemView.setOnClickListener(v -> {
            // A card without a key is ignored rather than reported.
            if (card != null && card.key != null) {
                listener.onCardSelected(card.key);
            }
        });
        options.setOnClickListener(this::showOptions);
    }

    public void bind(SortableItem2 item) {
        card = item;
        // position holds a drawable resource id; 0 means no brand icon, so the image is cleared
        // instead of keeping a previous row's icon.
        if (item.position != 0) {
            brand.setImageResource(item.position);
        } else {
            brand.setImageDrawable(null);
        }
        number.setText(item.title9);
        name.setText(item.subtitle5);
        expiry.setText(item.description);
        // totalCount goes straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        defaultMark.setVisibility(item.totalCount);
    }

    private void showOptions(View anchor) {
        if (card == null) {
            return;
        }
        // Captured so the menu actions report the card shown when the menu opened, even if the row
        // is rebound before a choice is made.
        final SortableItem2 current = card;
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        // The set as default entry appears only when maxCount is View.VISIBLE; the ids 1 to 3 are
        // the ones matched in the switch below.
        if (current.maxCount == View.VISIBLE) {
            menu.getMenu().add(Menu.NONE, 1, 1, R.string.lbl_set_as_default);
        }
        menu.getMenu().add(Menu.NONE, 2, 2, R.string.btn_edit);
        menu.getMenu().add(Menu.NONE, 3, 3, R.string.btn_delete);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    listener.onCardSetDefault(current);
                    return true;
                case 2:
                    listener.onCardEdit(current);
                    return true;
                case 3:
                    listener.onCardDelete(current);
                    return true;
                default:
                    return false;
            }
        });
        menu.show();
    }
}
