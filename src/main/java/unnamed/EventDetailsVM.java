/*
 * Turns an event-details DTO into a display-ready model with final fields, and compares that model
 * by value. The nested factory's create method reads the DTO, derives each text, list and
 * visibility flag through its helper methods, and passes 31 values by position to the constructor,
 * so the argument order must match the parameter list exactly. Along the way, mapImages writes a
 * primary flag onto the DTO's own picture objects before it sorts them, so building a model
 * changes its input. equals, hashCode and toString cover every field, and getId serves the
 * Identifiable contract.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class EventDetailsVM extends BaseModel implements Identifiable {
    /**
     * Shared factory instance. The constructor that takes a marker argument only delegates to the
     * no-argument one.
     */
    public static final EventDetailsFactory Companion = new EventDetailsFactory(null);
    public final String id;
    /**
     * Built from the first element of the picture list, not from the primary picture. It is null
     * when the list is null or empty.
     */
    public final ImageRequest eventProfilePicture;
    /**
     * The DTO's pictures in their original order. The factory never passes null here, but these
     * are the same objects whose primary flag mapImages overwrites.
     */
    public final List<ContentDTO> pictures;
    /**
     * Image items in display order. When the DTO names a primary picture, that picture is moved to
     * the front.
     */
    public final List<ImageItem> images;
    /**
     * One entry per picture, built only from its position, with only the first entry selected.
     */
    public final List<CarouselVm> carouselVMS;
    public final String title;
    public final String description;
    public final String cost;
    public final String onlineUrl;
    public final boolean isOnlineUrlVisible;

    /**
     * Set from isInterested: the status is INTERESTED or absent, and the confirm-attendance flag
     * is true.
     */
    public final boolean interestedInEventVisible;

    /**
     * Set from isInterestedInEvent, which runs the same test as isInterested, so the factory gives
     * both flags the same value.
     */
    public final boolean attendingEventVisible;

    /**
     * True only when the status is INTERESTED. Unlike the two flags above, it ignores the
     * confirm-attendance flag.
     */
    public final boolean interestedInEventCheckmarkVisible;

    public final boolean attendingEventCheckmarkVisible;
    public final String attendingText;

    /**
     * Localized count padded to at least two characters, so 5 becomes 05.
     */
    public final String usersCount;

    public final String commentsCount;

    /**
     * Filled from formatDateRange rather than from a raw start time.
     */
    public final String startDateTime;

    /**
     * Filled from formatDateTimeRange.
     */
    public final String endDateTime;
    /**
     * Holds either the happening-now label or the formatted start date, as chosen by
     * formatStartDate.
     */
    public final String happeningNowOrStartDateTime;
    public final String eventOrganizer;
    public final Person eventUserOrganizer;

    /**
     * The factory always passes true.
     */
    public final boolean eventOrganizerVisible;

    /**
     * True when the DTO's user count is above zero.
     */
    public final boolean seeAllVisible;
    public final boolean confirmAttendanceOnGarvenex;
    public final UserStatus2 userStatus;
    public final boolean canEdit;
    /**
     * True only for status CONFIRMED with the confirm-attendance flag set.
     */
    public final boolean attendanceConfirmedVisible;
    /**
     * Set from isAttendingOrAttended: status ATTENDING or ATTENDED, with the flag set.
     */
    public final boolean qrCodeVisible;
    /**
     * Set from isAttendingEvent: status ATTENDING, with the flag set.
     */
    public final boolean cancelAttendanceVisible;
    /**
     * Set from isAttended: status ATTENDED, with the flag set.
     */
    public final boolean eventAlreadyEndedVisible;

    /**
     * Only imageRequest, imageItem and userStatus may be null. Every other reference argument is
     * checked, and passing null for it throws before any field is assigned.
     */
    public EventDetailsVM(String id, ImageRequest imageRequest, List<? extends ContentDTO> pictures, List<ImageItem> imageItem, List<CarouselVm> list, String title, String description, String cost, String onlineUrl, boolean onlineUrlVisible, boolean interestedInEventVisible, boolean attendingEventVisible, boolean interestedInEventCheckmarkVisible, boolean attendingEventCheckmarkVisible, String attendingText, String usersCount, String commentsCount, String startDateTime, String endDateTime, String happeningNowOrStartDateTime, String eventOrganizer, Person eventUserOrganizer, boolean eventOrganizerVisible, boolean seeAllVisible, boolean confirmAttendanceOnGarvenex, UserStatus2 userStatus, boolean canEdit, boolean attendanceConfirmedVisible, boolean qrCodeVisible, boolean cancelAttendanceVisible, boolean eventAlreadyEndedVisible) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        Intrinsics.checkNotNullParameter(list, "carouselVMS");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(cost, "cost");
        Intrinsics.checkNotNullParameter(onlineUrl, "onlineUrl");
        Intrinsics.checkNotNullParameter(attendingText, "attendingText");
        Intrinsics.checkNotNullParameter(usersCount, "usersCount");
        Intrinsics.checkNotNullParameter(commentsCount, "commentsCount");
        Intrinsics.checkNotNullParameter(startDateTime, "startDateTime");
        Intrinsics.checkNotNullParameter(endDateTime, "endDateTime");
        Intrinsics.checkNotNullParameter(happeningNowOrStartDateTime, "happeningNowOrStartDateTime");
        Intrinsics.checkNotNullParameter(eventOrganizer, "eventOrganizer");
        Intrinsics.checkNotNullParameter(eventUserOrganizer, "eventUserOrganizer");
        this.id = id;
        this.eventProfilePicture = imageRequest;
        // Unchecked cast from the wildcard list type. The reference is stored as given, so later
        // changes to the caller's list show through this model.
        this.pictures = (List<ContentDTO>) pictures;
        this.images = imageItem;
        this.carouselVMS = list;
        this.title = title;
        this.description = description;
        this.cost = cost;
        this.onlineUrl = onlineUrl;
        this.isOnlineUrlVisible = onlineUrlVisible;
        this.interestedInEventVisible = interestedInEventVisible;
        this.attendingEventVisible = attendingEventVisible;
        this.interestedInEventCheckmarkVisible = interestedInEventCheckmarkVisible;
        this.attendingEventCheckmarkVisible = attendingEventCheckmarkVisible;
        this.attendingText = attendingText;
        this.usersCount = usersCount;
        this.commentsCount = commentsCount;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.happeningNowOrStartDateTime = happeningNowOrStartDateTime;
        this.eventOrganizer = eventOrganizer;
        this.eventUserOrganizer = eventUserOrganizer;
        this.eventOrganizerVisible = eventOrganizerVisible;
        this.seeAllVisible = seeAllVisible;
        this.confirmAttendanceOnGarvenex = confirmAttendanceOnGarvenex;
        this.userStatus = userStatus;
        this.canEdit = canEdit;
        this.attendanceConfirmedVisible = attendanceConfirmedVisible;
        this.qrCodeVisible = qrCodeVisible;
        this.cancelAttendanceVisible = cancelAttendanceVisible;
        this.eventAlreadyEndedVisible = eventAlreadyEndedVisible;
    }

    public final String getUsersCount() {
        return this.usersCount;
    }

    public final boolean isOnlineUrlVisible() {
        return this.isOnlineUrlVisible;
    }

    public final boolean isAttendanceConfirmedVisible() {
        return this.attendanceConfirmedVisible;
    }

    public final boolean isAttendingEventCheckmarkVisible() {
        return this.attendingEventCheckmarkVisible;
    }

    public final boolean isAttendingEventVisible() {
        return this.attendingEventVisible;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getAttendingText() {
        return this.attendingText;
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    public final boolean isCancelAttendanceVisible() {
        return this.cancelAttendanceVisible;
    }

    public final List<CarouselVm> getCarouselVMS() {
        return this.carouselVMS;
    }

    public final String getCommentsCount() {
        return this.commentsCount;
    }

    public final boolean isConfirmAttendanceOnGarvenex() {
        return this.confirmAttendanceOnGarvenex;
    }

    public final String getCost() {
        return this.cost;
    }

    public final String getEndDateTime() {
        return this.endDateTime;
    }

    public final boolean isEventAlreadyEndedVisible() {
        return this.eventAlreadyEndedVisible;
    }

    public final String getEventOrganizer() {
        return this.eventOrganizer;
    }

    public final Person getEventUserOrganizer() {
        return this.eventUserOrganizer;
    }

    public final List<ImageItem> getImages() {
        return this.images;
    }

    public final boolean isInterestedInEventCheckmarkVisible() {
        return this.interestedInEventCheckmarkVisible;
    }

    public final boolean isInterestedInEventVisible() {
        return this.interestedInEventVisible;
    }

    public final String getOnlineUrl() {
        return this.onlineUrl;
    }

    public final boolean isQrCodeVisible() {
        return this.qrCodeVisible;
    }

    public final boolean isSeeAllVisible() {
        return this.seeAllVisible;
    }

    public final String getStartDateTime() {
        return this.startDateTime;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Required by Identifiable. equals, hashCode and toString read the id through this method
     * rather than through the field.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Compares fields one by one in declaration order and returns false at the first mismatch.
     * References use Intrinsics.areEqual, which is null-safe, while booleans and userStatus use
     * ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDetailsVM)) {
            return false;
        }
        EventDetailsVM eventDetailsVM = (EventDetailsVM) obj;
        if (!Intrinsics.areEqual(getId(), eventDetailsVM.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventProfilePicture, eventDetailsVM.eventProfilePicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pictures, eventDetailsVM.pictures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, eventDetailsVM.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carouselVMS, eventDetailsVM.carouselVMS)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, eventDetailsVM.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, eventDetailsVM.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cost, eventDetailsVM.cost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineUrl, eventDetailsVM.onlineUrl)) {
            return false;
        }
        if (this.isOnlineUrlVisible != eventDetailsVM.isOnlineUrlVisible) {
            return false;
        }
        if (this.interestedInEventVisible != eventDetailsVM.interestedInEventVisible) {
            return false;
        }
        if (this.attendingEventVisible != eventDetailsVM.attendingEventVisible) {
            return false;
        }
        if (this.interestedInEventCheckmarkVisible != eventDetailsVM.interestedInEventCheckmarkVisible) {
            return false;
        }
        if (this.attendingEventCheckmarkVisible != eventDetailsVM.attendingEventCheckmarkVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attendingText, eventDetailsVM.attendingText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usersCount, eventDetailsVM.usersCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentsCount, eventDetailsVM.commentsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDateTime, eventDetailsVM.startDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDateTime, eventDetailsVM.endDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.happeningNowOrStartDateTime, eventDetailsVM.happeningNowOrStartDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventOrganizer, eventDetailsVM.eventOrganizer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventUserOrganizer, eventDetailsVM.eventUserOrganizer)) {
            return false;
        }
        if (this.eventOrganizerVisible != eventDetailsVM.eventOrganizerVisible) {
            return false;
        }
        if (this.seeAllVisible != eventDetailsVM.seeAllVisible) {
            return false;
        }
        if (this.confirmAttendanceOnGarvenex != eventDetailsVM.confirmAttendanceOnGarvenex) {
            return false;
        }
        // Compared by reference with ==, not with equals.
        if (this.userStatus != eventDetailsVM.userStatus) {
            return false;
        }
        if (this.canEdit != eventDetailsVM.canEdit) {
            return false;
        }
        if (this.attendanceConfirmedVisible != eventDetailsVM.attendanceConfirmedVisible) {
            return false;
        }
        if (this.qrCodeVisible != eventDetailsVM.qrCodeVisible) {
            return false;
        }
        if (this.cancelAttendanceVisible != eventDetailsVM.cancelAttendanceVisible) {
            return false;
        }
        return this.eventAlreadyEndedVisible == eventDetailsVM.eventAlreadyEndedVisible;
    }

    /**
     * Folds the same fields that equals checks with the usual 31 multiplier, so equal models hash
     * equally. Each boolean adds 1 or 0, and the three nullable fields add 0 when null. For
     * example, with an id hash of h and a null picture request, the first step gives h*31, then
     * (h*31 + 0)*31 + picturesHash. Overflow wraps silently, which is harmless for hashing.
     */
    public int hashCode() {
        int result = getId().hashCode() * 31;
        ImageRequest imageRequest = this.eventProfilePicture;
        result = (((result + (imageRequest == null ? 0 : imageRequest.hashCode())) * 31) + this.pictures.hashCode()) * 31;
        List<ImageItem> list = this.images;
        result = (((((((((result + (list == null ? 0 : list.hashCode())) * 31) + this.carouselVMS.hashCode()) * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.cost.hashCode()) * 31;
        String onlineUrl = this.onlineUrl;
        result = (((((((((((result + onlineUrl.hashCode()) * 31) + (this.isOnlineUrlVisible ? 1 : 0)) * 31) + (this.interestedInEventVisible ? 1 : 0)) * 31) + (this.attendingEventVisible ? 1 : 0)) * 31) + (this.interestedInEventCheckmarkVisible ? 1 : 0)) * 31) + (this.attendingEventCheckmarkVisible ? 1 : 0)) * 31;
        String attendingText = this.attendingText;
        result = (((((((((((((result + attendingText.hashCode()) * 31) + this.usersCount.hashCode()) * 31) + this.commentsCount.hashCode()) * 31) + this.startDateTime.hashCode()) * 31) + this.endDateTime.hashCode()) * 31) + this.happeningNowOrStartDateTime.hashCode()) * 31) + this.eventOrganizer.hashCode()) * 31;
        Person userDTO = this.eventUserOrganizer;
        UserStatus2 userStatus = this.userStatus;
        result = (((((((((((result + userDTO.hashCode()) * 31) + (this.eventOrganizerVisible ? 1 : 0)) * 31) + (this.seeAllVisible ? 1 : 0)) * 31) + (this.confirmAttendanceOnGarvenex ? 1 : 0)) * 31) + (userStatus == null ? 0 : userStatus.hashCode())) * 31) + (this.canEdit ? 1 : 0)) * 31;
        result = (result + (this.attendanceConfirmedVisible ? 1 : 0)) * 31;
        result = (result + (this.qrCodeVisible ? 1 : 0)) * 31;
        result = (result + (this.cancelAttendanceVisible ? 1 : 0)) * 31;
        return result + (this.eventAlreadyEndedVisible ? 1 : 0);
    }

    /**
     * Prints every field by name, including the full description and URL.
     */
    public String toString() {
        return "EventDetailsVM(id=" + getId() + ", eventProfilePicture=" + this.eventProfilePicture + ", pictures=" + this.pictures + ", images=" + this.images + ", carouselVMS=" + this.carouselVMS + ", title=" + this.title + ", description=" + this.description + ", cost=" + this.cost + ", onlineUrl=" + this.onlineUrl + ", isOnlineUrlVisible=" + this.isOnlineUrlVisible + ", interestedInEventVisible=" + this.interestedInEventVisible + ", attendingEventVisible=" + this.attendingEventVisible + ", interestedInEventCheckmarkVisible=" + this.interestedInEventCheckmarkVisible + ", attendingEventCheckmarkVisible=" + this.attendingEventCheckmarkVisible + ", attendingText=" + this.attendingText + ", usersCount=" + this.usersCount + ", commentsCount=" + this.commentsCount + ", startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ", happeningNowOrStartDateTime=" + this.happeningNowOrStartDateTime + ", eventOrganizer=" + this.eventOrganizer + ", eventUserOrganizer=" + this.eventUserOrganizer + ", eventOrganizerVisible=" + this.eventOrganizerVisible + ", seeAllVisible=" + this.seeAllVisible + ", confirmAttendanceOnGarvenex=" + this.confirmAttendanceOnGarvenex + ", userStatus=" + this.userStatus + ", canEdit=" + this.canEdit + ", attendanceConfirmedVisible=" + this.attendanceConfirmedVisible + ", qrCodeVisible=" + this.qrCodeVisible + ", cancelAttendanceVisible=" + this.cancelAttendanceVisible + ", eventAlreadyEndedVisible=" + this.eventAlreadyEndedVisible + ')';
    }

    /**
     * Holds no state. Each method depends only on its arguments and on shared helpers, so one
     * instance can be reused for every build.
     */
    public static final class EventDetailsFactory {
        public EventDetailsFactory() {
        }

        public EventDetailsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gathers each value in constructor order. Strings the constructor rejects as null (id,
         * online URL) get empty-string defaults, and a null picture list becomes an empty list.
         * Visibility flags come from the status and confirm-attendance helpers below. The call
         * order matters for one reason: mapImages runs after the full-screen request is taken from
         * the raw list, so that request never reflects the primary sort.
         */
        public final EventDetailsVM create(EventDetailsDto eventDetailsDTO) {
            Intrinsics.checkNotNullParameter(eventDetailsDTO, "eventDetailsDTO");
            String id = eventDetailsDTO.getId();
            // A missing id becomes the empty string, because the constructor rejects null.
            if (id == null) {
                id = "";
            }
            String title = eventDetailsDTO.getTitle();
            String description = eventDetailsDTO.getDescription();
            List<ContentDTO> pictures = eventDetailsDTO.getPictures();
            // The full-screen image comes from the element firstOrNull returns for the picture list, not
            // from the primary picture. A null list gives a null request.
            ImageRequest fullScreenRequest = toFullScreenRequest(pictures == null ? null : CollectionsKt.firstOrNull(pictures));
            // Kept in DTO order. These same objects have their primary flag set by mapImages on a
            // later line.
            List<ContentDTO> pictureList = eventDetailsDTO.getPictures();
            if (pictureList == null) {
                pictureList = CollectionsKt.emptyList();
            }
            // Sorting happens on a new list, but the primary flags are written onto the DTO's
            // picture objects themselves.
            List<ImageItem> mapImages = mapImages(eventDetailsDTO.getPictures(), eventDetailsDTO.getPrimaryPicture());
            List<CarouselVm> createCarouselVMs = createCarouselVMs(eventDetailsDTO.getPictures());
            String formatPrice = formatPrice(eventDetailsDTO);
            String onlineUrl = eventDetailsDTO.getEventUrl();
            if (onlineUrl == null) {
                onlineUrl = "";
            }
            CharSequence eventUrl = eventDetailsDTO.getEventUrl();
            boolean onlineUrlVisible = false;
            // Visible only for a non-null, non-empty URL. A URL made only of spaces still has
            // length above zero, so it counts as visible.
            if (eventUrl != null && eventUrl.length() > 0) {
                onlineUrlVisible = true;
            }
            String formatUsersCount = formatUsersCount(eventDetailsDTO.getUsersCount());
            String formatCommentsCount = formatCommentsCount(eventDetailsDTO.getCommentsCount());
            boolean isInterested = isInterested(eventDetailsDTO);
            boolean isInterestedInEvent = isInterestedInEvent(eventDetailsDTO);
            UserStatus2 userStatus = eventDetailsDTO.getUserStatus();
            UserStatus2 interestedStatus = UserStatus2.INTERESTED;
            boolean interestedCheckmarkVisible = userStatus == interestedStatus;
            boolean attendingCheckmarkVisible = eventDetailsDTO.getUserStatus() == UserStatus2.ATTENDING;
            // ATTENDING shows the attending label. Every other status, including null, shows the
            // attend label.
            String attendingText = eventDetailsDTO.getUserStatus() == UserStatus2.ATTENDING ? ResourceUtils.getString(R.string.lbl_attending) : ResourceUtils.getString(R.string.lbl_attend);
            String formatDateRange = formatDateRange(eventDetailsDTO);
            String formatDateTimeRange = formatDateTimeRange(eventDetailsDTO);
            String formatStartDate = formatStartDate(eventDetailsDTO);
            String createdByName = createdByName(eventDetailsDTO);
            Person userDTO = eventDetailsDTO.getCreatedBy();
            boolean seeAllVisible = eventDetailsDTO.getUsersCount() > 0;
            // Comparing against Boolean.TRUE with areEqual treats a null flag as false.
            boolean confirmAttendance = Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
            UserStatus2 currentStatus = eventDetailsDTO.getUserStatus();
            boolean canEdit = eventDetailsDTO.getCanEdit();
            // Both conditions must hold. A CONFIRMED status with the flag false or null leaves
            // this hidden.
            boolean attendanceConfirmedVisible = eventDetailsDTO.getUserStatus() == UserStatus2.CONFIRMED && Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
            // Positional mapping worth checking when editing: the date range goes to
            // startDateTime, the date-time range to endDateTime, and the start text to
            // happeningNowOrStartDateTime. The last three flags are qrCode, cancelAttendance and
            // eventAlreadyEnded, in that order.
            return new EventDetailsVM(id, fullScreenRequest, pictureList, mapImages, createCarouselVMs, title, description, formatPrice, onlineUrl, onlineUrlVisible, isInterested, isInterestedInEvent, interestedCheckmarkVisible, attendingCheckmarkVisible, attendingText, formatUsersCount, formatCommentsCount, formatDateRange, formatDateTimeRange, formatStartDate, createdByName, userDTO, true, seeAllVisible, confirmAttendance, currentStatus, canEdit, attendanceConfirmedVisible, isAttendingOrAttended(eventDetailsDTO), isAttendingEvent(eventDetailsDTO), isAttended(eventDetailsDTO));
        }

        /**
         * Formats the count with the shared number format, then inserts the result into the
         * comments-number string resource as its format argument.
         */
        public final String formatCommentsCount(int commentsCount) {
            String format = ArabicHelper.INSTANCE.getNumberFormat().format((long) commentsCount);
            Intrinsics.checkNotNullExpressionValue(format, "ArabicHelper.numberFormat.format(commentsCount)");
            return ResourceUtils.getString(R.string.lbl_comments_number, format);
        }

        /**
         * Parses both dates with the pattern yyyyMMdd and reformats them with the date pattern
         * held in the resources. The time goes from HH:mm:ss to hh:mm a, so "14:30:00" becomes
         * "02:30 PM".
         */
        public final String formatDateRange(EventDetailsDto eventDetailsDTO) {
            TimeHelper dateFormatter = TimeHelper.INSTANCE;
            String fromDate = TimeHelper.formatDateStringDefault(dateFormatter, eventDetailsDTO.getValidFrom(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, (Object) null);
            String toDate = TimeHelper.formatDateStringDefault(dateFormatter, eventDetailsDTO.getValidTo(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, (Object) null);
            String startTime = dateFormatter.formatTimeString(eventDetailsDTO.getStartTime(), "HH:mm:ss", "hh:mm a", false);
            // On a single-day event only the date is returned, and the start time is left out.
            if (Intrinsics.areEqual(fromDate, toDate)) {
                return fromDate;
            }
            // For events spanning several days, the result is the start date, a hyphen, then the
            // start time.
            return fromDate + " - " + startTime;
        }

        /**
         * Uses the same parsing and output formats as formatDateRange, and also formats the end
         * time.
         */
        public final String formatDateTimeRange(EventDetailsDto eventDetailsDTO) {
            TimeHelper dateFormatter = TimeHelper.INSTANCE;
            String fromDate = TimeHelper.formatDateStringDefault(dateFormatter, eventDetailsDTO.getValidFrom(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, (Object) null);
            String toDate = TimeHelper.formatDateStringDefault(dateFormatter, eventDetailsDTO.getValidTo(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, (Object) null);
            String startTime = dateFormatter.formatTimeString(eventDetailsDTO.getStartTime(), "HH:mm:ss", "hh:mm a", false);
            String endTime = dateFormatter.formatTimeString(eventDetailsDTO.getEndTime(), "HH:mm:ss", "hh:mm a", false);
            // On a single-day event the result is a time span, for example "02:30 PM - 05:00 PM".
            if (Intrinsics.areEqual(fromDate, toDate)) {
                return startTime + " - " + endTime;
            }
            // For events spanning several days, the result is the end date, a hyphen, then the end
            // time.
            return toDate + " - " + endTime;
        }

        /**
         * Joins the start date and start time with a space and parses them as one yyyyMMdd
         * HH:mm:ss value. The result is compared against the current clock in epoch milliseconds.
         */
        public final String formatStartDate(EventDetailsDto eventDetailsDTO) {
            TimeHelper dateFormatter = TimeHelper.INSTANCE;
            // Only the start is compared, so any moment after it gives the happening-now label.
            // Before the start, the formatted start date is returned.
            if (System.currentTimeMillis() > dateFormatter.parseDateTimeToEpochMillisUtc(eventDetailsDTO.getValidFrom() + " " + eventDetailsDTO.getStartTime(), "yyyyMMdd HH:mm:ss")) {
                return ResourceUtils.getString(R.string.lbl_happening_now);
            }
            return TimeHelper.formatDateStringDefault(dateFormatter, eventDetailsDTO.getValidFrom(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, (Object) null);
        }

        /**
         * Requires a non-null creator, because getCreatedBy is dereferenced directly.
         */
        public final String createdByName(EventDetailsDto eventDetailsDTO) {
            String name = eventDetailsDTO.getCreatedBy().getName();
            String lastName = eventDetailsDTO.getCreatedBy().getLastName();
            // A missing first or last name becomes empty before joining, and trim removes the
            // leftover space. A first name alone therefore has no trailing space, and two missing
            // names give an empty string.
            return ((name == null ? "" : name) + " " + (lastName == null ? "" : lastName)).trim();
        }

        /**
         * Builds one carousel entry per element, or returns an empty list for a null input.
         */
        public final List<CarouselVm> createCarouselVMs(List<? extends ContentDTO> list) {
            List<CarouselVm> carouselVMs = null;
            if (list != null) {
                // collectionSizeOrDefault uses the real size for a Collection and 10 for any other
                // Iterable, which only affects the initial capacity.
                List<CarouselVm> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<? extends ContentDTO> iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    // The element itself is unused. Only its position feeds the entry.
                    iterator.next();
                    int nextIndex = index + 1;
                    // the index has overflowed
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // Three pictures give ids "0", "1" and "2", and only "0" is marked as
                    // selected.
                    items.add(new CarouselVm(String.valueOf(index), index == 0));
                    index = nextIndex;
                }
                carouselVMs = items;
            }
            if (carouselVMs == null) {
                return CollectionsKt.emptyList();
            }
            return carouselVMs;
        }

        /**
         * Formats the count with the shared number format, then left-pads it to two characters.
         */
        public final String formatUsersCount(long usersCount) {
            ArabicHelper arabicHelper = ArabicHelper.INSTANCE;
            String format = arabicHelper.getNumberFormat().format(usersCount);
            Intrinsics.checkNotNullExpressionValue(format, "ArabicHelper.numberFormat.format(usersCount)");
            // The pad character is the first character that the same format produces for zero, so
            // padding matches the digits in the output. 7 becomes "07" when zero formats as "0".
            // Values of two or more characters, such as 123, are left as they are.
            return StringsKt.padStart(format, 2, arabicHelper.getNumberFormat().format(0).charAt(0));
        }

        /**
         * A price is shown only when the price, the currency and the currency code are all
         * present. Otherwise the free label is returned.
         */
        public final String formatPrice(EventDetailsDto eventDetailsDTO) {
            CurrencyDTO currency;
            String code;
            if (!(eventDetailsDTO.getPrice() == null || (currency = eventDetailsDTO.getCurrency()) == null || currency.getCode() == null)) {
                CurrencyFormatter currencyFormatter = new CurrencyFormatter(eventDetailsDTO.getCurrency().getZeroDecimals());
                StringBuilder sb = new StringBuilder();
                String currencyCode = eventDetailsDTO.getCurrency().getCode();
                if (currencyCode == null) {
                    code = null;
                } else {
                    // Locale.ROOT makes the uppercase result independent of the device locale.
                    // "usd" becomes "USD" everywhere.
                    String upperCase = currencyCode.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    code = upperCase;
                }
                sb.append(code);
                sb.append(' ');
                // The result is the code, a space, then the price text run through a
                // CurrencyFormatter. That formatter is configured from the currency's
                // zero-decimals setting.
                sb.append(currencyFormatter.format(eventDetailsDTO.getPrice().toString()));
                return sb.toString();
            }
            return ResourceUtils.getString(R.string.lbl_free);
        }

        /**
         * A null status counts like INTERESTED. Either way, the confirm-attendance flag must be
         * true.
         */
        public final boolean isInterested(EventDetailsDto eventDetailsDTO) {
            return (eventDetailsDTO.getUserStatus() == UserStatus2.INTERESTED || eventDetailsDTO.getUserStatus() == null) && Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
        }

        /**
         * Runs the same test as isInterested. The factory stores its result in
         * attendingEventVisible.
         */
        public final boolean isInterestedInEvent(EventDetailsDto eventDetailsDTO) {
            return (eventDetailsDTO.getUserStatus() == UserStatus2.INTERESTED || eventDetailsDTO.getUserStatus() == null) && Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
        }

        /**
         * The factory stores this result in cancelAttendanceVisible.
         */
        public final boolean isAttendingEvent(EventDetailsDto eventDetailsDTO) {
            return eventDetailsDTO.getUserStatus() == UserStatus2.ATTENDING && Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
        }

        /**
         * The factory stores this result in eventAlreadyEndedVisible.
         */
        public final boolean isAttended(EventDetailsDto eventDetailsDTO) {
            return eventDetailsDTO.getUserStatus() == UserStatus2.ATTENDED && Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
        }

        /**
         * True for ATTENDING or ATTENDED with the flag set. The factory stores this in
         * qrCodeVisible.
         */
        public final boolean isAttendingOrAttended(EventDetailsDto eventDetailsDTO) {
            return (eventDetailsDTO.getUserStatus() == UserStatus2.ATTENDING || eventDetailsDTO.getUserStatus() == UserStatus2.ATTENDED) && Intrinsics.areEqual(eventDetailsDTO.getConfirmAttendOnGarvenex(), Boolean.TRUE);
        }

        /**
         * Returns null for a missing picture, so the model's eventProfilePicture may be null.
         */
        public final ImageRequest toFullScreenRequest(ContentDTO contentDTO) {
            if (contentDTO == null) {
                return null;
            }
            ImageRequest.Companion companion = ImageRequest.Companion;
            int width = contentDTO.getWidth();
            int height = contentDTO.getHeight();
            String url = contentDTO.getUrl();
            float aspectRatio = contentDTO.getAspectRatio();
            String contentType = contentDTO.getContentType();
            // A null content type throws here with this message. The URL, by contrast, is passed
            // on unchecked.
            Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
            return companion.buildFullScreenRequest(width, height, url, aspectRatio, contentType);
        }

        /**
         * Builds display items from the pictures. When a primary picture is given, the primary one
         * comes first. A null list gives an empty list, and a null primary leaves both order and
         * flags untouched.
         */
        public final List<ImageItem> mapImages(List<? extends ContentDTO> list, ContentDTO contentDTO) {
            if (contentDTO != null) {
                if (list == null) {
                    list = null;
                } else {
                    Collection markedPictures = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (ContentDTO picture : list) {
                        // Overwrites every picture's primary flag, matching by id equality. This
                        // changes the caller's objects, and more than one picture can end up
                        // primary if ids repeat.
                        picture.setPrimary(Intrinsics.areEqual(picture.getId(), contentDTO.getId()));
                        markedPictures.add(picture);
                    }
                    // sortedWith is given a comparator, and the result of that call replaces the list.
                    list = CollectionsKt.sortedWith(markedPictures, new PrimaryFirstComparator());
                }
            }
            // Reached with a null list either when no pictures were given, or when a primary was
            // given but the list was null.
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            // Each item wraps a picture request built with the picture's original dimensions. With
            // pictures A, B and C and a primary id equal to B's, the order becomes B, A, C,
            // because the sort is stable.
            ArrayList<ImageItem> images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ContentDTO picture : list) {
                images.add(ImageItem.Companion.newInstance(toPictureModel(picture)));
            }
            return images;
        }

        /**
         * Both the URL and the content type must be non-null. Either missing value throws with the
         * quoted message.
         */
        public final ImageRequest toPictureModel(ContentDTO contentDTO) {
            int width = contentDTO.getWidth();
            int height = contentDTO.getHeight();
            String url = contentDTO.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "picture.url");
            float aspectRatio = contentDTO.getAspectRatio();
            String contentType = contentDTO.getContentType();
            Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
            return new ImageRequest(width, height, url, aspectRatio, contentType);
        }
    }
}
