package unnamed;

/**
 * Screen contract for promo creation; error display is inherited from ErrorView.
 */
public interface PromoDetailsView extends ErrorView {
    void setVisible(boolean visible);

    void setRetryEnabled(boolean enabled);

    void showSource(ImageRequest source);

    void showRoute(SelectableOperations operations);

    void showMessage(String message);

    void showStatus(PermissionRequest result);

    void showPlace(PromoCreationVm detailVM, String thumbUrl, String imageUrl, boolean completed, ImageRequest source, String badgeText, boolean badgeVisible);

    void setFavorite(boolean favorite);

    void setBookmarked(boolean bookmarked);

    void setHighlighted(boolean highlighted);

    void setExpanded(boolean expanded);

    void hideDialog();

    void showTitle(String title);

    void setMuted(boolean muted);

    void setLoading(boolean loading);

    void setSearchEnabled(boolean enabled);

    void showEmptyState();

    void clearSelection();

    void setProgressVisible(boolean visible);
}
