/*
 * Parcelable view state for one queue line: line and location ids, heading, header colour,
 * participants, priority, total count, display flags and paging state. Factory.fromCarouselDto
 * builds it from a QueueCarouselsDTO: it formats the heading, picks the colour by priority, and
 * shows mass operations only at the current location when every applicant is waiting.
 * writeToParcel and CREATOR must keep the same field order. equals, hashCode, toString and the
 * mask-based copy and constructor cover the thirteen constructor fields but not isLoading.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QueueListVm extends ContentItem2 implements Parcelable, Identifiable {
    public static final Factory Companion = new Factory(null);
    /**
     * Rebuilds instances from a parcel; the read order must mirror writeToParcel exactly, or every
     * later field is read from the wrong position.
     */
    public static final Parcelable.Creator<QueueListVm> CREATOR;

    public final String id;
    public final String locationId;
    public final String heading;
    /**
     * Colour value from ResourceUtils.getColor; the factory passes azure or mango.
     */
    public final int headerColor;
    public final List<QueueParticipant> queueParticipantsVMS;
    public final String priority;
    /**
     * Taken from the DTO's totalCount, independent of the size of queueParticipantsVMS.
     */
    public final int count;
    public final boolean isVisibleMassOperation;
    public final boolean isVisibleReload;
    public final boolean isReloadAnimationRequired;
    public final boolean isScrollToBeginningRequired;
    /**
     * Defaults to true in the mask constructor; the factory sets it from the DTO.
     */
    public boolean noMoreData;
    /**
     * Defaults to 1 in the mask constructor; the factory sets it from the DTO.
     */
    public int nextPage;
    /** A next page of this line's applicants is being fetched (screen state; not parcelled, not in equality). */
    public boolean isLoading;

    static {
        final class QueueListVmCreator implements Parcelable.Creator<QueueListVm> {
            @Override
            public final QueueListVm createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                String locationId = parcel.readString();
                String heading = parcel.readString();
                int headerColor = parcel.readInt();
                // Participants were written as a count followed by that many records, so exactly
                // that many are read with QueueParticipant.CREATOR.
                int participantCount = parcel.readInt();
                ArrayList<QueueParticipant> participants = new ArrayList<>(participantCount);
                for (int i = 0; i != participantCount; i++) {
                    participants.add(QueueParticipant.CREATOR.createFromParcel(parcel));
                }
                String priority = parcel.readString();
                int count = parcel.readInt();
                // Booleans travel as ints; any non-zero value reads as true.
                boolean isVisibleMassOperation = parcel.readInt() != 0;
                boolean isVisibleReload = parcel.readInt() != 0;
                boolean isReloadAnimationRequired = parcel.readInt() != 0;
                boolean isScrollToBeginningRequired = parcel.readInt() != 0;
                boolean noMoreData = parcel.readInt() != 0;
                int nextPage = parcel.readInt();
                // isLoading is not in the parcel, so a restored instance always starts with
                // isLoading false.
                return new QueueListVm(id, locationId, heading, headerColor, participants, priority, count, isVisibleMassOperation, isVisibleReload, isReloadAnimationRequired, isScrollToBeginningRequired, noMoreData, nextPage);
            }

            @Override
            public final QueueListVm[] newArray(int size) {
                return new QueueListVm[size];
            }
        }
        CREATOR = new QueueListVmCreator();
    }

    /**
     * Kotlin null checks throw on a null id, locationId, heading, participant list or priority;
     * numeric and boolean fields accept any value.
     */
    public QueueListVm(String id, String locationId, String heading, int headerColor, List<QueueParticipant> queueParticipantsVMS, String priority, int count, boolean isVisibleMassOperation, boolean isVisibleReload, boolean isReloadAnimationRequired, boolean isScrollToBeginningRequired, boolean noMoreData, int nextPage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(queueParticipantsVMS, "queueParticipantsVMS");
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.id = id;
        this.locationId = locationId;
        this.heading = heading;
        this.headerColor = headerColor;
        this.queueParticipantsVMS = queueParticipantsVMS;
        this.priority = priority;
        this.count = count;
        this.isVisibleMassOperation = isVisibleMassOperation;
        this.isVisibleReload = isVisibleReload;
        this.isReloadAnimationRequired = isReloadAnimationRequired;
        this.isScrollToBeginningRequired = isScrollToBeginningRequired;
        this.noMoreData = noMoreData;
        this.nextPage = nextPage;
    }

    // Arguments whose bit is set in mask take their default value
    public QueueListVm(String id, String locationId, String heading, int headerColor, List queueParticipantsVMS, String priority, int count, boolean isVisibleMassOperation, boolean isVisibleReload, boolean isReloadAnimationRequired, boolean isScrollToBeginningRequired, boolean noMoreData, int nextPage, int mask, DefaultConstructorMarker marker) {
        // Only mask bits 0x100 to 0x1000 are honoured. Reload, reload-animation and scroll flags
        // default to false, noMoreData to true and nextPage to 1, and the first eight arguments
        // pass through unchanged. Example: mask 1792 (0x100 + 0x200 + 0x400) clears the three
        // flags but keeps the given noMoreData and nextPage.
        this(id, locationId, heading, headerColor, queueParticipantsVMS, priority, count, isVisibleMassOperation, (mask & 0x100) != 0 ? false : isVisibleReload, (mask & 0x200) != 0 ? false : isReloadAnimationRequired, (mask & 0x400) != 0 ? false : isScrollToBeginningRequired, (mask & 0x800) != 0 ? true : noMoreData, (mask & 0x1000) != 0 ? 1 : nextPage);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getLocationId() {
        return this.locationId;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final int getHeaderColor() {
        return this.headerColor;
    }

    public final List<QueueParticipant> getQueueParticipantsVMS() {
        return this.queueParticipantsVMS;
    }

    public final String getLinePriority() {
        return this.priority;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isVisibleMassOperation() {
        return this.isVisibleMassOperation;
    }

    public final boolean isVisibleReload() {
        return this.isVisibleReload;
    }

    public final boolean isReloadAnimationRequired() {
        return this.isReloadAnimationRequired;
    }

    public final boolean isScrollToBeginningRequired() {
        return this.isScrollToBeginningRequired;
    }

    public final boolean getNoMoreData() {
        return this.noMoreData;
    }

    /**
     * isLoading is outside equals and hashCode, so two instances that differ only in this flag
     * compare equal.
     */
    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Defines the parcel layout CREATOR reads: three strings, the colour, the participant count
     * and records, priority, count, five booleans as 0 or 1, then nextPage. A new field must go in
     * the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.locationId);
        out.writeString(this.heading);
        out.writeInt(this.headerColor);
        List<QueueParticipant> list = this.queueParticipantsVMS;
        out.writeInt(list.size());
        for (QueueParticipant queueParticipant : list) {
            queueParticipant.writeToParcel(out, flags);
        }
        out.writeString(this.priority);
        out.writeInt(this.count);
        out.writeInt(this.isVisibleMassOperation ? 1 : 0);
        out.writeInt(this.isVisibleReload ? 1 : 0);
        out.writeInt(this.isReloadAnimationRequired ? 1 : 0);
        out.writeInt(this.isScrollToBeginningRequired ? 1 : 0);
        out.writeInt(this.noMoreData ? 1 : 0);
        out.writeInt(this.nextPage);
    }

    /**
     * Builds a fresh instance; isLoading is not carried over, so the copy starts with it false.
     */
    public final QueueListVm copy(String id, String locationId, String heading, int headerColor, List<QueueParticipant> queueParticipantsVMS, String priority, int count, boolean isVisibleMassOperation, boolean isVisibleReload, boolean isReloadAnimationRequired, boolean isScrollToBeginningRequired, boolean noMoreData, int nextPage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(queueParticipantsVMS, "queueParticipantsVMS");
        Intrinsics.checkNotNullParameter(priority, "priority");
        return new QueueListVm(id, locationId, heading, headerColor, queueParticipantsVMS, priority, count, isVisibleMassOperation, isVisibleReload, isReloadAnimationRequired, isScrollToBeginningRequired, noMoreData, nextPage);
    }

    /**
     * Each mask bit, from 1 for id through 4096 for nextPage in constructor order, keeps the
     * receiver's value instead of the argument. Example: mask 4095 keeps every field except
     * nextPage, which takes the nextPage argument.
     */
    public static QueueListVm copyWithDefaults(QueueListVm queueListVm, String id, String locationId, String heading, int headerColor, List queueParticipantsVMS, String priority, int count, boolean isVisibleMassOperation, boolean isVisibleReload, boolean isReloadAnimationRequired, boolean isScrollToBeginningRequired, boolean noMoreData, int nextPage, int mask, Object marker) {
        return queueListVm.copy((mask & 1) != 0 ? queueListVm.getId() : id, (mask & 2) != 0 ? queueListVm.locationId : locationId, (mask & 4) != 0 ? queueListVm.heading : heading, (mask & 8) != 0 ? queueListVm.headerColor : headerColor, (mask & 16) != 0 ? queueListVm.queueParticipantsVMS : queueParticipantsVMS, (mask & 32) != 0 ? queueListVm.priority : priority, (mask & 64) != 0 ? queueListVm.count : count, (mask & 128) != 0 ? queueListVm.isVisibleMassOperation : isVisibleMassOperation, (mask & 256) != 0 ? queueListVm.isVisibleReload : isVisibleReload, (mask & 512) != 0 ? queueListVm.isReloadAnimationRequired : isReloadAnimationRequired, (mask & 1024) != 0 ? queueListVm.isScrollToBeginningRequired : isScrollToBeginningRequired, (mask & 2048) != 0 ? queueListVm.noMoreData : noMoreData, (mask & 4096) != 0 ? queueListVm.nextPage : nextPage);
    }

    /**
     * Compares all thirteen constructor fields, the participant list through its own equals;
     * isLoading is ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueListVm)) {
            return false;
        }
        QueueListVm queueListVm = (QueueListVm) other;
        return Intrinsics.areEqual(getId(), queueListVm.getId()) && Intrinsics.areEqual(this.locationId, queueListVm.locationId) && Intrinsics.areEqual(this.heading, queueListVm.heading) && this.headerColor == queueListVm.headerColor && Intrinsics.areEqual(this.queueParticipantsVMS, queueListVm.queueParticipantsVMS) && Intrinsics.areEqual(this.priority, queueListVm.priority) && this.count == queueListVm.count && this.isVisibleMassOperation == queueListVm.isVisibleMassOperation && this.isVisibleReload == queueListVm.isVisibleReload && this.isReloadAnimationRequired == queueListVm.isReloadAnimationRequired && this.isScrollToBeginningRequired == queueListVm.isScrollToBeginningRequired && this.noMoreData == queueListVm.noMoreData && this.nextPage == queueListVm.nextPage;
    }

    /**
     * Combines the same thirteen fields as equals with multiplier 31, booleans counting as 1 or 0,
     * so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((((((getId().hashCode() * 31) + this.locationId.hashCode()) * 31) + this.heading.hashCode()) * 31) + this.headerColor) * 31) + this.queueParticipantsVMS.hashCode()) * 31) + this.priority.hashCode()) * 31) + this.count) * 31;
        int massOperationHash = this.isVisibleMassOperation ? 1 : 0;
        int result = (hashCode + massOperationHash) * 31;
        int reloadHash = this.isVisibleReload ? 1 : 0;
        result = (result + reloadHash) * 31;
        int reloadAnimationHash = this.isReloadAnimationRequired ? 1 : 0;
        result = (result + reloadAnimationHash) * 31;
        int scrollToBeginningHash = this.isScrollToBeginningRequired ? 1 : 0;
        result = (result + scrollToBeginningHash) * 31;
        int noMoreDataHash = this.noMoreData ? 1 : 0;
        return ((result + noMoreDataHash) * 31) + this.nextPage;
    }

    /**
     * Lists every constructor field; isLoading is left out.
     */
    @Override
    public String toString() {
        String id = getId();
        String locationId = this.locationId;
        String heading = this.heading;
        int headerColor = this.headerColor;
        List<QueueParticipant> list = this.queueParticipantsVMS;
        String priority = this.priority;
        int count = this.count;
        boolean isVisibleMassOperation = this.isVisibleMassOperation;
        boolean isVisibleReload = this.isVisibleReload;
        boolean isReloadAnimationRequired = this.isReloadAnimationRequired;
        boolean isScrollToBeginningRequired = this.isScrollToBeginningRequired;
        boolean noMoreData = this.noMoreData;
        int nextPage = this.nextPage;
        return "QueueListVM(id=" + id + ", locationId=" + locationId + ", heading=" + heading + ", headerColor=" + headerColor + ", queueParticipantsVMS=" + list + ", priority=" + priority + ", count=" + count + ", isVisibleMassOperation=" + isVisibleMassOperation + ", isVisibleReload=" + isVisibleReload + ", isReloadAnimationRequired=" + isReloadAnimationRequired + ", isScrollToBeginningRequired=" + isScrollToBeginningRequired + ", noMoreData=" + noMoreData + ", nextPage=" + nextPage + ")";
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps each DTO through fromCarouselDto, keeping input order, with the input size as
         * initial capacity; empty input gives an empty list.
         */
        public final List<QueueListVm> fromCarouselDtos(List<QueueCarouselsDTO> queueCarouselsDTOs, boolean hideLocationName, String currentLocationId) {
            Intrinsics.checkNotNullParameter(queueCarouselsDTOs, "queueCarouselsDTOs");
            ArrayList<QueueListVm> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(queueCarouselsDTOs, 10));
            for (QueueCarouselsDTO queueCarouselsDTO : queueCarouselsDTOs) {
                arrayList.add(QueueListVm.Companion.fromCarouselDto(queueCarouselsDTO, hideLocationName, currentLocationId));
            }
            return arrayList;
        }

        public final QueueListVm fromCarouselDto(QueueCarouselsDTO queueCarouselsDTO, boolean hideLocationName, String currentLocationId) {
            String prefix;
            String id = queueCarouselsDTO.getLine().getId();
            String locationId = queueCarouselsDTO.getLocation().getId();
            // With hideLocationName there is no prefix; otherwise the heading starts with the
            // location nickname followed by " - ".
            if (hideLocationName) {
                prefix = "";
            } else {
                StringBuilder append = new StringBuilder().append(StringUtils.toDisplayText(queueCarouselsDTO.getLocation().getNickname()));
                prefix = append.append(" - ").toString();
            }
            // Example: nickname "North", title "Triage", total 12 and hideLocationName false give
            // "North - Triage (12)", the count being formatted through ArabicDigits' number
            // format.
            String heading = prefix + StringUtils.toDisplayText(queueCarouselsDTO.getLine().getTitle()) + " (" + ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(queueCarouselsDTO.getTotalCount())) + ')';
            // VIP_PAID lines get azure; any other priority value gets mango.
            int headerColor = ResourceUtils.getColor(Intrinsics.areEqual(queueCarouselsDTO.getLine().getPriority(), Priority.VIP_PAID.getPriority()) ? R.color.azure : R.color.mango);
            List<QueueParticipant> participants = QueueParticipant.Companion.fromQueueApplicants$default(QueueParticipant.Companion, queueCarouselsDTO.getApplicants(), currentLocationId, false, queueCarouselsDTO.getTotalCount(), 4, null);
            String priority = queueCarouselsDTO.getLine().getPriority();
            int totalCount = queueCarouselsDTO.getTotalCount();
            boolean isVisibleMassOperation = false;
            // Mass operations are considered only for the line at the current location; any other
            // location leaves the flag false.
            if (Intrinsics.areEqual(currentLocationId, queueCarouselsDTO.getLocation().getId())) {
                Iterator<QueueApplicant> it = queueCarouselsDTO.getApplicants().iterator();
                int firstNotWaiting = 0;
                // firstNotWaiting ends as the index of the first applicant whose status is not
                // WAITING, or -1 if there is none. Example: statuses WAITING, WAITING, then
                // another status give 2 and hide mass operations; an empty applicant list gives -1
                // and shows them.
                while (true) {
                    if (!it.hasNext()) {
                        firstNotWaiting = -1;
                        break;
                    } else if (!Intrinsics.areEqual(it.next().getStatus(), QueueStatus.WAITING.getStatus())) {
                        break;
                    } else {
                        firstNotWaiting++;
                    }
                }
                // mass operations only when every applicant is still waiting
                isVisibleMassOperation = firstNotWaiting == -1;
            }
            // Mask 1792 defaults only the reload, reload-animation and scroll flags to false;
            // noMoreData and nextPage come from the DTO instead of the defaults.
            return new QueueListVm(id, locationId, heading, headerColor, participants, priority, totalCount, isVisibleMassOperation, false, false, false, queueCarouselsDTO.getNoMoreData(), queueCarouselsDTO.getNextPage(), 1792, null);
        }
    }
}
