package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The place search filter that the filter screens build and hand back under "place_filter": the
 * search query plus the address typed for its location and the chosen category. Picked
 * subcategories are searched by their ids, which go into the query's categories.
 */
public class OperationType extends PlaceSearchQuery {

    private String address;
    private CategoryDTO categorySelected;

    public OperationType() {
    }

    public OperationType(Parcel in) {
        super(in);
        address = in.readString();
        categorySelected = in.readParcelable(CategoryDTO.class.getClassLoader());
    }

    public static final Creator<OperationType> CREATOR = new Creator<OperationType>() {
        @Override
        public OperationType createFromParcel(Parcel in) {
            return new OperationType(in);
        }

        @Override
        public OperationType[] newArray(int size) {
            return new OperationType[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CategoryDTO getCategorySelected() {
        return categorySelected;
    }

    public void setCategorySelected(CategoryDTO categorySelected) {
        this.categorySelected = categorySelected;
    }

    /** A null list clears the category ids, so the selected category alone is searched. */
    public void setSubCategories(List<CategoryDTO> subCategories) {
        if (subCategories == null) {
            setCategories(null);
            return;
        }
        List<String> ids = new ArrayList<>();
        for (CategoryDTO subCategory : subCategories) {
            ids.add(subCategory.getId());
        }
        setCategories(ids);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(address);
        dest.writeParcelable(categorySelected, flags);
    }
}
