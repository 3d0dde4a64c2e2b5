/*
 * Gson-mapped response whose managers list is read from the "managers" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetBPManagersResponse(@SerializedName("managers")
                                 val managers: List<BpManagerDto>) : BaseResponse()
