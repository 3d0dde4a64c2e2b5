package unnamed;

/**
 * The home feed's adapter (its screen, HomeTabFragment, is in no file). Only what its row holders
 * name is here: the listener the "location permission not granted" row reports its retry to, and
 * the listeners the section header row (HomeHeaderViewHolder) and the promotions-at-places carousel
 * (PromosAtPlacesHolder) report to.
 */
public final class HomeAdapter {

    private HomeAdapter() {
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
