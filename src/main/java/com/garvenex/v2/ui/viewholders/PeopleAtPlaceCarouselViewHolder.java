/*
 * Drives a horizontal carousel of ContactEntry items inside a list row, with a floating label
 * showing the title4 of the leftmost visible item. bind loads an OrderItem's history into the
 * adapter and switches between the carousel and a no-match view. A scroll listener, wrapped in an
 * Observable, first sends the first visible item to updateCheckinType, which stores its title4 in
 * checkinType. It then compares title4 of neighbouring items to show or hide the floating label
 * and pushes a visibility value into items through setAttempts and adapter.updateItem. Filter
 * clicks and scrolls are forwarded to the VideoPostListener together with the bound OrderItem.
 */
package com.garvenex.v2.ui.viewholders;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import unnamed.WallAdapter;
import unnamed.ContactEntry;
import unnamed.OrderItem;
import unnamed.PeopleAtPlaceCarouselAdapter;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class PeopleAtPlaceCarouselViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_filter_patp)
    public AppCompatImageButton btnFilter;
    @BindView(R.id.vw_header_people_at_place)
    public RelativeLayout vwHeaderPeopleAtPlace;
    @BindView(R.id.vw_people_at_place_rec_container)
    public RelativeLayout vwPeopleAtPlaceRecContainer;
    @BindView(R.id.vw_no_filter_match_container)
    public View vwNoFilterMatchContainer;
    @BindView(R.id.txt_vw_no_filter_match)
    public View txtVwNoFilterMatch;
    @BindView(R.id.rec_vw_people_at_place)
    public GarveNexCarouselRecyclerView recVwPeopleAtPlace;
    @BindView(R.id.txt_vw_checkin_type_lbl_floating)
    public TextView mTxtVwFloatingCheckinType;
    @BindView(R.id.vw_checkin_type_indicator_floating)
    public View mVwFloatingCheckinTypeContainer;

    /**
     * Starts empty so the first scrolled item with any non-empty title4 replaces it. Read and
     * written on the main thread.
     */
    public String checkinType="";

    public PeopleAtPlaceCarouselAdapter adapter;

    /**
     * Set by bind and null until then, which makes filter clicks and scroll callbacks skip the
     * listener.
     */
    public OrderItem carouselModel;

    public WallAdapter.VideoPostListener listener;

    @SuppressLint("CheckResult")
    public PeopleAtPlaceCarouselViewHolder(View itemView, WallAdapter.VideoPostListener listener) {
        super(itemView);
        // Must come before the setup below, which dereferences the bound views.
        ButterKnife.bind(this, itemView);

        this.listener  = listener;

        adapter = new PeopleAtPlaceCarouselAdapter(listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recVwPeopleAtPlace.setLayoutManager(layoutManager);
        // The cast that follows assumes the item animator is a SimpleItemAnimator; turning off
        // change animations lets the frequent updateItem calls rebind items without a cross-fade.
        recVwPeopleAtPlace.setAdapter(adapter);
        ((SimpleItemAnimator) recVwPeopleAtPlace.getItemAnimator()).setSupportsChangeAnimations(false);

        btnFilter.setOnClickListener(this::onFilterClicked);

        // The emitter is fed from the scroll listener, so items are emitted and handled on the main
        // thread. The subscription is never disposed and lives as long as the view.
        createScrollObservable(layoutManager).subscribeOn(Schedulers.io())
                .subscribe(this::updateCheckinType);

    }

    /**
     * Does nothing unless both items are non-null. When their title4 values differ it hides the
     * floating container and sets both items to 0, which is View.VISIBLE; when they match it shows
     * the label with checkinType and sets both to View.GONE. The work is posted, so it runs after
     * the current scroll callback.
     */
    public final void refreshFloatingLabel(ContactEntry currentItem, ContactEntry nextItem)
    {
        if(currentItem !=null && nextItem !=null)
        {
            if (!currentItem.getTitle4().equals(nextItem.getTitle4()))
            {
                mVwFloatingCheckinTypeContainer.post(() -> hideCheckinTypeLabel(currentItem, nextItem));

            } else {
                mTxtVwFloatingCheckinType.post(() -> showCheckinTypeLabel(currentItem, nextItem));
            }
        }
    }

    public final void refreshFloatingLabelAhead(int lastVisibleItemPos, int currentItemPos, ContactEntry nextItem)
    {
        // Callers pass the position after the first visible one, so this looks two past it: with
        // first visible 3, currentItemPos is 4 and itemAheadPos is 5, used only while 5 is at most
        // the last visible position.
        int itemAheadPos = currentItemPos + 1;

        if(itemAheadPos <= lastVisibleItemPos)
        {
            ContactEntry itemAhead = currentItemPos < adapter.getItemCount() ? adapter.getItem(itemAheadPos) : null;
            // Only a title4 change between the second and third items triggers an update, which
            // sets that third item's value to 0 and rebinds it.
            if (nextItem != null && itemAhead != null && !nextItem.getTitle4().equals(itemAhead.getTitle4()))
            {
                ContactEntry finalItemAhead = itemAhead;
                mTxtVwFloatingCheckinType.post(() -> showCheckinTypeLabelForItem(finalItemAhead));

            }
        }

    }

    private void hideCheckinTypeLabel(ContactEntry currentItem,
                                      ContactEntry nextItem)
    {
        mVwFloatingCheckinTypeContainer.setVisibility(View.GONE);
        applyVisibility(currentItem, nextItem, 0);
    }

    private void showCheckinTypeLabel(ContactEntry currentItem,
                                      ContactEntry nextItem)
    {
        // Uses the type last stored by updateCheckinType, which runs on the main thread during
        // the scroll event.
        mTxtVwFloatingCheckinType.setText(checkinType.toUpperCase());
        mVwFloatingCheckinTypeContainer.setVisibility(View.VISIBLE);
        applyVisibility(currentItem, nextItem, View.GONE);
    }

    private void showCheckinTypeLabelForItem(ContactEntry nextItem)
    {
        mTxtVwFloatingCheckinType.setText(checkinType.toUpperCase());
        nextItem.setAttempts(0);
        adapter.updateItem(nextItem);
    }

    /**
     * Stores the visibility value through each item's setAttempts and has the adapter rebind both,
     * so neither item may be null.
     */
    public final void applyVisibility(ContactEntry currentItem, ContactEntry nextItem, int visibility)
    {
        currentItem.setAttempts(visibility);
        nextItem.setAttempts(visibility);
        adapter.updateItem(currentItem);
        adapter.updateItem(nextItem);
    }

    private void onFilterClicked(View v)
    {
        // Does nothing until bind has set carouselModel.
        if(carouselModel !=null && listener !=null)
        {
            listener.onItemUpdated(carouselModel);
        }
    }

    private void updateCheckinType(ContactEntry response) throws Exception
    {
        String type = response.getTitle4();
        // The item's title4 must be non-null, since equals is called on it.
        if(!type.equals(checkinType))
        {
            checkinType = type;
        }
    }

    /**
     * Adds one listener per subscription and never removes it, so each extra subscription would
     * stack another listener.
     */
    private void subscribeToScroll(LinearLayoutManager layoutManag, ObservableEmitter<ContactEntry> emitter)throws Exception
    {
        recVwPeopleAtPlace.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (carouselModel != null && listener != null)
                {
                    listener.onVideoVisible(layoutManag, dx, carouselModel);
                }

                // Both return RecyclerView.NO_POSITION when nothing is laid out.
                int currentItemPosition = layoutManag.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManag.findLastVisibleItemPosition();

                ContactEntry currentItem = adapter.getItem(currentItemPosition);
                if (currentItem != null)
                {
                    // Emitting before the label refresh means checkinType already holds this
                    // item's title4, because with no observeOn the subscriber runs inside onNext.
                    emitter.onNext(currentItem);
                }

                ContactEntry nextItem = null;
                // From here the variable holds the second visible position, and it is passed on as
                // such to the look-ahead call.
                currentItemPosition++;
                if (currentItemPosition < adapter.getItemCount())
                {
                    nextItem = adapter.getItem(currentItemPosition);
                }

                refreshFloatingLabel(currentItem, nextItem);
                refreshFloatingLabelAhead(lastVisibleItemPosition, currentItemPosition, nextItem);
            }
        });
    }

    public void refreshItem(ContactEntry item)
    {
        adapter.updateItem(item);
    }

    // Emits the first visible item every time the carousel is scrolled
    public final Observable<ContactEntry> createScrollObservable(LinearLayoutManager layoutManager)
    {
        // The lambda runs once per subscriber on the thread chosen by subscribeOn, so the
        // constructor's Schedulers.io() moves only the listener registration onto an io thread.
        return Observable.create(emitter -> subscribeToScroll(layoutManager, emitter));
    }

    public void bind(OrderItem item)
    {
        this.carouselModel=item;
        adapter.setItems(item.getHistory());
        // isEnabled5 is a one-shot flag, cleared before scrolling so later rebinds of the same
        // item keep the carousel position.
        if(item.isEnabled5()) {
            item.setEnabled5(false);
            recVwPeopleAtPlace.smoothScrollToPosition(0);
            // At least two entries are needed to compare the first pair, items 0 and 1, which the
            // scroll to the start brings into view.
            if(item.getHistory()!=null && item.getHistory().size()>1) {
                refreshFloatingLabel(adapter.getItem(0),adapter.getItem(1));
            }
        }
        // getSequence supplies a drawable resource id for the filter icon.
        btnFilter.setImageResource(item.getSequence());

        // A null or empty history swaps the carousel for the no-match views, and the else branch
        // swaps them back, so a holder that is rebound does not keep the previous item's state.
        if(item.getHistory() == null || item.getHistory().isEmpty()) {
            vwPeopleAtPlaceRecContainer.setVisibility(View.GONE);
            vwNoFilterMatchContainer.setVisibility(View.VISIBLE);
            txtVwNoFilterMatch.setVisibility(View.VISIBLE);
        }else{
            vwPeopleAtPlaceRecContainer.setVisibility(View.VISIBLE);
            vwNoFilterMatchContainer.setVisibility(View.GONE);
            txtVwNoFilterMatch.setVisibility(View.GONE);
        }
    }

}
