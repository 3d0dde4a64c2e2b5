/*
 * Gson wrapper that holds the category list under the JSON key categories.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CategoriesDTO(
        @SerializedName("categories")
        val categories: List<CategoryDTO>
)
