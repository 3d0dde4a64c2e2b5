/*
 * Lists selectable categories in a RecyclerView, each row showing a name and a checkmark that
 * mirrors the item's sticky flag. setCategories swaps the list and redraws. Tapping a row toggles
 * the flag of the item that holder last bound, so selection state lives in the SortableItem
 * objects and can be read back through getItems.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.SortableItem;

public class IndustriesAdapter extends RecyclerView.Adapter {
    /**
     * Null until setCategories runs; getItemCount reports zero in that case.
     */
    public List<SortableItem> categories;

    public void setCategories(List<SortableItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return (categories != null) ? categories.size() : 0;
    }

    public List<SortableItem> getItems()
    {
        return categories;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindCategory(categories.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.place_select_category_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public SortableItem category;

        @BindView(R.id.typeName)
        public TextView typeName;

        @BindView(R.id.checkmark)
        public ImageView checkmark;

        @BindView(R.id.categoryContainer)
        public RelativeLayout categoryContainer;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder; the click acts on whichever item is in the category
            // field at tap time, not the one bound when the listener was set.
            categoryContainer.setOnClickListener(view -> onCategoryClicked(view));
        }

        /**
         * Flips the flag and the checkmark together without a notification; a later bind reads the
         * flag again, so the two stay in step.
         */
        private void onCategoryClicked(View v) {
            if (category != null) {
                category.setSticky(!category.isSticky());
                int visible = checkmark.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                checkmark.setVisibility(visible);
            }
        }

        public void bindCategory(SortableItem category)
        {
            this.category = category;

            int visible = category.isSticky() ? View.VISIBLE : View.GONE;
            checkmark.setVisibility(visible);

            typeName.setText(category.getName());
        }
    }
}
