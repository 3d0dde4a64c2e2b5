/*
 * Sets up a horizontal carousel of promotion cards inside a wall row and relays its events to a
 * WallAdapter.PdfListener. The constructor binds the views and creates one
 * PromotionsCarouselAdapter for the holder's lifetime. It then wires the layout manager, the
 * adapter, a scroll listener and the see-all click. Later calls only push data into that adapter:
 * bindPromotions replaces the list from an OrderItem's attachments, and updatePromotion passes a
 * single change on.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

import unnamed.AttachmentModel;
import unnamed.OrderItem;
import unnamed.PromotionsCarouselAdapter;
import unnamed.WallAdapter;

/**
 * Holds the views of the horizontal promotions carousel.
 */
public class PromotionsCarouselViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_vw_title_home)
    public AppCompatTextView mTxtVwTitleHome;
    @BindView(R.id.vw_header_people_at_place)
    public RelativeLayout mVwHeaderPeopleAtPlace;
    @BindView(R.id.rec_vw_promotions)
    public GarveNexCarouselRecyclerView mRecVwPromotions;
    @BindView(R.id.txt_vw_see_all_promotions)
    public TextView mTxtVwSeeAllPromotions;

    /**
     * Created once per holder and reused for every bind, so data changes go through its setters
     * rather than through a new adapter.
     */
    public PromotionsCarouselAdapter adapter;
    /**
     * May be null; the scroll and see-all paths check it before use.
     */
    public WallAdapter.PdfListener listener;

    public PromotionsCarouselViewHolder(View view, WallAdapter.PdfListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        adapter = new PromotionsCarouselAdapter(listener);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecVwPromotions.setLayoutManager(layoutManager);
        mRecVwPromotions.setAdapter(adapter);
        ((SimpleItemAnimator) mRecVwPromotions.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecVwPromotions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled also fires with a dx of 0 after a layout pass, and that call is
                // forwarded along with the carousel's layout manager.
                if (PromotionsCarouselViewHolder.this.listener != null) {
                    listener.onPdfScrolled(layoutManager, dx);
                }
            }
        });

        // The see-all click is wired only when a listener exists at construction; otherwise the
        // text has no click handler.
        if (this.listener != null) {
            mTxtVwSeeAllPromotions.setOnClickListener(view1 -> listener.onPdfLoaded());
        }

    }

    public void updatePromotion(AttachmentModel item, Boolean activated) {
        // activated is a boxed Boolean and can be null; it is passed on unchanged.
        adapter.updatePromotion(item, activated);
    }

    public void bindPromotions(OrderItem item) {
        // Hands the attachment list straight to the adapter, which decides how the carousel
        // refreshes.
        adapter.setPromotions(item.getAttachments());
    }
}
