/*
 * Lists kinds of profile statistics. Each constant's SerializedName equals its own name, so Gson
 * reads and writes these uppercase strings and the wire values stay fixed if a constant is
 * renamed.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum ProfileStatType {

    @SerializedName("CHECKINS")
    CHECKINS,

    @SerializedName("MEDIA_CONTRIBUTORS")
    MEDIA_CONTRIBUTORS,

    @SerializedName("POLL_CREATORS")
    POLL_CREATORS,

    @SerializedName("POLL_PARTICIPANTS")
    POLL_PARTICIPANTS,

    @SerializedName("USERS_REFERRED")
    USERS_REFERRED,

    @SerializedName("BUSINESSES_REFERRED")
    BUSINESSES_REFERRED,

    @SerializedName("COUPONS_CLAIMED")
    COUPONS_CLAIMED,

    @SerializedName("EARNINGS")
    EARNINGS,

    @SerializedName("IMPRESSIONS")
    IMPRESSIONS,

    @SerializedName("POLLS")
    POLLS,

    @SerializedName("COUPONS_AT_BUSINESSES")
    COUPONS_AT_BUSINESSES,

    @SerializedName("COUPONS_BY_USERS")
    COUPONS_BY_USERS

}
