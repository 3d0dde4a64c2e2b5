package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One line row of ItemClickAdapter: the line's title and description, as the lines-at-place card
 * shows them (line_at_place_item_view_holder); a tap hands the row to the adapter's click function.
 * Written from its caller.
 */
public final class AdViewHolder extends BaseViewHolder<AdModel> {
    public final UnaryFunction<AdModel, Unit> listener;
    public final TextView title;
    public final TextView description;

    public AdViewHolder(ViewGroup parent, UnaryFunction<AdModel, Unit> listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.line_at_place_item_view_holder, false));
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.title = itemView.findViewById(R.id.txt_vw_line_at_place_title);
        this.description = itemView.findViewById(R.id.txt_vw_line_at_place_description);
    }

    @Override
    public void bind(AdModel item) {
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        description.setVisibility(item.getDescription() == null || item.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(v -> listener.invoke(item));
    }
}
