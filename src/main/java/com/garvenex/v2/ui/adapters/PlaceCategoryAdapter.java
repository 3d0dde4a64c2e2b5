/*
 * Presents place categories as rows with a name, a selection check mark and an icon whose on or
 * off variant follows the selection. setCategories wraps each category in a CategoryItem and keeps
 * two lists: allItems holds the full set and visibleItems holds what is displayed. Initial
 * selection comes from selectedCategories and the includeSubcategories flag, so both must be set
 * before setCategories. filterItems narrows visibleItems from allItems by name. Row taps are only
 * reported to the CategoryListener; changing the selected flag and calling toggleItem to redraw is
 * left to the caller.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CategoryDTO;
import unnamed.BusinessCategoryIcons;
import unnamed.CategoryIcon;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.GarveNexUtils;

/**
 * Our custom recyclerview adapter to handle showing place categories
 * with their icons and selection state.
 */
public class PlaceCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Items currently shown; positions in notify calls and in onBindViewHolder index this list.
     */
    public List<CategoryItem> visibleItems;
    /**
     * Full set built by rebuildItems, from which filterItems copies. It holds the same
     * CategoryItem objects as visibleItems, so a selection flag set through one list shows in the
     * other.
     */
    public List<CategoryItem> allItems = new ArrayList<>();
    public CategoryDTO selectedCategory;
    /**
     * Categories treated as selected when rebuildItems builds items; it is read only at that
     * point, so changing it later leaves existing items as they are.
     */
    public List<CategoryDTO> selectedCategories;
    public CategoryListener listener;
    public List<CategoryDTO> categories;
    /**
     * When true, selection matches selected categories and their subcategories, and several items
     * may stay selected. When false, only direct matches count and toggleItem clears other
     * selections.
     */
    public boolean includeSubcategories;

    public BusinessCategoryIcons iconProvider;

    public PlaceCategoryAdapter(CategoryListener listener) {

        this.listener = listener;
        this.iconProvider = new BusinessCategoryIcons();
    }

    /**
     * Appends the item to the visible list when absent and notifies its insertion.
     */
    public final void addItem(CategoryItem categoryItem) {
        // Duplicates are found through CategoryItem.equals, that is by category id; the inserted
        // position is the list's last index.
        if (!visibleItems.contains(categoryItem)) {
            visibleItems.add(categoryItem);
            notifyItemInserted(visibleItems.indexOf(categoryItem));
        }
    }

    /**
     * A null or empty filter restores every item. Otherwise it keeps the items whose category name
     * passes the case-insensitive containsIgnoreCase check. Every path ends with a full redraw.
     */
    public void filterItems(String filterText) {
        visibleItems = new ArrayList<>();
        if (filterText != null && !filterText.isEmpty()) {
            if (visibleItems != null) {
                // Collections2.filter returns a live view over allItems, so its matches are copied
                // into the fresh list rather than kept as a view.
                Collection<CategoryItem> filtered =
                        Collections2.filter(allItems, (input) -> {
                            if (input != null) {
                                if (input.category != null && GarveNexUtils.containsIgnoreCase(filterText, input.category.getName())) {
                                    return true;
                                }
                            }
                            return false;
                        });
                if(filtered != null && !filtered.isEmpty()) {
                    visibleItems.addAll(filtered);
                }
            }

        } else {
            visibleItems.addAll(allItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Rebuilds items immediately, so selectedCategories and includeSubcategories must already hold
     * their final values.
     */
    public void setCategories(List<CategoryDTO> categories) {
        this.categories = categories;
        rebuildItems();
    }

    @Override
    public int getItemCount() {
        return visibleItems != null ? visibleItems.size() : 0;
    }

    public final void rebuildItems() {
        // A null or empty category list keeps the current items and sends no notification.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        visibleItems = new ArrayList<>();
        allItems = new ArrayList<>();

        for (CategoryDTO category : categories) {
            CategoryItem item = new CategoryItem();
            item.category = category;
            item.selected = isCategorySelected(item.category);
            visibleItems.add(item);
        }
        // Both lists start with the same CategoryItem instances, in the order of the category
        // list.
        allItems.addAll(visibleItems);
        notifyDataSetChanged();
    }

    public void setIncludeSubcategories(boolean includeSubcategories) {
        this.includeSubcategories = includeSubcategories;
    }

    /**
     * Clears selected on every other visible item and redraws each changed row; items hidden by a
     * filter keep their flag.
     */
    public final void deselectOthers(CategoryItem categoryItem) {
        if (visibleItems == null || visibleItems.isEmpty()) {
            return;
        }
        for (CategoryItem i : visibleItems) {
            // equals compares category ids, so the given item is skipped even when it is a
            // different wrapper object for the same category.
            if (!categoryItem.equals(i) && i.selected) {
                i.selected = false;
                updateItem(i);
            }
        }
    }

    /**
     * Empties only the visible list; allItems remains, so a later filterItems call brings the
     * items back.
     */
    public void clearItems() {
        if (visibleItems != null && !visibleItems.isEmpty()) {
            visibleItems.clear();
            notifyDataSetChanged();
        }
    }

    public CategoryDTO getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(CategoryDTO selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    /**
     * Returns null rather than an empty list when nothing is visible. Only visible items count, so
     * selections hidden by an active filter are left out.
     */
    public List<CategoryDTO> getSelectedCategories() {
        List<CategoryDTO> selectedCategories = null;
        if (visibleItems != null && !visibleItems.isEmpty()) {
            selectedCategories = new ArrayList<>();
            for (CategoryItem item : visibleItems) {
                if (item.selected) {
                    selectedCategories.add(item.category);
                }
            }
        }
        return selectedCategories;
    }

    public void setSelectedCategories(List<CategoryDTO> selectedCategories) {
        this.selectedCategories = selectedCategories;
    }

    /**
     * Example: with includeSubcategories true and selectedCategories [A], where A has
     * subcategories [B], B counts as selected through A. With the flag false, only A itself
     * counts. A null or empty selection list yields false in either mode.
     */
    public final boolean isCategorySelected(CategoryDTO category) {
        boolean isSelected = false;
        if (includeSubcategories && selectedCategories != null && !selectedCategories.isEmpty()) {
            isSelected = selectedCategories.contains(category);

            if (!isSelected) {
                // Stops at the first selected category whose subcategories contain the category;
                // null entries and entries without subcategories are skipped.
                for (CategoryDTO cat : selectedCategories) {
                    if (cat != null && cat.getSubcategories() != null && !cat.getSubcategories().isEmpty()) {
                        isSelected = cat.getSubcategories().contains(category);
                        if (isSelected) {
                            break;
                        }
                    }
                }
            }
        }
        if (!includeSubcategories && selectedCategories != null && !selectedCategories.isEmpty()) {
            isSelected = selectedCategories.contains(category);
        }
        return isSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CategoryItem item = visibleItems.get(position);
        if (item != null) {
            viewHolder.mTypeName.setText(item.category.getName());

            viewHolder.mCheckMark.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            // Icons are looked up by category alias; when none exists, the image view is hidden
            // and the row shows only the name and check mark.
            CategoryIcon categoryIcons = iconProvider.getIcon(item.category.getAlias());

            if (categoryIcons != null) {
                viewHolder.mImgVwCategoryItem.setVisibility(View.VISIBLE);
                // The on variant marks a selected row and the off variant an unselected one; both
                // drawables are resolved against the application context.
                if (item.selected) {
                    viewHolder.mImgVwCategoryItem.setImageDrawable(AppCompatResources.getDrawable(
                            GarveNexApplication.getInstance().getApplicationContext(),
                            categoryIcons.getOnIcon()));
                } else {
                    viewHolder.mImgVwCategoryItem.setImageDrawable(AppCompatResources.getDrawable(
                            GarveNexApplication.getInstance().getApplicationContext(),
                            categoryIcons.getOffIcon()));
                }

            } else {
                viewHolder.mImgVwCategoryItem.setVisibility(View.GONE);
            }

            viewHolder.bindClickListener(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.place_select_category_item, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Does not change item.selected, so the caller must set it first. With single selection and a
     * selected item, the other items are cleared first. The row is then redrawn if it is visible,
     * or appended if it is not.
     */
    public void toggleItem(CategoryItem item) {
        if (visibleItems == null) {
            visibleItems = new ArrayList<>();
        }

        if (!includeSubcategories && item.selected) {
            deselectOthers(item);
        }

        if (visibleItems.contains(item)) {
            updateItem(item);
        } else {
            addItem(item);
        }

    }

    /**
     * Replaces the wrapper at the position of the equal item and redraws that row; nothing happens
     * when no equal item is visible.
     */
    public void updateItem(CategoryItem item) {
        if (visibleItems != null && visibleItems.contains(item)) {
            int position = visibleItems.indexOf(item);
            visibleItems.set(position, item);
            notifyItemChanged(position);
        }
    }


    public interface CategoryListener {
        void onCategorySelected(CategoryItem item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_vw_category_icon)
        public ImageView mImgVwCategoryItem;
        @BindView(R.id.typeName)
        public TextView mTypeName;
        @BindView(R.id.checkmark)
        public ImageView mCheckMark;
        @BindView(R.id.categoryContainer)
        public RelativeLayout mCategoryContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClickListener(CategoryItem categoryItem) {
            // The listener is reset on each bind so a recycled row reports the item it currently
            // shows.
            mCategoryContainer.setOnClickListener((v) -> onCategoryClicked(categoryItem, v));
        }

        private void onCategoryClicked(CategoryItem item, View view) {
            listener.onCategorySelected(item);
        }

    }

    public class CategoryItem implements Comparable<CategoryItem> {
        public CategoryDTO category;
        public boolean selected;

        @Override
        public int compareTo(CategoryItem o) {
            // Orders by category id, so both items need non-null categories with non-null ids.
            return category.getId().compareTo(o.category.getId());
        }

        @Override
        public boolean equals(Object obj) {

            if (obj instanceof CategoryItem) {
                CategoryItem other = (CategoryItem) obj;
                // Two wrappers whose categories have equal ids are equal regardless of selected;
                // contains and indexOf on both lists rely on this.
                return this.category.getId().equals(other.category.getId());
            }
            return false;
        }

    }
}
