package unnamed;

import java.util.List;

/**
 * Display contract driven from outside. isSelected and isSelectionMode let the caller read view
 * state back before deciding what to push next, such as photos, counts or loading flags.
 */
public interface PhotoSelectionView extends BaseView2 {

    void addPhotos(List<PlaceResult> placeResult, int itemShift);

    void showPhotoAt(PlaceResult place, int position);

    void updatePhotos(List<PlaceResult> placeResult, boolean isRefreshed);

    void clearSelection();

    void setButtonEnabled(boolean action);

    void setPhotoCount(int count);

    boolean isSelected(PlaceResult place);

    void swapPhotos(PlaceResult srcPlace, PlaceResult targetPlace);

    void insertPhotos(List<PlaceResult> photos, int position);

    void removePhoto(PlaceResult photo);

    void done();

    void showMessage(String msg);

    void insertPhoto(PlaceResult place, int position);

    void showPhotoList(String pageTitle, List<PlaceResult> photoList, int initialIndex);

    void setLoading(boolean progressing);

    void setSelectable(boolean enable);

    void setEditable(boolean editable);

    void setRefreshing(boolean refresh);

    boolean isSelectionMode();

    void showSuggestion(ScreenInfo screenInfo);

    void showItems(List<Person> friends);

    void setProgressVisible(boolean progressVisible);

    void showEmptyView();

}
