/*
 * View contract that also handles errors and loading, and receives tag, topic and user lists.
 */
package unnamed;

import java.util.List;

public interface ProfileSectionsView extends ErrorView, LoadingView {
    void setTagItems(List<SortableItem> list);

    void setTopicItems(List<SortableItem> list);

    void setUserItems(List<OwnerInfo> list);
}
