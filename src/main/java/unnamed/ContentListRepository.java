package unnamed;

import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The sub-categories of a place category for the category pickers: the server's categories
 * (v1/places/categories/full) are fetched into the device's category table first, then the
 * table is read off the main thread and handed back on it. When the fetch fails the table is read
 * as it is.
 */
public final class ContentListRepository {

    public void fetch(CategoryDTO parent, Consumer<List<CategoryDTO>> callback) {
        EventRepository repository = new SyncRepositoryHolder().getRepository();
        repository.getFetchedCategories(new EventCodeResult(1, 2)).ignoreElements().onErrorComplete()
                .andThen(Single.fromCallable(() -> repository.getSubcategories(parent)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, error -> Logger.error(error.getMessage(), error, null, 4, null));
    }
}
