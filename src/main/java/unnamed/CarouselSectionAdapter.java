/*
 * Adapter delegate for list rows whose type is 20, rendered by ShareWithCarouselSectionViewHolder.
 * At construction it builds a Dagger component around the share listener. Each new view holder
 * then gets that listener plus the component's provideSecond result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ShareWithCarouselSectionViewHolder;

import java.util.List;

public class CarouselSectionAdapter implements AdapterDelegate<List<RouteSummary>> {
    public RepositoryComponent carouselComponent;
    public Editor.ShareActionListener listener;

    public CarouselSectionAdapter(Editor.ShareActionListener listener) {
        this.listener = listener;
        initComponent();
    }

    /**
     * Builds the component from the current listener field. The constructor calls this before any
     * view holder can be created, so createViewHolder always finds the component set.
     */
    public final void initComponent() {
        this.carouselComponent = DaggerComponent.builder().module(new RepositoryModule(this.listener)).build();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches holder views itself.
        return new ShareWithCarouselSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_share_with_people_selection_section, parent, false), this.listener, this.carouselComponent.provideSecond());
    }

    @Override
    public boolean matches(List<RouteSummary> items, int position) {
        return items.get(position).getType() == 20;
    }

    /**
     * The holder cast holds only because matches routed this row to this delegate's
     * createViewHolder.
     */
    @Override
    public void bindViewHolder(List<RouteSummary> items, int position, RecyclerView.ViewHolder holder) {
        ((ShareWithCarouselSectionViewHolder) holder).bind(items.get(position));
    }
}
