/*
 * Declares what a screen showing ChatMedia photos must support: adding, inserting, swapping,
 * removing and refreshing items, selection and edit modes, loading, refresh and progress
 * indicators, messages, suggestions and an empty state.
 */
package unnamed;

import java.util.List;

public interface PhotoSelectionView extends BaseView2 {

    void addPhotos(List<ChatMedia> placeResult, int itemShift);

    void showPhotoAt(ChatMedia place, int position);

    void updatePhotos(List<ChatMedia> placeResult, boolean isRefreshed);

    void clearSelection();

    void setButtonEnabled(boolean action);

    void setPhotoCount(int count);

    /**
     * isSelected and isSelectionMode are the only members that return a value. Every other member
     * pushes state into the view.
     */
    boolean isSelected(ChatMedia place);

    void swapPhotos(ChatMedia srcPlace, ChatMedia targetPlace);

    void insertPhotos(List<ChatMedia> photos, int position);

    void removePhoto(ChatMedia photo);

    void done();

    void showMessage(String msg);

    void insertPhoto(ChatMedia place, int position);

    void showPhotoList(String pageTitle, List<ChatMedia> photoList, int initialIndex);

    void setLoading(boolean progressing);

    void setSelectable(boolean enable);

    void setEditable(boolean editable);

    void setRefreshing(boolean refresh);

    boolean isSelectionMode();

    void showSuggestion(ScreenDTO screenInfo);

    void showItems(List<Person> friends);

    void setProgressVisible(boolean progressVisible);

    void showEmptyView();

}
