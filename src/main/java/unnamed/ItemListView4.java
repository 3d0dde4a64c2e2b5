/*
 * Declares what a view must offer on top of BaseView2: showing and refreshing ContentViewModel
 * items, per-item share, open, check, remove and menu actions, alerts tied to an ExoPlayer, error
 * and filter dialogs for a ContentItem, suggestions, and starting an Activity for a result.
 */
package unnamed;

import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

public interface ItemListView4
        extends BaseView2
{
    void showItemsAt(List<ContentViewModel> items, int position);
    
    void markItemSelected(ContentViewModel item);
    
    void shareItem(ContentViewModel item);
    
    void updateItemState(ContentViewModel item, ChatMessage message);
    
    void openItem(ContentViewModel item);
    
    void setItemChecked(ContentViewModel item, boolean checked);
    
    void showAlert(ExoPlayer engine);
    
    void hideAlert(ExoPlayer engine);
    
    void showError(ContentItem contentItem);
    
    void showItemMenu(ContentViewModel item);
    
    void showSuggestions(List<SuggestionItem> suggestions);
    
    void startActivityForResult(Intent intent, int requestCode);
    
    void removeItem(ContentViewModel item);
    
    void showFilterDialog(ContentItem contentItem);
    
    void refresh();
    
    void showItems(List<ContentViewModel> items);
    
    String getIntentAction(Intent intent);
}
