/*
 * Enum whose single constant maps to the JSON string "nothonorjob" through Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum  HonorStatus implements unnamed.EnumValue {

    @SerializedName("nothonorjob")
    DID_NOT_HONOR_JOB,
}
