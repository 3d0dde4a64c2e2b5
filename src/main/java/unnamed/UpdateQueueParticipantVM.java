/*
 * Immutable value for a participant's queue update: application, user, line and branch ids,
 * free-text input, the chosen option and its group, party size and queue time. equals, hashCode
 * and toString cover all nine fields. The companion's toRequest turns it into an AddLineUserDTO
 * and nests the option and its group id in a LineOptionViewDTO.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateQueueParticipantVM {

    /**
     * Stateless; it only hosts toRequest.
     */
    public static final Companion companion = new Companion(null);

    public final String applicationId;

    public final String userId;

    public final String lineId;

    public final String branchId;

    public final String userInputValue;

    public final OptionsVM optionSelected;

    /**
     * Read by toRequest only when optionSelected is non-null; otherwise it is left out of the
     * request.
     */
    public final String lineOptionGroupId;
    /**
     * A primitive, so unlike the optional reference fields it has no null state.
     */
    public final int partySize;

    /**
     * Nullable, and passed through to AddLineUserDTO unchanged.
     */
    public final Long queueDt;

    public UpdateQueueParticipantVM(
            String applicationId,
            String userId,
            String lineId,
            String branchId,
            String userInputValue,
            OptionsVM optionSelected,
            String lineOptionGroupId,
            int partySize,
            Long queueDt
    ) {

        // Only these three are rejected when null. applicationId, userInputValue, optionSelected,
        // lineOptionGroupId and queueDt may be null, and equals, hashCode and toString handle
        // that.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.applicationId = applicationId;
        this.userId = userId;
        this.lineId = lineId;
        this.branchId = branchId;
        this.userInputValue = userInputValue;
        this.optionSelected = optionSelected;
        this.lineOptionGroupId = lineOptionGroupId;
        this.partySize = partySize;
        this.queueDt = queueDt;
    }

    public final String getApplicationId() {

        return this.applicationId;
    }

    public final String getUserId() {

        return this.userId;
    }

    public final String getLineId() {

        return this.lineId;
    }

    public final String getBranchId() {

        return this.branchId;
    }

    public final String getUserInputValue() {

        return this.userInputValue;
    }

    public final OptionsVM getOptionSelected() {

        return this.optionSelected;
    }

    public final String getLineOptionGroupId() {

        return this.lineOptionGroupId;
    }

    public final int getPartySize() {

        return this.partySize;
    }

    public final Long getQueueDt() {

        return this.queueDt;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateQueueParticipantVM)) {
            return false;
        } else {
            UpdateQueueParticipantVM that = (UpdateQueueParticipantVM)other;
            // Fields are compared in declaration order with null-safe areEqual, so two nulls count
            // as equal; partySize is compared as a plain int.
            if (!Intrinsics.areEqual(this.applicationId, that.applicationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lineId, that.lineId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.branchId, that.branchId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userInputValue, that.userInputValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.optionSelected, that.optionSelected)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lineOptionGroupId, that.lineOptionGroupId)) {
                return false;
            } else {
                return this.partySize != that.partySize ? false : Intrinsics.areEqual(this.queueDt, that.queueDt);
            }
        }
    }

    @Override
    public int hashCode() {

        // The hash multiplies by 31 over the same fields that equals compares, with null fields
        // contributing 0. userId, lineId and branchId are dereferenced directly because the
        // constructor rejects null for them.
        int result = this.applicationId != null ? this.applicationId.hashCode() : 0;
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.lineId.hashCode();
        result = result * 31 + this.branchId.hashCode();
        result = result * 31;
        String text = this.userInputValue;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        OptionsVM option = this.optionSelected;
        result = (result + (option != null ? option.hashCode() : 0)) * 31;
        text = this.lineOptionGroupId;
        result = result + (text != null ? text.hashCode() : 0);
        // Example: with everything else equal, partySize 2 and 3 differ by 1 before the final
        // multiply, so the two hashes differ by exactly 31, modulo int overflow.
        result = result * 31 + this.partySize;
        result *= 31;
        Long queueDate = this.queueDt;
        result += queueDate != null ? queueDate.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {

        // Lists every field by name in declaration order; null fields print as null.
        return "UpdateQueueParticipantVM(applicationId="
                + this.applicationId + ", userId="
                + this.userId + ", lineId="
                + this.lineId + ", branchId="
                + this.branchId + ", userInputValue="
                + this.userInputValue + ", optionSelected="
                + this.optionSelected + ", lineOptionGroupId="
                + this.lineOptionGroupId + ", partySize="
                + this.partySize + ", queueDt="
                + this.queueDt + ")";
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Builds AddLineUserDTO from the view model. lineOption stays null when no option is
         * selected.
         */
        public final AddLineUserDTO toRequest(UpdateQueueParticipantVM updateQueueParticipantVM) {

            Intrinsics.checkNotNullParameter(updateQueueParticipantVM, "updateQueueParticipantVM");
            String applicationId = updateQueueParticipantVM.getApplicationId();
            String userId = updateQueueParticipantVM.getUserId();
            String lineId = updateQueueParticipantVM.getLineId();
            String branchId = updateQueueParticipantVM.getBranchId();
            String userInputValue = updateQueueParticipantVM.getUserInputValue();
            // The group id reaches the request only inside this nested object and has no separate
            // argument.
            LineOptionViewDTO lineOption = null;
            OptionsVM option = updateQueueParticipantVM.getOptionSelected();
            if (option != null) {
                String lineOptionGroupId = updateQueueParticipantVM.getLineOptionGroupId();
                String id = option.getId();
                String name = option.getName();
                // The last two arguments are passed as null; only the option's id, its name and
                // the group id are filled.
                lineOption = new LineOptionViewDTO(id, name, lineOptionGroupId, null, null);
            }

            int partySize = updateQueueParticipantVM.getPartySize();
            Long queueDt = updateQueueParticipantVM.getQueueDt();
            // No ETA, nobody counted ahead, no snooze; the regular priority (AddLineUserDTO's defaults).
            return new AddLineUserDTO(applicationId, userId, lineId, branchId, userInputValue, lineOption, partySize, null, 0L, null, queueDt, Priority.REGULAR.getPriority());
        }

        /**
         * Takes a Kotlin default-constructor marker, ignores it and delegates to the no-argument
         * constructor; the static field above calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {

            this();
        }
    }
}
