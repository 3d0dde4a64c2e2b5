/*
 * Renders one RecyclerView row as a strip of toggle buttons for contact sources plus a refresh
 * button. matches picks the row by the item's type, and createViewHolder inflates the layout.
 * bindViewHolder attaches click handlers and copies the FriendAction state onto the buttons. The
 * delegate's connections, listener and backgroundColor fields are shared by every holder it
 * creates, and the inner holder reads them directly. Clicks go to the SocialActionListener along
 * with the button's current selected flag.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.BaseModel;
import unnamed.AdapterDelegate;
import unnamed.FriendAction;
import unnamed.ListItem3;

public class SocialWidgetDelegate<T extends BaseModel & ListItem3> implements AdapterDelegate<List<T>> {

    @Nullable
    public FriendAction connections;
    @Nullable
    public SocialActionListener listener;
    @ColorRes
    public int backgroundColor = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        final View view = inflater.inflate(R.layout.social_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(@NonNull List<T> items, int position) {
        // view type of the social widget row
        return items.get(position).getType() == 742;
    }

    @Override
    public void bindViewHolder(@NonNull List<T> items, final int position, @NonNull RecyclerView.ViewHolder holder) {
        final ViewHolder vh = (ViewHolder) holder;

        // Listeners are set first, then selected, then enabled. Both state calls read the same
        // connections object, so a selected button also ends up disabled. For example, if
        // isGoogleSelected() is true, mGoogle gets setSelected(true) and setEnabled(false).
        vh.bindClickListeners();
        vh.setSelectedStates(connections);
        vh.setEnabledStates(connections);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vw_social_widget_root)
        public ViewGroup mVwSocialWidgetRoot;

        @BindView(R.id.tog_btn_refresh)
        public ImageButton mBtnRefreshLinks;

        @BindView(R.id.tog_btn_address_book)
        public ImageButton mAddressBook;

        @BindView(R.id.tog_btn_facebook)
        public ImageButton mFacebook;

        @BindView(R.id.tog_btn_gmail)
        public ImageButton mGoogle;

        @BindView(R.id.tog_btn_outlook)
        public ImageButton mMicrosoft;

        @BindView(R.id.tog_btn_linkedin)
        public ImageButton mLinkedIn;

        public ViewHolder(final View itemView) {
            super(itemView);
            // This must run before the background check below, which uses mVwSocialWidgetRoot
            // filled in by the bind.
            ButterKnife.bind(this, itemView);

            if (backgroundColor != 0) {
                // ContextCompat resolves the colour resource id to a colour value through the
                // view's context.
                mVwSocialWidgetRoot.setBackgroundColor(ContextCompat.getColor(mVwSocialWidgetRoot.getContext(),backgroundColor));
            }
        }

        public void bindClickListeners() {
            if(listener != null){
                // The method references are bound to this holder, so each handler reads the outer
                // delegate's listener when the click happens, not when it was bound.
                mBtnRefreshLinks.setOnClickListener(this::onRefreshClick);
                mAddressBook.setOnClickListener(this::onAddressBookClick);
                mFacebook.setOnClickListener(this::onFacebookClick);
                mGoogle.setOnClickListener(this::onGoogleClick);
                mMicrosoft.setOnClickListener(this::onMicrosoftClick);
                mLinkedIn.setOnClickListener(this::onLinkedInClick);
            }
        }

        public void setEnabledStates(@NonNull FriendAction connections){
            // Enabled is the inverse of selected, so a source that is already chosen can't be
            // tapped again. The refresh button is left as it is.
            mAddressBook.setEnabled(!connections.isAddressbookSelected());
            mFacebook.setEnabled(!connections.isFacebookSelected());
            mGoogle.setEnabled(!connections.isGoogleSelected());
            mMicrosoft.setEnabled(!connections.isMicrosoftSelected());
            mLinkedIn.setEnabled(!connections.isLinkedInSelected());
        }

        public void setSelectedStates(@NonNull FriendAction connections){
            mAddressBook.setSelected(connections.isAddressbookSelected());
            mFacebook.setSelected(connections.isFacebookSelected());
            mGoogle.setSelected(connections.isGoogleSelected());
            mMicrosoft.setSelected(connections.isMicrosoftSelected());
            mLinkedIn.setSelected(connections.isLinkedInSelected());
        }

        private void onRefreshClick(View view) {
            listener.onRefreshClicked(view.getContext());
        }

        private void onAddressBookClick(View view) {
            // Passes the button's selected flag as it stands at click time, which
            // setSelectedStates set from connections on the last bind.
            listener.onAddressBookClicked(view.getContext(), mAddressBook.isSelected());
        }

        private void onFacebookClick(View view) {
            listener.onFacebookClicked(view.getContext(), mFacebook.isSelected());
        }

        private void onGoogleClick(View view) {
            listener.onGoogleClicked(view.getContext(), mGoogle.isSelected());
        }

        private void onMicrosoftClick(View view) {
            listener.onMicrosoftClicked(view.getContext(), mMicrosoft.isSelected());
        }

        private void onLinkedInClick(View view) {
            listener.onLinkedInClicked(view.getContext(), mLinkedIn.isSelected());
        }
    }

    /**
     * Callbacks for the widget's buttons. Each source callback also receives whether that button
     * was shown as selected.
     */
    public interface SocialActionListener {
        void onRefreshClicked(@NonNull final Context context);
        void onAddressBookClicked(@NonNull final Context context, boolean selected);
        void onFacebookClicked(@NonNull final Context context, boolean selected);
        void onGoogleClicked(@NonNull final Context context, boolean selected);
        void onMicrosoftClicked(@NonNull final Context context, boolean selected);
        void onLinkedInClicked(@NonNull final Context context, boolean selected);
    }

    public void setListener(@Nullable SocialActionListener listener) {
        this.listener = listener;
    }

    public void setConnections(@Nullable FriendAction connections) {
        this.connections = connections;
    }

}
