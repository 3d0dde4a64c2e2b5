package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lines of the wall's lines-at-place carousel (LinesAtPlaceCarouselViewHolder): one card per
 * line, showing its title and description; a tap on a card goes to the wall's AdListener.
 */
public class LinesAtPlaceAdapter extends RecyclerView.Adapter<LinesAtPlaceAdapter.LineViewHolder> {

    public final WallAdapter.AdListener listener;
    public List<AdModel> items = new ArrayList<>();

    public LinesAtPlaceAdapter(WallAdapter.AdListener listener) {
        this.listener = listener;
    }

    /** The list of the lines at a place (LinesAtPlaceFragment): a tap on a line goes to onItemClicked. */
    public Function1<? super AdModel, Unit> onItemClicked;

    public LinesAtPlaceAdapter(Function1<? super AdModel, Unit> onItemClicked) {
        this.listener = null;
        this.onItemClicked = onItemClicked;
    }

    /** Shows the lines of this page; a null page shows none. */
    public void submitPage(PageData<AdModel> page) {
        setItems(page != null ? page.getItems() : null);
    }

    /** Shows these lines in place of the ones before; a null list shows none. */
    public void setItems(List<AdModel> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineViewHolder(ViewExtensionsKt.inflate(parent, R.layout.line_at_place_item_view_holder, false));
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;

        public LineViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_vw_line_at_place_title);
            description = itemView.findViewById(R.id.txt_vw_line_at_place_description);
        }

        public void bind(AdModel line) {
            title.setText(line.getTitle());
            description.setText(line.getDescription());
            description.setVisibility(line.getDescription() == null || line.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(v -> {
                if (onItemClicked != null) onItemClicked.invoke(line);
                else listener.onAdClicked(line);
            });
        }
    }
}
