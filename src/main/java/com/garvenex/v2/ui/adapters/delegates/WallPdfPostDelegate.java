/*
 * Shows wall items of type 600 as a PDF post with a caption, a tappable PDF icon and a loading
 * container. bindViewHolder runs the base binding, sets the caption, shows or hides the loader
 * from a value held by the item, and wires the icon tap. The tap only acts when
 * GarveNexUtils.isOnWifi() returns true.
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

import unnamed.EventItem;
import unnamed.OrderItem;
import unnamed.ScreenDTO;
import unnamed.WallAdapter;
import unnamed.GarveNexUtils;

public class WallPdfPostDelegate extends WallPostDelegate {

    public WallPdfPostDelegate(WallAdapter.WallItemListener listener, ScreenDTO wallType, boolean isCollapsedMode) {
        super(listener, wallType, isCollapsedMode);
    }

    @Override
    public boolean matches(List<OrderItem> intercomMessages, int position) {
        return intercomMessages.get(position).getType() == 600;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wall_post_pdf, parent, false);

        return new WallPdfPostViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<OrderItem> orderItemList, int position, RecyclerView.ViewHolder viewHolder) {
        super.bindViewHolder(orderItemList, position, viewHolder);

        WallPdfPostViewHolder vh = (WallPdfPostViewHolder) viewHolder;

        OrderItem orderItem = orderItemList.get(position);

        // eventItem is dereferenced without a null check, so every type-600 item needs an
        // EventItem applicant.
        EventItem eventItem = (EventItem) orderItem.getApplicant();

        //some contents has empty caption
        if (eventItem.getPost() != null && eventItem.getPost().getContentDTO() != null) {
            String caption = eventItem.getPost().getContentDTO().getText();
            setTextOrHide(vh.mCaptionTextView, caption);
        }

        // getPriority4() is passed straight to setVisibility, so it must hold View.VISIBLE,
        // INVISIBLE or GONE.
        vh.mPdfLoadingContainer.setVisibility(orderItem.getPriority4());

        vh.bindPdfClick(orderItem);
    }

    public class WallPdfPostViewHolder extends WallPostViewHolder {

        @BindView(R.id.txt_vw_caption)
        public TextView mCaptionTextView;
        @BindView(R.id.vw_pdf_icon_container)
        public View mPdfContainer;
        @BindView(R.id.vw_loading_wall_post_container)
        public View mPdfLoadingContainer;

        public WallPdfPostViewHolder(View itemView) {
            super(itemView);

            // Binds through the generated _ViewBinding class, which also assigns the base holder's
            // fields.
            ButterKnife.bind(this, itemView);
        }


        public void bindPdfClick(OrderItem orderItem) {

            mPdfContainer.setOnClickListener((view) -> onPdfClick(orderItem, view));
        }

        private void onPdfClick(OrderItem orderItem, View view) {

            // When isOnWifi() is false the tap is ignored: the loader is not shown and the
            // listener is not called.
            if (GarveNexUtils.isOnWifi()) {
                // The loader is shown and priority3 is reset to 0 before the listener runs, even
                // when no listener is set.
                mPdfLoadingContainer.setVisibility(View.VISIBLE);
                orderItem.setPriority3(0);
                if (listener != null) {
                    listener.onItemReported(orderItem);
                }
            }
        }
    }
}
