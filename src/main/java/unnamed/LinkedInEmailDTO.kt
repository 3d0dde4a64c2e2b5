/*
 * Holds one email address read by Gson from the "emailAddress" JSON field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LinkedInEmailDTO(@SerializedName("emailAddress") val emailAddress: String)
