/*
 * Draws the row for entries of type 100 in a contact list: a label with the entry's index in it, a
 * spacer shown only on the first row, and a horizontal mirror chosen by position parity. The
 * parity is not the raw position. adjustedPosition looks at the entry just before this row and
 * shifts the position by one or by invisibleOffset according to its check-in type, and
 * flipForParity then mirrors the root and the container together.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ColorPicker;
import unnamed.ContactEntry;
import unnamed.LocaleProvider;
import unnamed.AdapterDelegate;

public class PeopleInvisibleDelegate implements AdapterDelegate<List<ContactEntry>> {

    /**
     * Added to the position when the previous entry is an invisible check-in; the default 0 leaves
     * such positions unchanged.
     */
    public int invisibleOffset = 0;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_invisible_people, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        return items.get(position).getType() == 100;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder invisibleViewHolder = (ViewHolder) holder;
        ContactEntry contactEntry = items.get(position);
        if (contactEntry != null) {
            // Set on every bind, not once, since a recycled holder may move between the first row
            // and later ones.
            invisibleViewHolder.mDummyMargin.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            invisibleViewHolder.mTxtVwInvisibleLabel.setText(String.format(
                    LocaleProvider.getLocale(),
                    invisibleViewHolder.mRootView.getContext().getString(R.string.lbl_invisible_people)
                    , contactEntry.getIndex()));

            invisibleViewHolder.flipForParity(position, items);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_vw_invisible_label)
        public TextView mTxtVwInvisibleLabel;

        @BindView(R.id.con_lay_root_view_invisible_people_at_palce)
        public View mRootView;

        @BindView(R.id.vw_invisible_container_people_at_place)
        public View mInvisibleContainer;

        @BindView(R.id.vw_dummy_margin_people_at_place_invisible)
        public View mDummyMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position 0 returns 0 without reading a previous entry, which also keeps items.get(-1)
         * from running.
         */
        public final int adjustedPosition(int position, List<ContactEntry> items) {
            int offeset = position;
            if (offeset != 0) {
                offeset = adjustIndex(items.get(position - 1), position);
            }
            return offeset;
        }

        /**
         * For example, position 3 after a visible check-in gives 4, which is even, so no mirror;
         * after an invisible check-in with offset 0 it stays 3, which is odd, so the row is
         * mirrored; any other type also leaves 3.
         */
        public final int adjustIndex(ContactEntry entry, int position) {
            if (ColorPicker.isVisibleCheckIn(entry.getUser().getCheckInType())) {
                position++;
            } else if (ColorPicker.isInvisibleCheckIn(entry.getUser().getCheckInType())) {
                position += invisibleOffset;
            }
            return position;
        }

        // Mirrors the row horizontally depending on the parity of the adjusted position
        public void flipForParity(int position, List<ContactEntry> items) {
            int adjustedPosition = adjustedPosition(position, items);

            float flip = adjustedPosition % 2 == 0 ? 1.f : -1.f;
            mRootView.setScaleX(flip);
            mInvisibleContainer.setScaleX(flip);
        }

    }


}
