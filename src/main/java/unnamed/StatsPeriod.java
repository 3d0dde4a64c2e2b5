/*
 * Time periods for statistics. Gson reads and writes each one as a single letter instead of its
 * constant name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum StatsPeriod {

    @SerializedName("h")
    HOUR,

    @SerializedName("d")
    DAY,

    @SerializedName("w")
    WEEK,

    @SerializedName("m")
    MONTH,

    @SerializedName("y")
    YEAR
}
