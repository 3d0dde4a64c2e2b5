/*
 * Binds list rows whose PhotoAlbum type is 293 to the item_photo_album_folder layout. Each row
 * shows the place label, rating, live marker, photo count, fiesta name and date, and a picture
 * collage. It also shows either the distance from the last known location or a checked-in marker.
 * The fiesta type string returned by the listener ("f", "p", "ct", "ctry" or null) chooses the
 * place label, whether the edit-place views show, and which popup menu items appear. The inner
 * ViewHolder reads the delegate's width and listener, and it forwards clicks on the place name,
 * edit area and menu items to the FiestaListener. setListener must be called before any row is
 * bound, because bindPlaceName reads the listener's type without a null check.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.widget.CollageView;

import java.util.List;

import unnamed.ContentViewModel;
import androidx.core.content.ContextCompat;
import unnamed.PhotoAlbum;
import unnamed.Place4;
import unnamed.ScreenDTO;
import unnamed.SessionManager;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.TimeHelper;
import unnamed.GarveNexUtils;
import unnamed.AdapterDelegate;

public class MyFiestasDelegate implements AdapterDelegate<List<PhotoAlbum>> {

    /**
     * Screen width taken from the ScreenDTO; each ViewHolder uses it to size its collage as a
     * width-by-width square.
     */
    public final int width;
    public final int height;

    /**
     * Set through setListener. Binding, the popup menu and most click handlers use it without a
     * null check; only the collage tap checks for null.
     */
    public FiestaListener listener;

    public MyFiestasDelegate(ScreenDTO dim) {
        width = dim.getWidth();
        height = dim.getHeight();
    }

    /**
     * True when the type is null or "f", false for any other value such as "p" or "ct". It decides
     * whether the edit-place views and the rename menu item are shown.
     */
    public final boolean isFiestaScope() {
        return listener.getFiestaType() == null || listener.getFiestaType().equals("f");
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_folder, parent, false);
        return new MyFiestasDelegate.ViewHolder(itemView);
    }

    /**
     * Returns the city's locality only when the city exists, the locality is non-blank, and the
     * city hash is non-null and not "ZZ" after trimming. Every other case gives the unknown-city
     * string; for example, a locality of "Lyon" with a hash of " ZZ " still yields the
     * unknown-city label.
     */
    public final String getCityLabel(PhotoAlbum album) {
        // An album without place info or a city returns the unknown-city label early, so the later
        // city lookups need no null check on the city.
        if (album.getFiesta().getPlaceInfoDTO() == null || album.getFiesta().getPlaceInfoDTO().getCityDTO() == null)
            return GarveNexApplication.getInstance().getString(R.string.lbl_unknown_city); // Default label for undefined city

        String localityName = album.getFiesta().getPlaceInfoDTO().getCityDTO().getLocality();
        String cityHash = album.getFiesta().getPlaceInfoDTO().getCityDTO().getCityHash();
        String label = null;
        if (album.getFiesta().getPlaceInfoDTO().getCityDTO() != null && localityName != null && !localityName.trim().isEmpty()) {
            if (cityHash == null || cityHash.trim().equals("ZZ"))
                label = GarveNexApplication.getInstance().getString(R.string.lbl_unknown_city); // Default label for undefined city
            else
                label = localityName;

        } else
            label = GarveNexApplication.getInstance().getString(R.string.lbl_unknown_city); // Default label for undefined city

        return label;
    }

    public final String getCountryLabel(PhotoAlbum album) {
        // Missing place info or a null or blank country name falls back to the unknown-country label.
        return album.getFiesta().getPlaceInfoDTO() != null && album.getFiesta().getPlaceInfoDTO().getCountryName() != null && !album.getFiesta().getPlaceInfoDTO().getCountryName().trim().isEmpty() ? album.getFiesta().getPlaceInfoDTO().getCountryName() : GarveNexApplication.getInstance().getString(R.string.lbl_unknown_country);
    }

    @Override
    public boolean matches(List<PhotoAlbum> items, int position) {
        // Only albums with type code 293 are handled by this delegate. position must be a valid
        // index into items.
        return items.get(position).getType() == 293;
    }

    @Override
    public void bindViewHolder(List<PhotoAlbum> items, int position, RecyclerView.ViewHolder holder) {

        // The cast holds only for holders made by createViewHolder above.
        MyFiestasDelegate.ViewHolder vh = (MyFiestasDelegate.ViewHolder) holder;
        PhotoAlbum album = items.get(position);

        // A null entry skips all binding, so a recycled holder keeps the text and click listeners
        // of the row it showed last.
        if (album != null) {
            bindPlaceName(vh, album);
            // The rating is 0 when the place info is missing.
            vh.ratingBar.setRating(getRating2(album));
            vh.liveIcon.setVisibility(album.getFiesta().isLive() ? View.VISIBLE : View.GONE);
            // The second argument caps the formatted count, with larger values shown with a plus.
            // The exact rendering is decided by GarveNexUtils.
            vh.photoQtyLabel.setText(GarveNexUtils.formatCountWithPlus(album.getFiesta().getFinalContentCount(), 2));
            bindFiestaInfo(vh, album); // fiesta name and date
            bindCollage(vh, album);
            bindDistance(vh, album);
            vh.bindClickListeners(album);
        }
    }

    /**
     * Builds the label in stages, and later stages can replace earlier ones. First, the colour and
     * rating visibility are set from the place name, with a fallback text when the name is empty.
     * Next, a "ZZ" place is relabelled for types "f" and "p". Finally, types "ct" and "ctry"
     * override everything with city and country labels. The result is written to the view only
     * when non-empty, and is stored on the album in every case. For example, type "ct" with
     * locality "Lyon" and country "France" gives "Lyon, France".
     */
    public final void bindPlaceName(MyFiestasDelegate.ViewHolder viewHolder, PhotoAlbum album) {
        Context ctx = viewHolder.fiestaName.getContext();

        // A missing place gives an empty name here. The branch below then falls back to the value
        // from GarveNexUtils for the current fiesta type.
        String placeName = album.getFiesta().getPlaceInfoDTO() != null ? album.getFiesta().getPlaceInfoDTO().getName() : "";
        // When placeName is non-empty the place info must exist, because a missing place produced
        // "" above; this lets the branch below call placeInfoDTO without a null check.
        Place4 placeInfoDTO = album.getFiesta().getPlaceInfoDTO();

        // "ZZ" marks a place that could not be resolved
        if (placeName != null && !placeName.isEmpty()) {
            // A "ZZ" or deleted place is drawn in the light text colour; any other named place is
            // drawn in orange.
            viewHolder.mTxtVwPlaceName.setTextColor(ContextCompat.getColor(ctx, ("ZZ".equals(placeInfoDTO.getId()) || placeInfoDTO.isDeleted()) ? R.color.garvenex_light_text_color : R.color.orange));
            // Only the "ZZ" id hides the rating; a deleted place still shows it.
            viewHolder.ratingBar.setVisibility("ZZ".equals(placeInfoDTO.getId()) ? View.GONE : View.VISIBLE);
        } else {
            // With no place name, the fallback text is written here, drawn in grey, and the rating
            // is hidden. A later non-empty label can still overwrite this text.
            String placeInfoValue = GarveNexUtils.getPlaceInfoValue(album.getFiesta(), listener.getFiestaType());
            viewHolder.mTxtVwPlaceName.setText(placeInfoValue);
            viewHolder.mTxtVwPlaceName.setTextColor(ContextCompat.getColor(ctx, R.color.android_grey4));
            viewHolder.ratingBar.setVisibility(View.GONE);
        }
        // For a "ZZ" place, type "f" gives the unknown-place string, a comma and the city label,
        // and type "p" gives the unknown-place string alone. A null type or any other type keeps
        // the name found above.
        if (album.getFiesta() != null
                && album.getFiesta().getPlaceInfoDTO() != null
                && album.getFiesta().getPlaceInfoDTO().getId() != null
                && album.getFiesta().getPlaceInfoDTO().getId().equals("ZZ")
                && listener.getFiestaType() != null) {
            if ("f".equals(listener.getFiestaType())) {
                placeName = String.format("%s, %s", GarveNexApplication.getInstance().getString(R.string.lbl_unknown_place), getCityLabel(album));
            } else if (listener.getFiestaType().equals("p")) {
                placeName = GarveNexApplication.getInstance().getString(R.string.lbl_unknown_place);
            }
        }

        // These city and country labels take precedence over the "ZZ" handling above, whatever the
        // place name is.
        if ("ct".equals(listener.getFiestaType())) {
            placeName = String.format("%s, %s", getCityLabel(album), getCountryLabel(album));
        } else if ("ctry".equals(listener.getFiestaType())) {
            placeName = getCountryLabel(album);
        }

        // A null or empty result leaves the text set earlier untouched, which may be the fallback
        // from the else branch.
        if (placeName != null&&!placeName.isEmpty()) {
            viewHolder.mTxtVwPlaceName.setText(placeName);
        }

        // The stored label can be empty or null, for example when the place is missing and the
        // type is neither "ct" nor "ctry".
        album.setPlaceLabel(placeName);
    }

    public String getDateLabel(PhotoAlbum album) {
        Long date = album.getFiesta().getMaxTookAtMillis();
        // With no max took-at time the label is empty, and bindFiestaInfo then shows just " - ".
        return date != null ? formatDate(date) : "";
    }

    public String formatDate(long took_at_millis) {
        String date;
        // The pattern comes from the wall_post_date_format string resource, so it follows the
        // app's locale resources.
        date = TimeHelper.INSTANCE.formatEpochMillisDefault(took_at_millis, GarveNexApplication.getInstance().getString(R.string.wall_post_date_format));
        return date;
    }

    /**
     * Returns 0 when the album, fiesta or place info is missing, which shows as an empty rating
     * bar.
     */
    public float getRating2(PhotoAlbum album) {
        if (album != null && album.getFiesta() != null && album.getFiesta().getPlaceInfoDTO() != null)
            return album.getFiesta().getPlaceInfoDTO().getRating();
        else
            return 0;
    }

    public final boolean isCurrentPlace(PhotoAlbum placeInfo, String currentPlaceId) {
        // False whenever either id is null, so a user who is not checked in never matches any
        // album.
        return currentPlaceId != null && placeInfo.getFiesta().getPlaceInfoDTO() != null && placeInfo.getFiesta().getPlaceInfoDTO().getId() != null && currentPlaceId.equals(placeInfo.getFiesta().getPlaceInfoDTO().getId());

    }

    /**
     * Not static, so that each holder can reach the delegate's width and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.placeName)
        public TextView mTxtVwPlaceName;

        @BindView(R.id.ratingBar)
        public RatingBar ratingBar;

        @BindView(R.id.fiestaName)
        public TextView fiestaName;

        @BindView(R.id.txt_vw_fiesta_date)
        public TextView mTxtVwFiestaDate;


        @BindView(R.id.distanceToPlace)
        public TextView distanceToPlace;

        @BindView(R.id.live_icon)
        public TextView liveIcon;

        @BindView(R.id.img_vw_already_seen_icon)
        public ImageView alreadySeenIcon;

        @BindView(R.id.txt_vw_photo_quantity)
        public TextView photoQtyLabel;

        @BindView(R.id.txt_vw_checked_in)
        public TextView checkintv;

        @BindView(R.id.img_btn_more_options)
        public ImageView mMoreOptions;

        @BindView(R.id.vw_edit_place_clickable_area)
        public View vwEditPlaceClickableArea;

        @BindView(R.id.img_vw_edit_place)
        public ImageView imgVwEditPlace;

        @BindView(R.id.menu_container)
        public View menuContainer;

        @BindView(R.id.media_container)
        public View mediaContainer;

        @BindView(R.id.place_holder)
        public View placeHolder;

        @BindView(R.id.header)
        public View headerView;

        @BindView(R.id.vw_collage_album)
        public CollageView mCollageView;


        public ContentViewModel helper;

        public ViewHolder(View view) {
            super(view);
            // Binding must come first, because mCollageView is null until ButterKnife fills it.
            ButterKnife.bind(this, view);
            // The collage is forced to a square whose side is the screen width.
            mCollageView.getLayoutParams().height = width;
            mCollageView.getLayoutParams().width = width;
            mCollageView.setScreenWidth(width);

            helper = new ContentViewModel();
        }

        private void onMoreOptionsClick(PhotoAlbum album, View view) {
            showPopupMenu(album);
        }

        private void onPlaceNameClick(PhotoAlbum album, View view) {
            listener.onPlaceOpened(album);
        }

        private void onEditPlaceClick(PhotoAlbum album, View view) {
            listener.onEditRequested(album);
        }

        /**
         * Returns true for every item id, so the click is consumed even for an id not listed in
         * the switch.
         */
        private boolean onMenuItemSelected(PhotoAlbum album, final MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.delete:
                    listener.onDeleteClick(album);
                    break;
                case R.id.rename_fiesta:
                    listener.onEditRequested(album);
                    break;
                case R.id.share_fiesta:
                    listener.onShareClick(album);
                    break;
                case R.id.privacy:
                    listener.onPrivacyClick(album);
                    break;
                case R.id.remove_media_contributors:
                    listener.onRemoveContributors(album);
                    break;
            }
            return true;
        }

        public int getShareTitleRes(PhotoAlbum album) {
            // A live fiesta gets the live-specific share title.
            return album.getFiesta().isLive() ? R.string.btn_share_live_fiesta : R.string.btn_share_fiesta;
        }

        /**
         * The listeners are replaced on every bind, so each lambda captures the album now shown in
         * this recycled row.
         */
        public void bindClickListeners(PhotoAlbum album) {
            mMoreOptions.setOnClickListener(v -> onMoreOptionsClick(album, v));
            mTxtVwPlaceName.setOnClickListener(v -> onPlaceNameClick(album, v));
            vwEditPlaceClickableArea.setOnClickListener(v -> onEditPlaceClick(album, v));
        }

        public void showPopupMenu(PhotoAlbum album) {
            // The theme wrapper applies the PopupMenu style to the menu. The popup is anchored to
            // menuContainer, not to the button that was tapped.
            final ContextThemeWrapper ctx = new ContextThemeWrapper(mMoreOptions.getContext(), R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(ctx, menuContainer);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.album_home_menu, popup.getMenu());
            // The title and visibility changes are made after inflation and before show, so they
            // take effect when the menu first appears.
            popup.getMenu().findItem(R.id.share_fiesta).setTitle(getShareTitleRes(album));
            popup.getMenu().findItem(R.id.rename_fiesta).setVisible(checkFiestaScope(MyFiestasDelegate.this));
            // Share appears for a null type, "f" or "p", and is hidden for "ct", "ctry" and any
            // other type.
            popup.getMenu().findItem(R.id.share_fiesta).setVisible(listener.getFiestaType() == null || listener.getFiestaType().equals("f") || listener.getFiestaType().equals("p"));

            popup.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(album, menuItem));
            popup.show();
        }
    }

    /**
     * Static wrapper that the inner ViewHolder uses to reach isFiestaScope on its enclosing
     * delegate.
     */
    public static boolean checkFiestaScope(MyFiestasDelegate adapter) {
        return adapter.isFiestaScope();
    }

    public void bindCollage(ViewHolder viewHolder, PhotoAlbum album) {
        // The collage's click listener is replaced on each bind, like the holder's other
        // listeners.
        viewHolder.mCollageView.bindPictures(album.getPictures());
        viewHolder.mCollageView.setOnClickListener(v -> onCollageClicked(album, v));
    }

    private void onCollageClicked(PhotoAlbum album, View v) {
        // This is the only click path that tolerates an unset listener.
        if (listener != null)
            listener.onCollageTap(album);
    }

    public void bindFiestaInfo(MyFiestasDelegate.ViewHolder viewHolder, PhotoAlbum album) {

        String fDate = getDateLabel(album);
        String fName = album.getFiesta().getFiestaName();

        // A missing name falls back to the generic fiesta label.
        if (fName == null)
            fName = GarveNexApplication.getInstance().getString(R.string.lbl_fiesta);

        viewHolder.fiestaName.setText(fName);
        // The separator is always prepended, so an empty date shows as " - ".
        viewHolder.mTxtVwFiestaDate.setText(" - " + fDate);

        // The edit-place area and its icon are shown together, only in fiesta scope.
        if (isFiestaScope()) {
            viewHolder.vwEditPlaceClickableArea.setVisibility(View.VISIBLE);
            viewHolder.imgVwEditPlace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vwEditPlaceClickableArea.setVisibility(View.GONE);
            viewHolder.imgVwEditPlace.setVisibility(View.GONE);
        }

    }

    public final void bindDistance(MyFiestasDelegate.ViewHolder viewHolder, PhotoAlbum album) {
        // When the row is the checked-in place, the checked-in marker replaces the distance;
        // otherwise the marker is hidden and the distance is shown.
        if (!isCurrentPlace(album, SessionManager.getInstance().getCheckedInPlaceId())) {
            viewHolder.checkintv.setVisibility(View.GONE);
            viewHolder.distanceToPlace.setVisibility(View.VISIBLE);
            Location location1 = SessionManager.getInstance().getLastLocation();

            // Without a last known location or place coordinates, the distance text is cleared but
            // the view stays visible.
            if (location1 == null
                    || album == null
                    || album.getFiesta() == null
                    || album.getFiesta().getPlaceInfoDTO() == null
                    || album.getFiesta().getPlaceInfoDTO().getLocationDTO() == null)
                viewHolder.distanceToPlace.setText("");
            else {
                // The provider name is empty because this Location only carries the place's
                // coordinates for the distance helper.
                Location location2 = new Location("");

                location2.setLatitude(album.getFiesta().getPlaceInfoDTO().getLocationDTO().getLatitude());
                location2.setLongitude(album.getFiesta().getPlaceInfoDTO().getLocationDTO().getLongitude());
                String distance_to_place = GarveNexUtils.getDistanceText(location1, location2);

                viewHolder.distanceToPlace.setText(distance_to_place);
            }
        } else {
            viewHolder.checkintv.setVisibility(View.VISIBLE);
            viewHolder.distanceToPlace.setVisibility(View.GONE);
        }
    }

    public void setListener(FiestaListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row's user actions and supplies the fiesta type that shapes labels and menus.
     */
    public interface FiestaListener {
        void onEditRequested(PhotoAlbum album);

        void onDeleteClick(PhotoAlbum album);

        void onPlaceOpened(PhotoAlbum album);

        void onPlaceNameClick(PhotoAlbum album);


        void onFiestaOpened(PhotoAlbum album);

        void onCollageTap(PhotoAlbum album);

        void onShareClick(PhotoAlbum album);

        void onRemoveContributors(PhotoAlbum album);

        void onPrivacyClick(PhotoAlbum album);

        /**
         * The values this delegate checks are null, "f", "p", "ct" and "ctry"; any other value is
         * treated as outside fiesta scope.
         */
        String getFiestaType();

        /**
         * A pending album shared with the user (SharedWithMeDelegate's accept / reject buttons).
         */
        void acceptSharedFiesta(PhotoAlbum album);

        void rejectSharedFiesta(PhotoAlbum album);

        interface Callback {
            void onResult(PhotoAlbum album);
        }
    }
}
