package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Offers the loaded countries (only those whose ISO codes the caller listed, when it listed any)
 * to the picker, and the ones whose name holds the typed text as it is filtered.
 */
public class AreaCodePresenterImpl implements AreaCodePresenter {

    public final List<String> itemIds;
    public ItemsCallback<CountryCode> callback;
    public List<CountryCode> items = new ArrayList<>();

    public AreaCodePresenterImpl(List<String> itemIds, ItemsCallback<CountryCode> callback) {
        this.itemIds = itemIds;
        this.callback = callback;
    }

    @Override
    public void start() {
        items = new ArrayList<>();
        for (CountryCode country : CountryCode.countries) {
            if (itemIds == null || itemIds.isEmpty() || containsCode(country.getShortCode())) {
                items.add(country);
            }
        }
        if (callback != null) {
            callback.onItemsLoaded(new ArrayList<>(items));
        }
    }

    @Override
    public void filter(String query) {
        String text = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        List<CountryCode> matching = new ArrayList<>();
        for (CountryCode country : items) {
            if (country.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                matching.add(country);
            }
        }
        if (callback != null) {
            callback.onItemsLoaded(matching);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    private boolean containsCode(String shortCode) {
        for (String id : itemIds) {
            if (shortCode.equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }
}
