/*
 * View contract for showing, adding and clearing tags, showing a hint and resetting the loading
 * state.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface TagListView extends BaseView2 {

    void addTag(String tagText);

    void showTagsHint();

    void clearTags();

    void bindTag(int count, LinearLayoutManager layoutManager, int index);

    void resetLoadingState();
}
