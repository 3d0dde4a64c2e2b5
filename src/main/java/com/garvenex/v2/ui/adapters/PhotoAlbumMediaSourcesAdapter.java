/*
 * Shows contact entries as selectable rows, each with a square avatar, a display name and a check
 * mark whose visibility follows the entry's selected flag. All entries live in one shared list:
 * setItems replaces it wholesale, while addItems and upsertItem merge into it. Merging matches
 * existing entries through the list's contains and indexOf, so ContactEntry equality decides what
 * counts as a duplicate. Binding a row fills its views from the entry and installs a click
 * listener that flips the flag on the entry itself and refreshes only that row's check mark.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarImageFactory;
import unnamed.ContactEntry;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Person;

/**
 * Recyclerview adapter listing contacts with their avatar, name and a check mark
 * that is toggled by tapping the item.
 */

public class PhotoAlbumMediaSourcesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Avatar edge in pixels, read once in the constructor from the avatar_size dimension and
     * passed to every avatar image request.
     */
    public int avatarSize;

    /**
     * Backing list; it stays null until setItems supplies one or a merge creates one, and
     * getItemCount reports null as zero rows.
     */
    public List<ContactEntry> items;

    public PhotoAlbumMediaSourcesAdapter() {
        avatarSize =
                GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
    }


    /**
     * Falls back to the localized unknown label when the entry, its user or the user's full name
     * is null or empty; for example, a user whose full name is "" shows the unknown label.
     */
    public String getDisplayName(ContactEntry contactEntry) {
        String displayName = GarveNexApplication.getInstance().getString(R.string.lbl_unknown);
        if (contactEntry != null) {
            if (contactEntry.getUser() != null &&
                    contactEntry.getUser().getFullName() != null &&
                    !contactEntry.getUser().getFullName().isEmpty()) {
                displayName = contactEntry.getUser().getFullName();
            }
        }
        return displayName;
    }

    /**
     * Appends without notifying the adapter, so callers such as addItems must report the insertion
     * themselves; items must already be non-null here.
     */
    public final void addItem(ContactEntry item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Loads the picture only when it has a non-empty URL, asking the factory for a square request
     * at avatarSize with the picture's aspect ratio. Every other case shows the small profile
     * placeholder, which also replaces a stale image left on a recycled row.
     */
    public final void bindAvatar(ViewHolder viewHolder, Person user) {
        if (user != null &&
                user.getPictureDTO() != null &&
                user.getPictureDTO().getUrl() != null &&
                !user.getPictureDTO().getUrl().isEmpty()) {
            ImageRequest imageRequest =
                    AvatarImageFactory.aspectRatioSquare(avatarSize, user.getPictureDTO().getUrl(),
                            user.getPictureDTO().getAspectRatio());

            ImageLoader.getInstance().display(viewHolder.mAvatar, imageRequest, null);
        } else {
            viewHolder.mAvatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<ContactEntry> getItems() {
        return items;
    }

    public void addItems(@Nullable List<ContactEntry> items) {
        if (items != null && !items.isEmpty()) {
            if (getItems() == null) {
                this.items = new ArrayList<>();
            }
            // Records the size before merging so only the appended tail is reported. For example,
            // 5 existing entries plus 3 incoming, one of which already exists, leaves 7 entries,
            // giving an inserted range that starts at 5 with a count of 2.
            int startPosition = this.items.size();

            for (ContactEntry item : items) {
                upsertItem(item);
            }

            // Updated entries were already notified in place, so only the appended ones count.
            notifyItemRangeInserted(startPosition, this.items.size() - startPosition);
        }
    }

    /**
     * An equal entry is replaced in place with a change notification; a new one is appended
     * without any notification. The list is created on first use.
     */
    public void upsertItem(@Nullable ContactEntry item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        if (this.items.contains(item)) {
            updateItem(item);
        } else {
            addItem(item);
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later merges mutate the caller's
     * list; every row is then redrawn, and null leaves the adapter empty.
     */
    public void setItems(@Nullable List<ContactEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void updateItem(@Nullable ContactEntry item) {
        if (this.items != null && this.items.contains(item)) {
            // Setting the incoming object at the matched index swaps the old instance for the new
            // one, even though the two compare equal.
            int position = this.items.indexOf(item);
            this.items.set(position, item);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ContactEntry item = items.get(position);

        if (item != null) {
            holder.mName.setText(getDisplayName(item));
            holder.updateCheckMark(item);
            bindAvatar(holder, item.getUser());

            // The listener is rebound on every bind so a recycled row toggles the entry it now
            // shows, not the one it showed before.
            holder.bindClickListener(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_user_selection, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Viewholder for each contact row; tapping the row toggles the contact's selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public RoundedImageView mAvatar;

        @BindView(R.id.txt_vw_name)
        public TextView mName;

        @BindView(R.id.img_vw_checkmark)
        public ImageView mCheckMark;
        @BindView(R.id.lin_ly_user_item_root_view)
        public View mRootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public final void updateCheckMark(ContactEntry item) {
            // Uses GONE rather than INVISIBLE, so an unselected row's check mark takes no space.
            mCheckMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }

        public void bindClickListener(ContactEntry item){
            mRootView.setOnClickListener((v) -> toggleSelection(item, v));
        }

        /**
         * Changes only the entry and this row's check mark; the adapter is not notified, and
         * nothing outside the holder learns of the toggle.
         */
        private void toggleSelection(ContactEntry item, View v){
            item.setSelected(!item.isSelected());
            updateCheckMark(item);
        }
    }
}
