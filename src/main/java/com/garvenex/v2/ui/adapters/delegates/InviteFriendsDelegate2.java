/*
 * Renders a tappable invite row in a list of ContentItem2 items, claiming positions whose type
 * matches and inflating row_invite_friends. Each bind routes taps on the row's root view to
 * OnInviteListener.onInvite. With a null listener no click handler is set.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ContentItem2;
import unnamed.AdapterDelegate;

public class InviteFriendsDelegate2<T extends ContentItem2> implements AdapterDelegate<List<T>> {


    public OnInviteListener listener;

    public InviteFriendsDelegate2(OnInviteListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_invite_friends, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public boolean matches(List<T> items, int position) {
        // 756: invite-friends row type
        return items.get(position).getType() == 756;
    }

    @Override
    public void bindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setupClick();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_invite_friends)
        public View mRootView;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }

        /**
         * Runs on every bind and replaces any earlier handler, since a view keeps only one
         * OnClickListener.
         */
        public final void setupClick() {
            if (listener != null) {
                mRootView.setOnClickListener(v -> onRootClick(v));
            }
        }

        private void onRootClick(View v) {
            listener.onInvite();

        }
    }

    /**
     * Callback for a tap on the invite row; it receives no item or position.
     */
    public interface OnInviteListener {

        void onInvite();

    }
}
