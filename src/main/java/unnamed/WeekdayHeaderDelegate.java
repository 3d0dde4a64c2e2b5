/*
 * Plugs the trending header into a delegate-driven list: matches claims rows of type 300,
 * createViewHolder builds a header holding its own horizontal RecyclerView, and bindViewHolder
 * hands the row's Product to that holder, which refills its inner TrendingAdapter from the
 * product's variants. Taps and scrolls of the inner row reach the Listener, and the holder keeps
 * the bound Product so each scroll report can carry it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby list's trending header (type 300, NearbyPresenter.insertTrendingHeader): a horizontal
 * row of the trending places (the header's variants). A tap on one hands it and its position to
 * the listener (which opens the places around it); each scroll reports the last visible position,
 * so the listener can load more when the row reaches its end.
 */
public class WeekdayHeaderDelegate implements AdapterDelegate<List<? extends Product>> {

    /** The nearby tab as the trending header calls it (NearbyPlacesFragment). */
    public interface Listener {
        void onPositionChanged(int direction);

        void openPlaceInfo();

        void showLoadingStateShown();

        /**
         * The position is the tapped card's place in the trending row, not in the outer list.
         */
        void onPhotoClicked(Variant variant, int position);

        /**
         * Called on every scroll of the trending row with its last visible position, its layout
         * manager and the bound header.
         */
        void onItemBound(int position, RecyclerView.LayoutManager layoutManager, Product item);
    }

    /**
     * May be null; each call site here checks it before use.
     */
    public final Listener listener;

    public WeekdayHeaderDelegate(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_trending_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public boolean matches(List<? extends Product> items, int position) {
        // Any other type is left to the list's other delegates.
        return items.get(position).getType() == 300;
    }

    @Override
    public void bindViewHolder(List<? extends Product> items, int position, RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).bind(items.get(position));
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView trendingList;
        public final LinearLayoutManager layoutManager;
        /**
         * Each header holder owns its own adapter, so two bound headers never share a list.
         */
        public final TrendingAdapter trendingAdapter = new TrendingAdapter();
        /**
         * Null until the first bind, so scrolls before then are not reported.
         */
        public Product header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            trendingList = itemView.findViewById(R.id.rec_vw_trending);
            layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            trendingList.setLayoutManager(layoutManager);
            trendingList.setAdapter(trendingAdapter);
            // Added once per holder rather than per bind, so a recycled holder never stacks scroll
            // listeners.
            trendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (listener != null && header != null) {
                        // The position is RecyclerView.NO_POSITION (-1) while the row shows no
                        // items.
                        listener.onItemBound(layoutManager.findLastVisibleItemPosition(), layoutManager, header);
                    }
                }
            });
        }

        /** The header's visibility (its order count: GONE without trending places) and its places. */
        public void bind(Product item) {
            header = item;
            // The count goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or
            // GONE (0, 4 or 8).
            itemView.setVisibility(item.getOrderCount());
            // A null list leaves the row empty instead of failing.
            trendingAdapter.setItems(item.getVariants());
        }
    }

    /**
     * Inner adapter of the trending row; it keeps its own list, filled from the variants on each
     * setItems.
     */
    public class TrendingAdapter extends RecyclerView.Adapter<TrendingViewHolder> {
        public final List<Variant> items = new ArrayList<>();

        public void setItems(List<Variant> variants) {
            // Replaces rather than appends; notifyDataSetChanged then rebinds every visible card.
            items.clear();
            if (variants != null) {
                items.addAll(variants);
            }
            notifyDataSetChanged();
        }

        @Override
        public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_trending, parent, false);
            return new TrendingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TrendingViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** One trending place: its picture (or its category icon on the coloured card), names, marks and separator. */
    public class TrendingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final ImageView categoryIcon;
        public final ImageView typeIcon;
        public final ImageView userPicture;
        public final TextView name;
        public final TextView source;
        public final View liveLabel;
        public final View notification;
        public final View separator;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_vw_trending_picture);
            categoryIcon = itemView.findViewById(R.id.img_vw_trending_category);
            typeIcon = itemView.findViewById(R.id.img_vw_trending_type);
            userPicture = itemView.findViewById(R.id.img_vw_trending_user);
            name = itemView.findViewById(R.id.txt_vw_trending_name);
            source = itemView.findViewById(R.id.txt_vw_trending_source);
            liveLabel = itemView.findViewById(R.id.txt_vw_trending_live);
            notification = itemView.findViewById(R.id.vw_trending_notification);
            separator = itemView.findViewById(R.id.vw_trending_separator);
        }

        public void bind(Variant variant) {
            // Both values are drawable resource ids taken from the variant, so a recycled card
            // gets its own background on each bind.
            itemView.setBackgroundResource(variant.getTrendingDrawable());
            picture.setBackgroundResource(variant.getTrendingBackground());
            if (variant.getResizeRequest() != null) {
                ImageLoader.getInstance().load(picture, variant.getResizeRequest(), null);
            } else {
                // Clears a recycled card's image so it does not show the previous place's picture.
                picture.setImageDrawable(null);
            }
            categoryIcon.setVisibility(variant.getCategoryVisibility());
            categoryIcon.setImageResource(variant.getCategoryIcon());
            // The value from getPriority is used as a drawable resource id here.
            typeIcon.setImageResource(variant.getPriority());
            userPicture.setVisibility(variant.getUserPictureVisibility());
            if (variant.getUserResizeRequest() != null) {
                ImageLoader.getInstance().load(userPicture, variant.getUserResizeRequest(), null);
            }
            name.setText(variant.getTrendingName());
            // Takes a colour int, not a colour resource id.
            name.setTextColor(variant.getTrendingLabelColor());
            source.setText(variant.getTrendingSource());
            // These three visibilities are set on every bind, so none carries over from a recycled
            // card.
            liveLabel.setVisibility(variant.getLiveLabelVisibility());
            notification.setVisibility(variant.getNotificationVisibility());
            separator.setVisibility(variant.getSeparatorVisibility());
            itemView.setOnClickListener(v -> {
                // Read at tap time, since cards may have moved after bind; NO_POSITION means the
                // card is leaving the list, and the tap is ignored.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPhotoClicked(variant, position);
                }
            });
        }
    }
}
