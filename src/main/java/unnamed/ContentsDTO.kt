/*
 * Holds a list of content ids under the JSON key contentIds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContentsDTO(@SerializedName("contentIds") val contentIds: List<String>)
