/*
 * Gson-mapped response wrapper: an optional entity read from the JSON key "entity" plus an
 * optional permission list, both null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApiResponse<T> (

	@SerializedName("entity") val entity : T? = null,
	val permissions:List<Permission>? = null
) {
    override fun toString(): String {
        return "GenericResponse(entity=$entity, permissions=$permissions)"
    }
}
