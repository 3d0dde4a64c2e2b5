/*
 * Specializes the fiesta album row for albums another user shared. It prefixes the title with the
 * sharer, shows a shared-or-latest date, and adds a pending friend request bar with accept and
 * reject buttons. bindViewHolder runs the parent binding and then fills the title, date and
 * pending bar for a non-null album. The ViewHolder routes accept, reject, media and place taps to
 * the inherited listener, and builds a popup menu with rename, privacy and contributor removal
 * hidden.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvenex.android.R;

import java.util.List;

import unnamed.FiestaDto;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;
import unnamed.ScreenDTO;
import unnamed.PhotoAlbum;

public class SharedWithMeDelegate extends MyFiestasDelegate {
    public SharedWithMeDelegate(ScreenDTO screen) {
        super(screen);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public String getDateLabel(PhotoAlbum album) {
        // album.getFiesta() must be non-null. The label uses the shared time when present and
        // otherwise falls back to the latest photo time.
        Long sharedDate = album.getFiesta().getSharedAtMillis();
        FiestaDto origin = album.getFiesta();
        return formatDate(sharedDate != null ? origin.getSharedAtMillis()
                : origin.getMaxTookAtMillis());
    }

    @Override
    public boolean matches(List<PhotoAlbum> items, int position) {
        // Only albums whose getType() equals 393 use this delegate.
        return items.get(position).getType() == 393;
    }

    @Override
    public void bindViewHolder(List<PhotoAlbum> items, int position, RecyclerView.ViewHolder holder) {
        // The parent binds first, so any values it writes to the title and date views are replaced
        // by the ones set below.
        super.bindViewHolder(items, position, holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        PhotoAlbum album = items.get(position);
        if (album != null) {
            bindFiestaInfo(viewHolder, album);
            bindPendingRequest(viewHolder, album);
        }
    }

    @Override
    public void bindFiestaInfo(MyFiestasDelegate.ViewHolder holder, PhotoAlbum photoAlbum) {
        // Requires photoAlbum.getFiesta() to be non-null, because both getDateLabel and the
        // sharedBy check below dereference it.
        String date = getDateLabel(photoAlbum);

        String name = String.format("%s: %s", holder.fiestaName.getContext().getString(R.string.lbl_fiesta_shared_by),
                getSharedByName(photoAlbum));
        // The prefix is kept only when a sharer exists. For label L, full name N and fiesta name
        // F, the title becomes "L: N - F"; a sharer with no full name gives "L:  - F", and no
        // sharer gives just F.
        if (photoAlbum.getFiesta().getSharedBy() != null) {
            name = name + " - ";
        } else {
            name = "";
        }
        // The fiesta name is written first and then read back from the view, so the prefix is
        // joined to the text the TextView actually holds.
        holder.fiestaName.setText(photoAlbum.getFiesta().getFiestaName());
        holder.fiestaName.setText(name + holder.fiestaName.getText());
        holder.mTxtVwFiestaDate.setText(date);
    }

    /**
     * Returns an empty string when the album, its fiesta, the sharer or the sharer's full name is
     * null, so callers never get null.
     */
    public final String getSharedByName(PhotoAlbum photoAlbum) {
        if (photoAlbum != null && photoAlbum.getFiesta() != null
                && photoAlbum.getFiesta().getSharedBy() != null
                && photoAlbum.getFiesta().getSharedBy().getFullName() != null) {
            return photoAlbum.getFiesta().getSharedBy().getFullName();
        }
        return "";
    }

    public final boolean isPending(PhotoAlbum photoAlbum) {
        // A present relation must have a non-null status, because equals is called on it; only the
        // exact status "pend" counts as pending.
        return photoAlbum.getFriendRelation() != null && photoAlbum.getFriendRelation().getStatus().equals("pend");
    }

    public final void bindPendingRequest(ViewHolder holder, PhotoAlbum photoAlbum) {
        // A pending album also needs a non-null sharer on its fiesta, whose first and last names
        // are shortened by GarveNexUtils.getShortName and placed in the localized description.
        if (isPending(photoAlbum)) {
            holder.relLayPendingRequestContainer.setVisibility(View.VISIBLE);
            String sharedWithMe = GarveNexUtils.getShortName(
                    photoAlbum.getFiesta().getSharedBy().getName(),
                    photoAlbum.getFiesta().getSharedBy().getLastName());
            holder.txtVwPendingDescription.setText(String.format(
                    holder.txtVwPendingDescription.getContext().getString(R.string.desc_shared_with_me_pending),
                    sharedWithMe
            ));
        } else {
            holder.relLayPendingRequestContainer.setVisibility(View.GONE);
            // The text is cleared along with hiding the bar, so a recycled row does not carry an
            // earlier album's description.
            holder.txtVwPendingDescription.setText("");
        }
    }

    public class ViewHolder extends MyFiestasDelegate.ViewHolder {

        @BindView(R.id.rel_lay_pending_request_container)
        public RelativeLayout relLayPendingRequestContainer;

        @BindView(R.id.btn_reject_friendship)
        public ImageButton btnRejectFriendship;

        @BindView(R.id.btn_accept_friendship)
        public ImageButton btnAcceptFriendship;

        @BindView(R.id.txt_vw_pending_description)
        public TextView txtVwPendingDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // The pending container must already be bound when the parent constructor returns; its
            // height is set to the inherited width value.
            relLayPendingRequestContainer.getLayoutParams().height = width;
        }

        private void onMoreOptionsClick(PhotoAlbum photoAlbum, View v) {
            listener.acceptSharedFiesta(photoAlbum);
        }

        private void onPlaceNameClick(PhotoAlbum photoAlbum, View v) {
            listener.rejectSharedFiesta(photoAlbum);
        }

        private void onEditPlaceClick(PhotoAlbum photoAlbum, View v) {
            // Taps on the media area open the fiesta only once the request is no longer pending.
            if (!SharedWithMeDelegate.this.isPending(photoAlbum)) {
                listener.onFiestaOpened(photoAlbum);
            }
        }

        private void onPlaceNameClicked(PhotoAlbum photoAlbum, View v) {
            listener.onPlaceOpened(photoAlbum);
        }

        @Override
        public void bindClickListeners(PhotoAlbum photoAlbum) {
            super.bindClickListeners(photoAlbum);
            // Parent listeners are set first, and these lines replace any the parent put on the
            // same views; each lambda captures this bind's album.
            btnAcceptFriendship.setOnClickListener(v -> onMoreOptionsClick(photoAlbum, v));
            btnRejectFriendship.setOnClickListener(v -> onPlaceNameClick(photoAlbum, v));
            mediaContainer.setOnClickListener(v -> onEditPlaceClick(photoAlbum, v));
            mTxtVwPlaceName.setOnClickListener(v -> onPlaceNameClicked(photoAlbum, v));
        }

        @Override
        public void showPopupMenu(PhotoAlbum photoAlbum) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(mMoreOptions.getContext(), R.style.PopupMenu);
            PopupMenu popupMenu = new PopupMenu(wrapper, menuContainer);
            popupMenu.getMenuInflater().inflate(R.menu.album_home_menu, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.share_fiesta).setTitle(getShareTitleRes(photoAlbum));

            popupMenu.getMenu().findItem(R.id.remove_media_contributors).setVisible(false);
            popupMenu.getMenu().findItem(R.id.privacy).setVisible(false);
            popupMenu.getMenu().findItem(R.id.rename_fiesta).setVisible(false);
            // Share shows only when the listener reports fiesta type "f" or "p"; a null type hides
            // it.
            popupMenu.getMenu().findItem(R.id.share_fiesta).setVisible(listener.getFiestaType() != null && (listener.getFiestaType().equals("f") || listener.getFiestaType().equals("p")));


            popupMenu.setOnMenuItemClickListener(item -> onMenuItemClicked(photoAlbum, item));
            popupMenu.show();
        }

        private boolean onMenuItemClicked(PhotoAlbum photoAlbum, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.rename_fiesta:
                    listener.onEditRequested(photoAlbum);
                    break;
                case R.id.share_fiesta:
                    listener.onShareClick(photoAlbum);
                    break;
                case R.id.privacy:
                    listener.onPrivacyClick(photoAlbum);
                    break;
                case R.id.delete:
                    listener.onDeleteClick(photoAlbum);
                    break;
                case R.id.remove_media_contributors:
                    listener.onRemoveContributors(photoAlbum);
                    break;
            }
            // Every item id, including ones not listed, is reported as handled.
            return true;
        }
    }
}
