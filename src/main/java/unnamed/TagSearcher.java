/*
 * Searches tags of one subtype and publishes the results through LiveData. getAutoCompleteList
 * filters the typed text against the current tags. For a query longer than two characters it
 * starts a TagLoader whose success replaces the list; errors leave the list as it was.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class TagSearcher {
    public final MutableLiveData<List<Tag2>> tagsLiveData;
    public final String subType;

    public final LiveData<List<Tag2>> getResults() {
        return this.tagsLiveData;
    }

    public final void setTags(List<Tag2> tags) {
        this.tagsLiveData.setValue(tags);
    }

    public final void getAutoCompleteList(String filterText) {
        TagFilter queryBuilder = new TagFilter();
        List<Tag2> currentTags = this.getResults().getValue();
        String query = queryBuilder.filter(filterText, currentTags);
        // A null query counts as length 0. Example: "ab" starts no load, while "abc" does.
        boolean longEnough = (query == null ? 0 : query.length()) > 2;
        if (longEnough) {
            new TagLoader(this.subType, query, new TagLoader.TagLoadCallback() {

                @Override
                public void onError(String errorMessage) {
                    // Errors are ignored.
                }

                @Override
                public void onSuccess(String whichSubtype, List<Tag2> tagResults) {
                    // postValue can be called from any thread, unlike the setValue used in
                    // setTags.
                    tagsLiveData.postValue(tagResults);
                }
            }).load();
        }

    }

    public TagSearcher(String subType) {
        this.subType = subType;
        this.tagsLiveData = new MutableLiveData<>();
    }
}
