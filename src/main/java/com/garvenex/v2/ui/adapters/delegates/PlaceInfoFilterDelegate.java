/*
 * Renders list entries of one type as a filter row, with a title and a filter button, inside a
 * RecyclerView built from delegates. The adapter asks matches to pick this delegate,
 * createViewHolder to inflate the row and bindViewHolder to fill it. Binding sets the title and
 * the button's visibility, then routes button clicks to the shared listener.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.OrderItem;
import unnamed.WallAdapter;

public class PlaceInfoFilterDelegate implements AdapterDelegate<List<OrderItem>> {
    public final WallAdapter.WallItemListener listener;

    public PlaceInfoFilterDelegate(WallAdapter.WallItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_info_row_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        // Only items whose getType() equals 1381 use this delegate, and position must be a valid
        // index into items.
        return items.get(position).getType() == 1381;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        OrderItem place = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindItem(place);
        viewHolder.bindClick(place, listener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_filter_root)
        public RelativeLayout mRootView;

        @BindView(R.id.txt_vw_filter_title)
        public TextView mTxtVwTitle;

        @BindView(R.id.btn_filter)
        public AppCompatImageButton mBtnFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClick(OrderItem place, final WallAdapter.WallItemListener listener) {
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows; a null listener makes clicks do nothing.
            mBtnFilter.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemBlocked(place);
                }
            });
        }

        public void bindItem(OrderItem place) {
            mTxtVwTitle.setText(place.getTitle());
            // The item's total goes straight to setVisibility, so it must hold one of View's
            // visibility constants.
            mBtnFilter.setVisibility(place.getTotal());
        }
    }
}
