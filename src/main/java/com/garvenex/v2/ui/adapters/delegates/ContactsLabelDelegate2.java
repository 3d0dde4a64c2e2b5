/*
 * Adapter delegate that claims list rows of type -17 and shows each as a label row: the item's
 * subtitle as its title, an arrow, and a clickable container. createViewHolder inflates the row
 * and binds its views. bindViewHolder then fills them from the item at the given position and
 * reinstalls the click handler. A click reaches the shared ClickListener given to the constructor.
 * For ContactEntry items, the arrow points one of two ways depending on isActive().
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.ContactEntry;
import unnamed.ContentItem2;

public class ContactsLabelDelegate2<T extends ContentItem2> implements AdapterDelegate<List<T>> {

    /**
     * Shared by every holder this delegate creates. May be null; clicks are then ignored.
     */
    public ClickListener mListener;

    public ContactsLabelDelegate2(ClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_contacts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(List<T> items, int position) {
        T item = items.get(position);
        // Only type decides the match. For example, an item with getType() of -17 is claimed and
        // any other value is not.
        return item.getType() == -17;
    }

    @Override
    public void bindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder) {
        T item = items.get(position);
        // A null item leaves the recycled row's views as they were.
        if (item != null) {
            ((ViewHolder) holder).mTxtVwTitle.setText(item.getSubtitle());
            ((ViewHolder) holder).setupClick(item);
            // Only ContactEntry items change the arrow. For other item types the arrow keeps
            // whatever rotation the reused view last had.
            if ((Object) item instanceof ContactEntry) {
                ContactEntry contactEntry = (ContactEntry) (Object) item;
                // Active gives rotation 0 and inactive gives 180, so a recycled row's rotation is
                // always reset for these items.
                if (contactEntry.isActive()) {
                    ((ViewHolder) holder).mImgVwContactsArrow.setRotation(0);
                } else {
                    ((ViewHolder) holder).mImgVwContactsArrow.setRotation(180);
                }
            }
        }

    }


    /**
     * Inner, non-static class, so its click handler can reach the enclosing delegate's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_vw_contacts_arrow)
        public ImageView mImgVwContactsArrow;
        @BindView(R.id.rel_lay_contacts)
        public ViewGroup mVwGroupContainer;

        @BindView(R.id.txt_vw_title)
        public TextView mTxtVwTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind. It replaces the previous listener, so a recycled row reports the
         * item it now shows rather than an older one.
         */
        public void setupClick(T item) {
            mVwGroupContainer.setOnClickListener(v -> onContainerClick(item, v));
        }

        private void onContainerClick(T item, View v) {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    /**
     * Generic in T, but the delegate holds it as a raw type, so onItemClick receives the row item
     * unchecked.
     */
    public interface ClickListener<T> {
        void onItemClick(T item);
    }
}
