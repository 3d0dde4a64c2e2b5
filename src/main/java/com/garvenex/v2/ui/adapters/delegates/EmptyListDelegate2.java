/*
 * Renders an empty-state row in a list of ListItem3 items, claiming positions whose type matches
 * and inflating empty_friends_row. Each bind fills the row's WifiesteroWidget with a message, an
 * image and padding. Text and image come from setEmptyContent when it has set them, and otherwise
 * from the empty-friends string and the empty_social drawable. Padding comes from the four public
 * fields.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.List;

import unnamed.ListItem3;
import androidx.core.content.ContextCompat;
import unnamed.AdapterDelegate;

public class EmptyListDelegate2<T extends ListItem3> implements AdapterDelegate<List<T>> {

    /**
     * Null until setEmptyContent sets it; a null value selects the built-in fallback in
     * bindViewHolder.
     */
    public String emptyText;
    public Drawable emptyDrawable;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_friends_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public boolean matches(List<T> items, int position) {
        // 754: empty-list row type
        return items.get(position).getType() == 754;
    }

    @Override
    public void bindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (emptyText != null) {
            viewHolder.wifiesteroWidget.setText(emptyText);
        } else {
            viewHolder.wifiesteroWidget.setText(viewHolder.wifiesteroWidget.getContext().getString(R.string.msg_wf_empty_friends));
        }

        if (emptyDrawable != null) {
            viewHolder.wifiesteroWidget.setWifiesteroImage(emptyDrawable);
        } else {
            viewHolder.wifiesteroWidget.setWifiesteroImage(ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.empty_social));
        }

        // The padding fields default to 0, so unless a caller sets them, this replaces any padding
        // the widget had with none.
        viewHolder.wifiesteroWidget.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * The drawable is resolved now from the application context, so an unknown id fails here
     * rather than at bind time, and that one Drawable object is shared by every row bound
     * afterwards.
     */
    public void setEmptyContent(String text, int drawableId) {
        this.emptyText = text;
        this.emptyDrawable = ContextCompat.getDrawable(GarveNexApplication.getInstance(), drawableId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wifiestero_widget_empty_list)
        public WifiesteroWidget wifiesteroWidget;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
}
