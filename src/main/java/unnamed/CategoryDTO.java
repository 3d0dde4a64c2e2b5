/*
 * Carries a server category and its nested subcategories, and crosses Android components as a
 * Parcelable: writeToParcel and the Parcel constructor must write and read the same six fields in
 * the same order, subcategories recursively through CREATOR. Identity is the id alone, which lets
 * list lookups such as CategoryToggler's remove find a category whatever its other fields hold.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A place category from the server, with its subcategories. Two categories are equal when their
 * ids are.
 */
public class CategoryDTO implements Parcelable {

    private String id;
    private String name;
    private String alias;
    private int popularity;
    private boolean hasSubcategories;
    private List<CategoryDTO> subcategories;

    public CategoryDTO() {
    }

    protected CategoryDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        alias = in.readString();
        popularity = in.readInt();
        // The boolean travels as one byte, 1 or 0, matching writeToParcel.
        hasSubcategories = in.readByte() != 0;
        // Rebuilds each subcategory through this same CREATOR, to any depth; a null list written
        // by writeTypedList comes back null.
        subcategories = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<CategoryDTO> CREATOR = new Creator<CategoryDTO>() {
        @Override
        public CategoryDTO createFromParcel(Parcel in) {
            return new CategoryDTO(in);
        }

        @Override
        public CategoryDTO[] newArray(int size) {
            return new CategoryDTO[size];
        }
    };

    /**
     * A copy whose subcategory list is a new list, so selecting in the copy leaves the original
     * alone.
     */
    public static CategoryDTO cloneCategory(CategoryDTO category) {
        CategoryDTO copy = new CategoryDTO();
        copy.id = category.id;
        copy.name = category.name;
        copy.alias = category.alias;
        copy.popularity = category.popularity;
        copy.hasSubcategories = category.hasSubcategories;
        // Only the list is new; its entries are the same subcategory objects as in the original.
        copy.subcategories = category.subcategories == null ? null : new ArrayList<>(category.subcategories);
        return copy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public boolean hasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public List<CategoryDTO> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<CategoryDTO> subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryDTO)) {
            return false;
        }
        // Names and subcategories are ignored, and two categories whose ids are both null are
        // equal.
        return Objects.equals(id, ((CategoryDTO) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal categories always share a hash code.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeInt(popularity);
        dest.writeByte((byte) (hasSubcategories ? 1 : 0));
        // Must stay in step with the Parcel constructor: adding or reordering a field here without
        // changing it there misreads every field after it.
        dest.writeTypedList(subcategories);
    }
}
