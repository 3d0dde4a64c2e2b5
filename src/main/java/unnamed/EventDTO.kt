/*
 * Holds one event record exchanged as JSON through Gson, with each property bound to its JSON key
 * by @SerializedName. Nested values such as the place, creator, pictures, categories, currency,
 * tags and user status are typed objects of their own. Only id is declared var, so it can be
 * reassigned after construction while every other property stays fixed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EventDTO @JvmOverloads constructor(

	@SerializedName("id")
	var id: String? = null,

	@SerializedName("place")
	val place: Place3,

	@SerializedName("suite")
	val suite: String?,

	@SerializedName("createdBy")
	val createdBy: Person?,

	@SerializedName("createdAt")
	val createdAt: String? = null,

	@SerializedName("creatorEntity")
	val creatorEntity: String?,

	@SerializedName("creatorEntityId")
	val creatorEntityId: String?,

	@SerializedName("validFrom")
	val validFrom: String,

	@SerializedName("validTo")
	val validTo: String,

	@SerializedName("startTime")
	val startTime: String,

	@SerializedName("endTime")
	val endTime: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("pictures")
	val pictures: List<ContentItem>?,

	@SerializedName("primaryContent")
	val primaryPicture: ContentItem? = null,

	@SerializedName("privacyType")
	val privacyType: String,

	@SerializedName("frequencyType")
	val frequencyType: String,

	@SerializedName("categories")
	val categories: List<Category>,

	@SerializedName("ticketType")
	val ticketType: String,

	@SerializedName("currency")
	val currency: CurrencyDTO?,

	@SerializedName("price")
	val price: Long?,

	@SerializedName("deleted")
	val deleted: Boolean? = false,

	@SerializedName("isOnline")
	val isOnline: Boolean? = false,

	@SerializedName("eventUrl")
	val eventUrl: String?,

	@SerializedName("tags")
	val tags: List<Tag>?,

	@SerializedName("usersCount")
	val usersCount: Long = 0,

	@SerializedName("likedPeopleAtPlace")
	val likedPeopleAtPlace: Int = 0,

	@SerializedName("timeToGetActiveMinutes")
	val timeToGetActive: Long? = null,

	@SerializedName("distance")
	val distance: Double? = null,

	@SerializedName("confirmAttendOnGarvenex")
	val confirmAttendOnGarvenex: Boolean,

	@SerializedName("userStatus")
	val userStatus: UserStatus? = null,


	@SerializedName("primaryFileName")
	val primaryFileName: String? = null,
)
