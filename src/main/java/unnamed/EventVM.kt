package unnamed

import android.graphics.Color
import com.garvenex.android.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * One calendar event as its cards show it (EventViewHolder, PlaceInfoEventViewHolder, the events
 * lists, the event form, OrderItem's events at a place), built from the server's EventDTO.
 */
data class EventVM(
    val id: String?,
    val place: Place3,
    val title: String,
    val locationInfo: String?,
    val happeningOrDateLabel: String,
    val isHappeningNowVisible: Boolean,
    val peopleAttending: String,
    val peopleAttendingVisibility: Boolean,
    val likedPeopleAtPlace: String,
    val likedPeopleVisibility: Boolean,
    val priority: String,
    val priorityTextColor: Int,
    val eventProfilePicture: ImageRequest?,
    val eventProfileColor: Int?,
    val actionIconText: String,
    val actionIconColor: Int?,
    val showEditDuplicateMenu: Boolean,
    val onlyOneItem: Boolean = false
) {
    companion object {
        private val DATE = DateTimeFormatter.BASIC_ISO_DATE
        private val LABEL = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm")

        fun fromDtos(events: List<EventDTO>): List<EventVM> = events.map { fromEventDTO(it) }

        /**
         * Dates come as yyyyMMdd and times as HH:mm:ss (the event form's formats). The event is
         * happening now when today lies between its first and last day and the time of day between
         * its start and end time. A card without a picture gets a picked colour instead. Only the
         * event's creator gets the edit/duplicate menu.
         */
        @JvmStatic
        fun fromEventDTO(event: EventDTO): EventVM {
            val now = LocalDateTime.now()
            val firstDay = parseDate(event.validFrom)
            val lastDay = parseDate(event.validTo) ?: firstDay
            val start = parseTime(event.startTime)
            val end = parseTime(event.endTime)
            val today = now.toLocalDate()
            // Event times are given to the second.
            val time = now.toLocalTime().withNano(0)
            val happeningNow = firstDay != null && lastDay != null && start != null && end != null &&
                !today.isBefore(firstDay) && !today.isAfter(lastDay) &&
                !time.isBefore(start) && !time.isAfter(end)
            val dateLabel = if (firstDay != null && start != null)
                LABEL.format(LocalDateTime.of(firstDay, start)) else event.validFrom
            val picture = event.primaryPicture
            val paid = (event.price ?: 0L) > 0L
            val creatorId = event.createdBy?.id
            return EventVM(
                id = event.id,
                place = event.place,
                title = event.title,
                locationInfo = event.place.name,
                happeningOrDateLabel = dateLabel,
                isHappeningNowVisible = happeningNow,
                peopleAttending = event.usersCount.toString(),
                peopleAttendingVisibility = event.usersCount > 0,
                likedPeopleAtPlace = event.likedPeopleAtPlace.toString(),
                likedPeopleVisibility = event.likedPeopleAtPlace > 0,
                priority = if (paid) "${event.currency?.formattedCode ?: ""}${event.price}" else event.ticketType,
                priorityTextColor = if (paid) Color.rgb(0xC6, 0x28, 0x28) else Color.rgb(0x2E, 0x7D, 0x32),
                eventProfilePicture = picture?.let {
                    ImageRequest.buildAspectRatioSquareRequest(
                        ResourceUtils.getDimen(R.dimen.promotion_size), it.url, it.aspectRatio
                    )
                },
                eventProfileColor = if (picture == null) ColorPicker.pickColor() else null,
                actionIconText = event.categories.firstOrNull()?.name ?: event.frequencyType,
                actionIconColor = if (happeningNow) Color.rgb(0x2E, 0x7D, 0x32) else null,
                showEditDuplicateMenu = creatorId != null && creatorId == SessionUtils.getLocalUserId()
            )
        }

        private fun parseDate(value: String?): LocalDate? =
            try { value?.let { LocalDate.parse(it, DATE) } } catch (e: Exception) { null }

        private fun parseTime(value: String?): LocalTime? =
            try { value?.let { LocalTime.parse(it) } } catch (e: Exception) { null }
    }
}
