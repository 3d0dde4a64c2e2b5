/*
 * Holds one job record read from JSON by Gson: each property's SerializedName gives the JSON key
 * it is filled from, and the nested currency, benefit and picture objects map onto their own
 * types.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every JSON key matches its property name except "currency", which fills currencyDTO. Only
 * benefits and picture may be null, and the two application flags declare false as their default.
 */
data class JobDetailsDTO(

	@SerializedName("startTime")
	val startTime: String,

	@SerializedName("endTime")
	val endTime: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("validFrom")
	val validFrom: String,

	@SerializedName("validTo")
	val validTo: String,

	@SerializedName("gtc")
	val gtc: Boolean,

	@SerializedName("compensationMax")
	val compensationMax: Long,

	@SerializedName("compensationMin")
	val compensationMin: Long,

	@SerializedName("currency")
	val currencyDTO: CurrencyDTO,

	@SerializedName("id")
	val id: String,

	@SerializedName("daysOfWeek")
	val daysOfWeek: List<String>,

	@SerializedName("benefits")
	val benefits: List<Benefit>?,

	@SerializedName("jobType")
	val jobType: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("picture")
	val picture: ContentItem?,

	@SerializedName("compensationType")
	val compensationType: String,

	@SerializedName("qtyTotalBranches")
	val qtyTotalBranches: Int,

	@SerializedName("qtyActiveBranches")
	val qtyActiveBranches: Int,

	@SerializedName("qtySelectedBranches")
	val qtySelectedBranches: Int,

	@SerializedName("isAppliedByUser")
	val isAppliedByUser: Boolean = false,

	@SerializedName("isReapplicable")
	val isReapplicable: Boolean = false
)
