/*
 * Immutable display row for one job application history entry, built from history DTOs by the
 * companion. Conversion joins the user's normalized first and last name, formats the creation time
 * with a pattern from string resources, combines the job title with the application status, and
 * picks an icon by history type and status. equals, hashCode, toString and the copy pair follow
 * the Kotlin data class pattern over all nine fields, and getId returns jobActivityId. Five
 * strings are required non-null, while noteContent, jobAndStatus and jobLocation may be null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class NoteItem extends BaseModel implements Identifiable {
    public final String jobActivityId;
    public final NoteType historyType;
    public final String actionByTitle;
    public final String actionById;
    public final String timeDate;
    public final String noteContent;
    public final String jobAndStatus;
    public final String jobLocation;
    /**
     * Drawable resource ID chosen by getIconResource.
     */
    public final int itemImage;
    /**
     * Shared companion instance through which fromHistoryDtos and getIconResource are reached.
     */
    public static final NoteItem.Companion companion = new NoteItem.Companion((DefaultConstructorMarker)null);

    public final NoteType getHistoryType() {
        return this.historyType;
    }

    public final String getActionByTitle() {
        return this.actionByTitle;
    }

    public final String getActionById() {
        return this.actionById;
    }

    public final String getTimeDate() {
        return this.timeDate;
    }

    public final String getNoteContent() {
        return this.noteContent;
    }

    public final String getJobAndStatus() {
        return this.jobAndStatus;
    }

    public final String getJobLocation() {
        return this.jobLocation;
    }

    public final int getItemImage() {
        return this.itemImage;
    }

    @Override
    public String getId() {
        return this.jobActivityId;
    }

    /**
     * Applies the same non-null checks as the constructor; the parameter nodeContent becomes
     * noteContent.
     */
    public final NoteItem copy(String id, NoteType historyType, String actionByTitle, String actionById, String timeDate, String nodeContent, String jobAndStatus, String jobLocation, int itemImage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(actionByTitle, "actionByTitle");
        Intrinsics.checkNotNullParameter(actionById, "actionById");
        Intrinsics.checkNotNullParameter(timeDate, "timeDate");
        return new NoteItem(id, historyType, actionByTitle, actionById, timeDate, nodeContent, jobAndStatus, jobLocation, itemImage);
    }

    /**
     * Each set bit in mask keeps the item's current value for one parameter, with bits 1, 2, 4
     * through 256 matching the nine parameters in order. For example, mask 33 (1 + 32) keeps the
     * item's id and noteContent and takes the other seven from the arguments.
     */
    public static NoteItem copy$default(NoteItem item, String id, NoteType historyType, String actionByTitle, String actionById, String timeDate, String noteContent, String jobAndStatus, String jobLocation, int itemImage, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = item.getId();
        }

        if ((mask & 2) != 0) {
            historyType = item.historyType;
        }

        if ((mask & 4) != 0) {
            actionByTitle = item.actionByTitle;
        }

        if ((mask & 8) != 0) {
            actionById = item.actionById;
        }

        if ((mask & 16) != 0) {
            timeDate = item.timeDate;
        }

        if ((mask & 32) != 0) {
            noteContent = item.noteContent;
        }

        if ((mask & 64) != 0) {
            jobAndStatus = item.jobAndStatus;
        }

        if ((mask & 128) != 0) {
            jobLocation = item.jobLocation;
        }

        if ((mask & 256) != 0) {
            itemImage = item.itemImage;
        }

        return item.copy(id, historyType, actionByTitle, actionById, timeDate, noteContent, jobAndStatus, jobLocation, itemImage);
    }

    @Override
    public String toString() {
        return "JobApplicationHistoryItemVM(id=" + this.getId() + ", historyType=" + this.historyType + ", actionByTitle=" + this.actionByTitle + ", actionById=" + this.actionById + ", timeDate=" + this.timeDate + ", noteContent=" + this.noteContent + ", jobAndStatus=" + this.jobAndStatus + ", jobLocation=" + this.jobLocation + ", itemImage=" + this.itemImage + ")";
    }

    @Override
    public int hashCode() {
        // Hashes every field in declaration order with the multiplier 31, counting a null field as
        // 0, so items that are equal hash alike.
        int result = this.getId().hashCode();
        result = result * 31 + this.historyType.hashCode();
        result = result * 31 + this.actionByTitle.hashCode();
        result = result * 31 + this.actionById.hashCode();
        result = result * 31 + this.timeDate.hashCode();
        result = result * 31 + (this.noteContent == null ? 0 : this.noteContent.hashCode());
        result = result * 31 + (this.jobAndStatus == null ? 0 : this.jobAndStatus.hashCode());
        result = result * 31 + (this.jobLocation == null ? 0 : this.jobLocation.hashCode());
        result = result * 31 + this.itemImage;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NoteItem)) {
                return false;
            } else {
                NoteItem item = (NoteItem)other;
                if (!Intrinsics.areEqual(this.getId(), item.getId())) {
                    return false;
                } else if (this.historyType != item.historyType) {
                    return false;
                } else if (!Intrinsics.areEqual(this.actionByTitle, item.actionByTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.actionById, item.actionById)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.timeDate, item.timeDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.noteContent, item.noteContent)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.jobAndStatus, item.jobAndStatus)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.jobLocation, item.jobLocation)) {
                    return false;
                } else {
                    return this.itemImage == item.itemImage;
                }
            }
        } else {
            return true;
        }
    }

    public NoteItem(String id, NoteType historyType, String actionByTitle, String actionById, String timeDate, String noteContent, String jobAndStatus, String jobLocation, int itemImage) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(actionByTitle, "actionByTitle");
        Intrinsics.checkNotNullParameter(actionById, "actionById");
        Intrinsics.checkNotNullParameter(timeDate, "timeDate");
        this.jobActivityId = id;
        this.historyType = historyType;
        this.actionByTitle = actionByTitle;
        this.actionById = actionById;
        this.timeDate = timeDate;
        this.noteContent = noteContent;
        this.jobAndStatus = jobAndStatus;
        this.jobLocation = jobLocation;
        this.itemImage = itemImage;
    }

    public static final class Companion {
        public final List<NoteItem> fromHistoryDtos(List<ApplicationHistoryDto> applicationHistoryDTOs) {
            Intrinsics.checkNotNullParameter(applicationHistoryDTOs, "applicationHistoryDTOs");
            // Presizes the list to the input's size.
            int capacity = CollectionsKt.collectionSizeOrDefault(applicationHistoryDTOs, 10);
            ArrayList<NoteItem> destination = new ArrayList<>(capacity);

            for (ApplicationHistoryDto it : applicationHistoryDTOs) {
                String id = it.getId();
                NoteType historyType = it.getHistoryType();
                // A null user name, last name or user id throws NullPointerException here and
                // stops the whole conversion, not just this entry.
                String name = it.getUser().getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.user.name");
                String firstName = StringUtils.normalize(name);
                String lastName = it.getUser().getLastName();
                Intrinsics.checkNotNullExpressionValue(lastName, "it.user.lastName");
                // The first and last names are each normalized and then joined with one space.
                String actionByTitle = firstName + " " + StringUtils.normalize(lastName);
                String actionById = it.getUser().getId();
                Intrinsics.checkNotNullExpressionValue(actionById, "it.user.id");
                TimeHelper timeHelper = TimeHelper.INSTANCE;
                long createdAt = it.getCreatedAt();
                String dateFormat = GarveNexApplication.getInstance().getString(R.string.bp_admin_datetime_format);
                Intrinsics.checkNotNullExpressionValue(dateFormat, "getInstance().getString(\u2026bp_admin_datetime_format)");
                // Mask 4 selects the default for the third argument, which is passed here as null.
                String timeDate = TimeHelper.formatDateAndTimeDefault(timeHelper, createdAt, dateFormat, (String)null, 4, (Object)null);
                String nodeContent = it.getNotes();
                // Normalized job title, a spaced hyphen, then the status in its string form.
                String jobAndStatus = StringUtils.normalize(it.getJob().getTitle()) + " - " + it.getApplication().getStatus();
                String jobLocation = StringUtils.normalize(it.getLocation().getNickname());
                int itemImage = NoteItem.companion.getIconResource(it.getHistoryType(), it.getApplication().getStatus());
                destination.add(new NoteItem(id, historyType, actionByTitle, actionById, timeDate, nodeContent, jobAndStatus, jobLocation, itemImage));
            }

            return destination;
        }

        /**
         * VIEW and NOTES ignore the status. STATUS maps HIRED and REJECTED to their own icons and
         * anything else, including null, to pending. historyType must be non-null, since a switch
         * on null throws NullPointerException, and a constant with no case throws
         * NoWhenBranchMatchedException.
         */
        public final int getIconResource(NoteType historyType, ApplicantStatus status) {
            switch(historyType) {
                case VIEW:
                    return R.drawable.ic_history_viewed;
                case STATUS:
                    // No status shows the pending icon
                    if (status == null) {
                        return R.drawable.ic_history_pending;
                    }
                    switch(status) {
                        case HIRED:
                            return R.drawable.ic_history_hired;
                        case REJECTED:
                            return R.drawable.ic_history_not_selected;
                        default:
                            return R.drawable.ic_history_pending;
                    }
                case NOTES:
                    return R.drawable.ic_history_note;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public Companion() {
        }

        /**
         * Used by the static field initializer; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
