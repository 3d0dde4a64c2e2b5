/*
 * Holds one row that shows a horizontally scrolling carousel of contact cards, fed by an
 * EventsAdapter whose items come from a ContactEntry in bind. Scrolling to the end asks the
 * listener for more content, and each drag inside the carousel is posted on the shared event bus.
 * bind also shows or collapses the whole row from the entry's state and can send the carousel back
 * to its first card.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

import unnamed.ContactEntry;
import unnamed.EventBusHolder;
import unnamed.ContactCardView;
import unnamed.EventsAdapter;
import unnamed.UserTouchEvent;
import unnamed.GarveNexUtils;

public class PeopleYouMayKnowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rec_vw_pplyoumayknow)
    public GarveNexCarouselRecyclerView mRecVwPplYouMayKnow;

    @BindView(R.id.lin_lay_ppl_youmayknow_container)
    public RelativeLayout mLinLayPplYoumayknowContainer;

    @BindView(R.id.txt_vw_empty_suggestions_msg)
    public TextView mTxtVwEmptySuggestionsMsg;

    @BindView(R.id.progress_bar_ppl_youmayknow_loadmore)
    public View mLoadMore;

    @BindView(R.id.root_vw_peopleyoumayknow)
    public View mRootVw;

    /**
     * Created once per holder with the constructor's listener; bind and refresh only swap or
     * redraw its data and never replace it.
     */
    public final EventsAdapter adapter;

    /**
     * Read at scroll time through the outer instance rather than captured, so assigning a new
     * listener here changes who gets reloadContent, while the adapter keeps the one passed to the
     * constructor.
     */
    public ContactCardView.Listener listener;

    public PeopleYouMayKnowViewHolder(View itemView, ContactCardView.Listener listener, boolean isVwAnonymous) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecVwPplYouMayKnow.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecVwPplYouMayKnow.setLayoutManager(layoutManager);
        this.listener = listener;
        adapter = new EventsAdapter(listener, isVwAnonymous);
        mRecVwPplYouMayKnow.setAdapter(adapter);

        mRecVwPplYouMayKnow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check runs on every scroll callback, so reloadContent can fire repeatedly
                // while the list stays at its end.
                if (GarveNexUtils.isListAtEnd(dx, layoutManager)) {
                    // Copied to a local so the null check and the call see the same reference.
                    ContactCardView.Listener listener = PeopleYouMayKnowViewHolder.this.listener;
                    if (listener != null) {
                        listener.reloadContent();
                    }
                }
            }
        });

        mRecVwPplYouMayKnow.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    UserTouchEvent userTouchEvent = new UserTouchEvent();
                    userTouchEvent.setAction(MotionEvent.ACTION_MOVE);
                    EventBusHolder.getInstance().post(userTouchEvent);
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls
                // normally; the bus post is only a side notification.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }

    /**
     * Redraws every card from the adapter's current items without replacing them.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void bind(ContactEntry item) {

        adapter.setItems(item.getMembers());

        LinearLayout.LayoutParams linearLayoutParams;
        // A GONE state collapses the root to full width and a height of 1 pixel; any other state
        // lets it wrap its content.
        if (item.getState() == View.GONE) {
            linearLayoutParams = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        } else {
            linearLayoutParams = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        mRootVw.setVisibility(item.getState());
        mRootVw.setLayoutParams(linearLayoutParams);

        // The load-more indicator is hidden on every bind, whatever its state before.
        mLoadMore.setVisibility(View.GONE);

        // Animated scroll, requested only when the entry asks for it, so a rebind otherwise keeps
        // the user's scroll position.
        if (item.shouldScrollToStart()) {
            mRecVwPplYouMayKnow.smoothScrollToPosition(0);
        }

    }

}
