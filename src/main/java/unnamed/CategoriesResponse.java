package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The place categories in the requested language.
 */
public class CategoriesResponse {
    @SerializedName("categoryDTOs")
    private List<CategoryDTO> mCategoryDTOs;

    public List<CategoryDTO> getCategoryDTOs() {
        return this.mCategoryDTOs;
    }
}
