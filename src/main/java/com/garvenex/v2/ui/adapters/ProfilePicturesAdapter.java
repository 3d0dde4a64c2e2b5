/*
 * Shows profile pictures in a grid of square cells sized from the screen width. Each cell has a
 * primary label, a loading indicator and, in check mode, a selection toggle. The pictures list is
 * the shared state: setPictures, addPictures, addPictureFirst, removePicture, replacePicture and
 * setPrimary change it and notify the RecyclerView, while bound rows write selection back into the
 * picture objects. setPictures also promotes the first picture flagged primary: setPrimary moves
 * it to position 0 and clears the flag on all later pictures. Taps go to the
 * OnPictureActionListener, and what a tap means depends on checkMode.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarImageFactory;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ProfilePicture;
import unnamed.ScreenDTO;

public class ProfilePicturesAdapter extends RecyclerView.Adapter<ProfilePicturesAdapter.ViewHolder> {

    public interface OnPictureActionListener {
        void onPictureSelected(ProfilePicture picture);
        void onPictureLongPressed(ProfilePicture picture);
    }

    public List<ProfilePicture> pictures;
    public OnPictureActionListener listener;
    /**
     * Read at bind and click time. setCheckMode sends no notification, so visible toggles change
     * only as rows are rebound.
     */
    public boolean checkMode;
    /**
     * Cell edge in pixels. Example: a width of 1080 with 3 columns gives 360, and integer division
     * drops any remainder, so 1080 over 7 columns gives 154. A columnCount of zero throws
     * ArithmeticException.
     */
    public int thumbnailSize;

    public ProfilePicturesAdapter(OnPictureActionListener listener, ScreenDTO screen, int columnCount) {
        this.listener = listener;
        thumbnailSize = screen.getWidth() / columnCount;
    }

    @NonNull
    @Override
    public ProfilePicturesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item_profile_picture, parent, false);

        return new ProfilePicturesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfilePicturesAdapter.ViewHolder holder, int position) {

        ProfilePicture photo = pictures.get(position);

        if (photo != null) {

            // Listeners are rebound before setChecked below. If setChecked fires a change, it then
            // writes this photo's own value back to this photo, not to the photo this recycled
            // cell showed before.
            holder.bindListeners(photo);

            bindImage(holder, photo);

            // The toggle's visibility follows checkMode. The label and its background both follow
            // isPrimary.
            holder.checkIcon.setVisibility(checkMode ? View.VISIBLE : View.GONE);
            holder.checkIcon.setChecked(photo.isSelected());
            holder.primaryLabelTv.setVisibility(photo.isPrimary() ? View.VISIBLE : View.GONE);
            holder.labelBackground.setVisibility(photo.isPrimary() ? View.VISIBLE : View.GONE);
        }
    }

    /** Loads remote pictures by URL, otherwise shows the local image. */
    public final void bindImage(ProfilePicturesAdapter.ViewHolder holder, ProfilePicture photo) {

        // A non-null URL always takes the remote path.
        if (photo.getUrl() != null) {
            loadImage(holder, photo);
        } else {
            // Local images hide the spinner at once, since there is no load to wait for.
            holder.loading.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(holder.image, photo.getLocalPath());
        }
    }

    public final void loadImage(ProfilePicturesAdapter.ViewHolder holder, ProfilePicture photo) {

        holder.loading.setVisibility(View.VISIBLE);

        // The request is sized to thumbnailSize, so the loaded image matches the cell edge.
        final ImageRequest option = AvatarImageFactory.aspectRatioSquare(thumbnailSize, photo.getUrl(), photo.getAspectRatio());

        // Both outcomes hide the spinner; only success also sets the image alpha to full.
        ImageLoader.getInstance().load(holder.image, option, new ImageLoadCallback() {

            @Override
            public void onError(String message) {
                holder.loading.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                holder.image.setAlpha(1.0f);
                holder.loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    public List<ProfilePicture> getItems() {
        return pictures;
    }

    public final void addPictureFirst(ProfilePicture picture) {

        // Pictures already present are ignored, using ProfilePicture.equals. pictures must already
        // be non-null; togglePicture and setPrimary make sure of that before they call here.
        if (!pictures.contains(picture)) {
            pictures.add(0, picture);
            // The picture was just placed at index 0, so this announces one insert at the front.
            notifyItemInserted(pictures.indexOf(picture));
        }
    }

    public void resetPrimaryLabels() {
        clearOtherPrimaryLabels();
    }

    /** Removes the primary flag from every picture except the first one. */
    public final void clearOtherPrimaryLabels() {

        try {
            if (pictures != null && pictures.size() > 1) {
                // Index 0 is skipped because after setPrimary it holds the primary picture. Only
                // rows whose flag actually changes are notified.
                for(int i = 1; i< pictures.size(); i++) {
                    if (pictures.get(i) != null && pictures.get(i).isPrimary()) {
                        pictures.get(i).setPrimary(false);
                        notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception is printed here and not rethrown to the caller.
            e.printStackTrace();
        }

    }

    public boolean isCheckMode() {
        return checkMode;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.primaryLabelTv)
        public TextView primaryLabelTv;

        @BindView(R.id.check_icon)
        public ToggleButton checkIcon;

        @BindView(R.id.loading)
        public View loading;

        @BindView(R.id.label_background)
        public View labelBackground;

        @BindView(R.id.rl_lay_profile_picture_container)
        public RelativeLayout profilePictureContainer;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs in the constructor, so each cell is sized once, when it is created, with
            // thumbnailSize for both width and height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(thumbnailSize, thumbnailSize);
            profilePictureContainer.setLayoutParams(layoutParams);
        }

        public void bindListeners(ProfilePicture photo) {
            // Toggling writes straight to the picture object, not to the adapter list.
            checkIcon.setOnCheckedChangeListener((v, isChecked) -> photo.setSelected(isChecked));
            image.setOnClickListener(v -> onPictureClicked(photo, v));
            image.setOnLongClickListener(v -> onPictureLongClicked(photo, v));
        }

        private void onPictureClicked(ProfilePicture photo, View v) {

            // In check mode a tap is reported as a long press, so tapping and long pressing act
            // the same there.
            if (isCheckMode()) {
                listener.onPictureLongPressed(photo);
            } else {
                listener.onPictureSelected(photo);
            }
        }

        private boolean onPictureLongClicked(ProfilePicture photo, View v) {
            listener.onPictureLongPressed(photo);
            // Returning true consumes the long click, so no normal click follows it.
            return true;
        }

    }

    public void addPictures(List<ProfilePicture> pictures) {

        if (pictures == null || pictures.isEmpty()) {
            return;
        }

        if (this.pictures == null) {
            this.pictures = new ArrayList<>();
        }

        int positionStart = this.pictures.size();
        // Example: 6 existing and 2 new pictures notify 2 items inserted at position 6.
        int itemCount = pictures.size();

        for(ProfilePicture picture : pictures) {
            this.pictures.add(picture);
        }

        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void removePicture(ProfilePicture picture) {

        if (pictures == null || !pictures.contains(picture)) {
            return;
        }

        // contains and indexOf both use equals, so the first equal entry is the one removed.
        int indexToDelete = pictures.indexOf(picture);

        pictures.remove(indexToDelete);

        // After the removal the size is one smaller, so equality means the removed item was the
        // last one, and that case refreshes the whole grid. Example: with 4 pictures, removing
        // index 3 leaves size 3, which matches. Any other index sends one removal.
        if (indexToDelete == pictures.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(indexToDelete);
        }
    }

    public void togglePicture(ProfilePicture picture) {

        if (pictures == null) {
            pictures = new ArrayList<>();
        }

        // An equal picture already in the list is swapped for this instance in place; otherwise
        // the picture is inserted at the front.
        if (pictures.contains(picture)) {
            replacePicture(picture);
        } else {
            addPictureFirst(picture);
        }
    }

    public void setPrimaryPicture(ProfilePicture picture) {
        setPrimary(picture);
    }

    /** Marks the picture as primary and moves it to the front of the list. */
    public final void setPrimary(ProfilePicture picture) {

        if (picture == null || pictures == null) {
            return;
        }

        // The flags are set before the move, so the row rebound at position 0 shows the primary
        // label and an unchecked toggle.
        picture.setPrimary(true);
        picture.setSelected(false);

        // Removing and then reinserting moves an existing picture to index 0, with two
        // notifications. A picture not yet in the list is simply inserted.
        if (pictures.indexOf(picture) != -1) {
            removePicture(picture);
        }

        addPictureFirst(picture);

        // Runs last, so index 0 holds the new primary and only later entries lose the flag.
        clearOtherPrimaryLabels();
    }

    public void setPictures(List<ProfilePicture> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
        // Runs after the full refresh, so setPrimary's own notifications describe the move of the
        // primary picture within the new list.
        selectFirstPrimary(pictures);
    }

    public final void selectFirstPrimary(List<ProfilePicture> pictures) {

        if (pictures == null || pictures.isEmpty()) {
            return;
        }

        ProfilePicture firstPrimaryPicture = null;

        // Only the first flagged picture is promoted. If none is flagged, setPrimary receives null
        // and returns without changes.
        for (ProfilePicture picture : pictures) {
            if (picture.isPrimary()) {
                firstPrimaryPicture = picture;
                break;
            }
        }

        setPrimary(firstPrimaryPicture);
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public final void replacePicture(ProfilePicture picture) {

        if (pictures == null || !pictures.contains(picture)) {
            return;
        }

        int indexToReplace = pictures.indexOf(picture);
        // Stores the given instance in place of its equal entry, so later reads get this object's
        // state.
        pictures.set(indexToReplace, picture);
        notifyItemChanged(indexToReplace);

    }
}
