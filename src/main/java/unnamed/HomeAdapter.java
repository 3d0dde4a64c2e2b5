package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed's adapter (HomeTabFragment): the "no location" row (ToggleOptions,
 * LocationPermissionViewHolder), the promotions-at-places carousel (PromosAtPlacesVM,
 * PromosAtPlacesHolder) and the posts of photos at places (PlacePhotoItem): a post of several
 * contents in a carousel (PhotosAtPlacesCarouselViewHolder), a post of one content on its own
 * (PhotoAtPlaceVideoViewHolder). The holders report to the listeners given here; the section
 * header row (HomeHeaderViewHolder) has no item in this feed.
 */
public final class HomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_NO_LOCATION = 0, TYPE_PROMOS = 1, TYPE_POST = 2, TYPE_ONE_CONTENT_POST = 3;

    public final Fragment fragment;
    public final HomeAdapterListeners listeners;
    public final HomePhotosAtPlacesListener photosListener;
    public final NoLocationListener noLocationListener;
    public final List<Object> items = new ArrayList<>();

    public HomeAdapter(Fragment fragment, HomeAdapterListeners listeners, HomePhotosAtPlacesListener photosListener,
                       NoLocationListener noLocationListener) {
        this.fragment = fragment;
        this.listeners = listeners;
        this.photosListener = photosListener;
        this.noLocationListener = noLocationListener;
    }

    /** Replaces the rows. */
    public void setItems(List<?> rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ToggleOptions) {
            return TYPE_NO_LOCATION;
        } else if (item instanceof PromosAtPlacesVM) {
            return TYPE_PROMOS;
        }
        // A post's carousel pages are its contents; a post of one content has none.
        return ((PlacePhotoItem) item).getPhoto().getPhotoAtPlaceVMS().isEmpty() ? TYPE_ONE_CONTENT_POST : TYPE_POST;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NO_LOCATION:
                return new LocationPermissionViewHolder(parent, noLocationListener);
            case TYPE_PROMOS:
                return new PromosAtPlacesHolder(parent, listeners);
            case TYPE_POST:
                return new PhotosAtPlacesCarouselViewHolder(parent, photosListener, fragment);
            default:
                return new PhotoAtPlaceVideoViewHolder(parent, photosListener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told when the user taps the settings button of the no-location row, to try again. */
    public interface NoLocationListener {
        void onNoLocationRetry();
    }

    /** The listeners the home feed's row holders report to. */
    public interface HomeAdapterListeners {
        HeaderListener getHeaderListener();

        /** Told when a promotion card of the promotions-at-places carousel is tapped. */
        WallAdapter.PdfListener getPromotionsListener();

        SectionListener getSectionListener();
    }

    /** Told when a section of the feed asks for more (the promotions carousel near its end: 6). */
    public interface SectionListener {
        void onSectionClick(int section);
    }

    /**
     * Told of the photos-at-places carousel's taps (PhotosAtPlacesCarouselViewHolder,
     * PhotoAtPlaceBinder and PhotoAtPlaceVideoViewHolder); the counts passed are the content's
     * comments, likes and its liked state.
     */
    public interface HomePhotosAtPlacesListener {
        void onPhotoRangeChanged(int adapterPosition, int page);

        void onSeeAllClicked();

        void onPhotoSelected(PhotoAtPlaceVM photoAtPlaceVM);

        void onShareClicked(ContentItem contentItem, int comments, int likes, boolean alreadyLiked);

        void onCommentClicked(ContentItem contentItem, int comments, int likes, boolean alreadyLiked);

        void onLikeClicked(ContentItem contentItem, int comments, int likes, boolean alreadyLiked);

        void onContentClicked(ContentItem contentItem);

        void onContentSaved(ContentItem contentItem);

        void onContentDetailsClicked(ContentItem contentItem);

        void onLinkClicked(String userId);
    }

    /** A section header's refresh button and its action link; each gets the header row's colorRes. */
    public interface HeaderListener {
        void onHeaderRefresh(int headerId);

        void onHeaderAction(int headerId);
    }
}
