package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a people page sets up its PeopleAdapter (FriendsFragment's adapterConfig): the
 * ItemEventListener its rows report their taps and menu choices to (list config), the layout a
 * person's row is inflated from (layout config) and the decoration the list draws its rows with
 * (decoration config; null: none, the rows draw their own separator).
 */
public final class PeopleAdapterConfig {

    public final ItemEventListener listConfig;
    public final int layoutConfig;
    public final RecyclerView.ItemDecoration decorationConfig;

    public PeopleAdapterConfig(ItemEventListener listConfig, int layoutConfig,
            RecyclerView.ItemDecoration decorationConfig) {
        this.listConfig = listConfig;
        this.layoutConfig = layoutConfig;
        this.decorationConfig = decorationConfig;
    }

    public ItemEventListener getListConfig() {
        return listConfig;
    }

    public int getLayoutConfig() {
        return layoutConfig;
    }

    public RecyclerView.ItemDecoration getDecorationConfig() {
        return decorationConfig;
    }
}
