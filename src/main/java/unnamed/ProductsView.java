package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The plans screen (BPProductsActivity) as its presenters drive it: the plan rows, the busy
 * spinner, the terms dialog, the location picker, and the two ways it ends (the chosen plans
 * handed back, or the order to pay for them).
 */
public interface ProductsView {
    Context getContext();

    void setEditPermission(boolean editable);

    void setButtonsEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);

    void onDataChanged();

    void showMessage(String msg);

    void showDescription(String text);

    void onSelectLocations(ProductItem item, SelectableOperations operations);

    void finishWithPlans(List<? extends SubscriptionPlan> plans, Map<String, SelectOperationsDto> ops);

    void finishWithGetStarted(MaterializeResponse getStarted, BusinessProfile bpdto, ArrayList<String> planIds,
            Map<String, SelectOperationsDto> selectedOperations);
}
