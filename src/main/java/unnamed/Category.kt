/*
 * Holds a category as an immutable data class and converts to and from CategoryDTO. The parent id
 * exists only here and is supplied by the caller when building from a DTO.
 */
package unnamed;

data class Category(
    val categoryId: String,

    val name: String?,

    val alias: String?,

    val popularity: Int,

    val hasSubcategories: Boolean,

    val parentId: String?
) {

    constructor(category: CategoryDTO, parentId: String?) : this(
        categoryId = category.id,
        name = category.name,
        alias = category.alias,
        popularity = category.popularity,
        hasSubcategories = category.hasSubcategories(),
        parentId = parentId
    )

    fun toCategoryModel() = CategoryDTO().apply {
        id = categoryId
        name = this@Category.name
        alias = this@Category.alias
        popularity = this@Category.popularity
        setHasSubcategories(this@Category.hasSubcategories)
        // Subcategories are not kept here, so the rebuilt DTO always gets an empty list, whatever
        // hasSubcategories says.
        setSubcategories(emptyList())
    }
}
