/*
 * Coupon is a Gson-mapped record that implements Parcelable by hand, and writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. Nullable values without
 * Parcelable handling are written after an int flag, where 0 means null and 1 means a value
 * follows. Person and BranchDTO fields go through writeParcelable, and status is written as its
 * enum name. Adding or reordering a field means changing both methods the same way.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("id") val id: String = "",
    @SerializedName("promo") val promo: PromoDTO? = null,
    @SerializedName("isMyReferral") val isMyReferral: Boolean = false,
    @SerializedName("stale") val stale: Boolean = false,
    @SerializedName("redeemedBy") val redeemedBy: Person? = null,
    @SerializedName("validatedBy") val validatedBy: Person? = null,
    @SerializedName("declinedBy") val declinedBy: Person? = null,
    @SerializedName("voidedBy") val voidedBy: Person? = null,
    @SerializedName("businessProfile") val businessProfile: BusinessProfile? = null,
    @SerializedName("generatedAt") val generatedAt: Long? = 0,
    @SerializedName("validatedAt") val validatedAt: Long? = 0,
    @SerializedName("externalId") val externalId: String = "",
    @SerializedName("branch") val branch: BranchDTO? = null,
    @SerializedName("tableNumber") val tableNumber: Int? = null,
    @SerializedName("status") val status: CouponStatus? = null,
    @SerializedName("value") val value: Int? = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The flag comes first and then promo's own writeToParcel, with no class name written, so
        // the reader must call PromoDTO.CREATOR directly after seeing flag 1.
        if (promo == null) out.writeInt(0) else {out.writeInt(1); promo.writeToParcel(out, flags)}
        // Booleans are stored as ints 1 or 0 and read back with != 0.
        out.writeInt(if (isMyReferral) 1 else 0)
        out.writeInt(if (stale) 1 else 0)
        // writeParcelable records null and the class name itself, so these fields need no flag.
        // They are read back with Coupon's class loader.
        out.writeParcelable(redeemedBy, flags)
        out.writeParcelable(validatedBy, flags)
        out.writeParcelable(declinedBy, flags)
        out.writeParcelable(voidedBy, flags)
        if (businessProfile == null) out.writeInt(0) else {out.writeInt(1); businessProfile.writeToParcel(out, flags)}
        // The flag keeps null distinct from the default 0: null writes just 0, while 0 writes 1
        // followed by the long 0.
        if (generatedAt == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(generatedAt)}
        if (validatedAt == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(validatedAt)}
        out.writeString(externalId)
        out.writeParcelable(branch, flags)
        if (tableNumber == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(tableNumber)}
        // On read, status is restored with CouponStatus.valueOf, which throws if the stored name
        // matches no constant.
        if (status == null) out.writeInt(0) else {out.writeInt(1); out.writeString(status.name)}
        if (value == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(value)}
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "CouponsDTO(id=$id, promo=$promo, isMyReferral=$isMyReferral, stale=$stale, redeemedBy=$redeemedBy, validatedBy=$validatedBy, declinedBy=$declinedBy, voidedBy=$voidedBy, businessProfile=$businessProfile, generatedAt=$generatedAt, validatedAt=$validatedAt, externalId=$externalId, branch=$branch, tableNumber=$tableNumber, status=$status, value=$value)"
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<Coupon> {
        /**
         * The reads follow the write order one by one. id and externalId are non-null Strings when
         * written, which is what the !! relies on.
         */
        override fun createFromParcel(parcel: Parcel): Coupon = Coupon(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else PromoDTO.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(Coupon::class.java.classLoader),
            parcel.readParcelable(Coupon::class.java.classLoader),
            parcel.readParcelable(Coupon::class.java.classLoader),
            parcel.readParcelable(Coupon::class.java.classLoader),
            if (parcel.readInt() == 0) null else BusinessProfile.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()!!,
            parcel.readParcelable(Coupon::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else CouponStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = Array<Coupon?>(size) { null }
    }
}
