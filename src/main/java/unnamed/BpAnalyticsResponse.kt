/*
 * Gson wrapper that exposes the JSON "entity" object, null when absent.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BpAnalyticsResponse(

    @SerializedName("entity")
    @Expose
    var bpAnalyticsDTO: BpAnalyticsDTO? = null

)
