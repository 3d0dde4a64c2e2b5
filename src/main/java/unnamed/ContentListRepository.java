package unnamed;

import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The sub-categories of a place category, as the device keeps them (the category table, filled by
 * the places sync), read off the main thread and handed back on it.
 */
public final class ContentListRepository {

    public void fetch(CategoryDTO parent, Consumer<List<CategoryDTO>> callback) {
        Single.fromCallable(() -> new SyncRepositoryHolder().getRepository().getSubcategories(parent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, error -> Logger.error(error.getMessage(), error, null, 4, null));
    }
}
