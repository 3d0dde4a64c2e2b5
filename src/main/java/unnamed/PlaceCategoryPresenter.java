package unnamed;

/**
 * Presenter of the place category pickers (BasePlaceCategoryFilterActivity and its subclasses):
 * loads the categories, filters them by the search text, and follows the screen's lifecycle.
 */
public interface PlaceCategoryPresenter {
    void load();

    /** A null filter shows every category. */
    void filterCategories(String filter);

    void onStart();

    void onStop();

    void onDestroy();
}
