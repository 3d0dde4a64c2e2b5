/*
 * Turns queue applicants into read-only row models for a queue list and carries those models
 * between Android components as Parcelables. The nested Factory reads a QueueApplicant together
 * with the caller's branchId, bellVisible flag and totalCount. It precomputes every display string
 * and every visibility or enabled flag from the applicant's status, its priority, the branch match
 * and the current time. After that, a view only reads fields. writeToParcel and CREATOR must
 * handle the constructor fields in the same order, and equals, hashCode, copy and toString walk
 * those same fields one by one.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * Immutable display model for one queue applicant. Every label, visibility flag and colour is
 * worked out once in fromQueueApplicant, so the view only binds fields and never reads the
 * QueueApplicant again.
 */
public final class QueueParticipant extends BaseModel implements Parcelable, Identifiable {

    /**
     * The single Factory instance. fromQueueApplicants reaches fromQueueApplicant through it, and
     * getUserDisplayName is reached through it inside actionByLabel.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Reads the fields back in exactly the order writeToParcel writes them. Booleans arrive as
     * ints, where any nonzero value means true. Each nullable boxed value, the phone list and
     * optionSelected is preceded by a presence int, 0 for null and 1 for present. Reordering a
     * read here without the matching write shifts every later field.
     */
    public static final Parcelable.Creator<QueueParticipant> CREATOR = new Parcelable.Creator<QueueParticipant>() {
        @Override
        public QueueParticipant createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String applicantId = parcel.readString();
            String branchId = parcel.readString();
            String participantName = parcel.readString();
            String location = parcel.readString();
            boolean vip = parcel.readInt() != 0;
            String ticketNumber = parcel.readString();
            String optionGroupId = parcel.readString();
            String optionGroupName = parcel.readString();
            String parentAndSubOptionNames = parcel.readString();
            boolean optionGroupVisible = parcel.readInt() != 0;
            String status = parcel.readString();
            boolean showCall = parcel.readInt() != 0;
            String userInput = parcel.readString();
            String userInputValue = parcel.readString();
            boolean userInputVisible = parcel.readInt() != 0;
            String userInputFormat = parcel.readString();
            boolean noShowVisible = parcel.readInt() != 0;
            String noShowAt = parcel.readString();
            String waitingFor = parcel.readString();
            boolean waitingForVisible = parcel.readInt() != 0;
            String servedAt = parcel.readString();
            boolean servedAtVisible = parcel.readInt() != 0;
            String calledAt = parcel.readString();
            boolean calledAtVisible = parcel.readInt() != 0;
            String refundedAt = parcel.readString();
            boolean refundedAtVisible = parcel.readInt() != 0;
            String actionDone = parcel.readString();
            String actionDoneBy = parcel.readString();
            boolean actionDoneVisible = parcel.readInt() != 0;
            // A presence int comes first. A null queueDt was written as a single 0 and reads back
            // as null. A present value was written as 1 followed by the long, so the long is only
            // read after a nonzero flag.
            Long queueDt = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String placeTimeZone = parcel.readString();
            String bookedFor = parcel.readString();
            boolean bookedForVisible = parcel.readInt() != 0;
            boolean intervalInputsVisible = parcel.readInt() != 0;
            // Same presence scheme as queueDt, but the payload is an int, so readInt is used for
            // both the flag and the value.
            Integer slotInterval = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String maxTicketLimit = parcel.readString();
            boolean disableActions = parcel.readInt() != 0;
            int headerColor = parcel.readInt();
            float buttonAlpha = parcel.readFloat();
            boolean callButtonEnabled = parcel.readInt() != 0;
            String lineId = parcel.readString();
            boolean statusUpdateVisible = parcel.readInt() != 0;
            boolean statusUpdateCalledVisible = parcel.readInt() != 0;
            boolean btnCalledVisible = parcel.readInt() != 0;
            boolean bellVisible = parcel.readInt() != 0;
            int totalCount = parcel.readInt();
            String applicantType = parcel.readString();
            // The phone list keeps null apart from empty: flag 0 yields null, while flag 1 with a
            // count of 0 yields an empty list. Each element was written with writeParcelable, so
            // it is read back with this class's class loader.
            ArrayList phones = null;
            if (parcel.readInt() != 0) {
                int phoneCount = parcel.readInt();
                phones = new ArrayList(phoneCount);
                for (int i = 0; i != phoneCount; i++) {
                    phones.add(parcel.readParcelable(QueueParticipant.class.getClassLoader()));
                }
            }
            int partySize = parcel.readInt();
            int optionCount = parcel.readInt();
            // optionGroupList has no presence flag, because the constructor requires it non-null.
            // The count is read directly, and that many OptionsVM records follow. A count of 0
            // gives an empty list.
            ArrayList optionGroupList = new ArrayList(optionCount);
            for (int i2 = 0; i2 != optionCount; i2++) {
                optionGroupList.add(OptionsVM.CREATOR.createFromParcel(parcel));
            }
            // OptionsVM is read through its own CREATOR, with no class-loader lookup, so its
            // layout must match OptionsVM.writeToParcel.
            OptionsVM optionSelected = parcel.readInt() == 0 ? null : OptionsVM.CREATOR.createFromParcel(parcel);
            // Same presence scheme as slotInterval: a flag, then the int only when the flag is
            // nonzero.
            Integer userInputMaxLength = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            int partySizeMin = parcel.readInt();
            int partySizeMax = parcel.readInt();
            int countNotificationSent = parcel.readInt();
            // snoozedAt and snoozeMins are the last two entries, each a flag plus a long. Any new
            // field has to be appended after them here and in writeToParcel alike.
            Long snoozedAt = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            Long snoozeMins = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            // The constructor's null checks also run on this path. If writeToParcel stored null in
            // a slot the constructor requires, such as status or lineId, unparcelling fails here
            // with an exception.
            return new QueueParticipant(id, applicantId, branchId, participantName, location, vip, ticketNumber, optionGroupId, optionGroupName, parentAndSubOptionNames, optionGroupVisible, status, showCall, userInput, userInputValue, userInputVisible, userInputFormat, noShowVisible, noShowAt, waitingFor, waitingForVisible, servedAt, servedAtVisible, calledAt, calledAtVisible, refundedAt, refundedAtVisible, actionDone, actionDoneBy, actionDoneVisible, queueDt, placeTimeZone, bookedFor, bookedForVisible, intervalInputsVisible, slotInterval, maxTicketLimit, disableActions, headerColor, buttonAlpha, callButtonEnabled, lineId, statusUpdateVisible, statusUpdateCalledVisible, btnCalledVisible, bellVisible, totalCount, applicantType, phones, partySize, optionGroupList, optionSelected, userInputMaxLength, partySizeMin, partySizeMax, countNotificationSent, snoozedAt, snoozeMins);
        }

        @Override
        public QueueParticipant[] newArray(int i) {
            return new QueueParticipant[i];
        }
    };

    /**
     * Returned by getId for Identifiable. It is required non-null and is the first field compared
     * and hashed.
     */
    public final String id;
    public final String applicantId;
    public final String branchId;
    /**
     * First name, a space, last name, a space, then the party suffix. For Ann Lee with a party of
     * 3 this is "Ann Lee +2". With no last name and a party of 1, both spaces remain: "Ann  ".
     */
    public final String participantName;
    public final String location;
    public final boolean vip;
    public final String ticketNumber;
    public final String optionGroupId;
    /**
     * Holds the result of optionDisplayText, not the option group's raw name.
     */
    public final String optionGroupName;
    /**
     * Always has the form "group: option". Either part is empty when it is absent, so an applicant
     * with neither part gives ": ".
     */
    public final String parentAndSubOptionNames;
    public final boolean optionGroupVisible;
    public final String status;
    /**
     * True only while the status equals StatusType.WAITING's status string.
     */
    public final boolean showCall;
    /**
     * The line's user-input name with ":" appended. With no user input configured it is just ":".
     */
    public final String userInput;
    public final String userInputValue;
    public final boolean userInputVisible;
    /**
     * The line's user-input format string, or "alphanum" when the line has no user input or no
     * format.
     */
    public final String userInputFormat;
    public final boolean noShowVisible;
    public final String noShowAt;
    /**
     * Minutes elapsed since the applicant's addedAt, measured when the model is built. It does not
     * advance until the model is rebuilt.
     */
    public final String waitingFor;
    public final boolean waitingForVisible;
    public final String servedAt;
    public final boolean servedAtVisible;
    public final String calledAt;
    public final boolean calledAtVisible;
    public final String refundedAt;
    public final boolean refundedAtVisible;
    /**
     * The status label from statusLabel, which is empty for statuses without a label.
     */
    public final String actionDone;
    /**
     * The "by" text from actionByLabel, possibly including a counter number.
     */
    public final String actionDoneBy;
    public final boolean actionDoneVisible;
    /**
     * Treated as epoch milliseconds: it is formatted with formatEpochMillis and compared with
     * System.currentTimeMillis.
     */
    public final Long queueDt;
    /**
     * Zone id string used to format queueDt. formatQueueDate uses UTC when it is null.
     */
    public final String placeTimeZone;
    public final String bookedFor;
    public final boolean bookedForVisible;
    public final boolean intervalInputsVisible;
    public final Integer slotInterval;
    /**
     * The toString of the MaxTicketsPerType constant whose limit matches the line's maxTicketsPer.
     * It is LIFETIME_LIMIT_KEY's string when there is no match.
     */
    public final String maxTicketLimit;
    /**
     * True when branchId equals the applicant's location id, ignoring case, and false when
     * branchId is null.
     */
    public final boolean disableActions;
    /**
     * A resolved colour value from ResourceUtils.getColor, not a resource id. It is azure for
     * VIP_PAID priority and mango otherwise.
     */
    public final int headerColor;
    /**
     * Either 1.0 or 0.3. It is 1.0 under exactly the condition that makes callButtonEnabled true.
     */
    public final float buttonAlpha;
    public final boolean callButtonEnabled;
    public final String lineId;
    public final boolean statusUpdateVisible;
    public final boolean statusUpdateCalledVisible;
    public final boolean btnCalledVisible;
    public final boolean bellVisible;
    /**
     * Passed through from the caller unchanged. fromQueueApplicants gives every row the same
     * value.
     */
    public final int totalCount;
    public final String applicantType;
    /**
     * May be null, and null is kept distinct from an empty list through the parcel.
     */
    public final List<PhoneDto> phones;
    public final int partySize;
    /**
     * Never null. It is empty when the line has no option-group selection.
     */
    public final List<OptionsVM> optionGroupList;
    public final OptionsVM optionSelected;
    public final Integer userInputMaxLength;
    public final int partySizeMin;
    /**
     * 100 when the line's party-size settings have no max.
     */
    public final int partySizeMax;
    public final int countNotificationSent;
    public final Long snoozedAt;
    public final Long snoozeMins;
    /** The list's view type for this row: set by the list, kept out of equality and the parcel. */
    public int type;

    /**
     * Static holder for the mapping and formatting helpers. It keeps no state, so one shared
     * instance (Companion) serves every call.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * The marker-taking constructor only delegates to the no-argument one. Companion is built
         * through it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Applies defaults by bit: bit 2 replaces branchId with "" and bit 4 replaces bellVisible
         * with false. Bits 1 and 8 are not checked, so applicant and totalCount are always used as
         * passed. For example, mask 6 gives branchId "" and bellVisible false. A defaulted
         * branchId is "" rather than null, so the branch comparisons run against an empty string
         * instead of short-circuiting to false.
         */
        public static QueueParticipant fromQueueApplicant$default(Factory companion, QueueApplicant applicant, String branchId, boolean bellVisible, int totalCount, int mask, Object unused) {
            if ((mask & 2) != 0) {
                branchId = "";
            }
            if ((mask & 4) != 0) {
                bellVisible = false;
            }
            return companion.fromQueueApplicant(applicant, branchId, bellVisible, totalCount);
        }

        /**
         * The list version of the same default mask. Bit 2 makes branchId "" and bit 4 makes
         * bellVisible false, then the call goes to fromQueueApplicants.
         */
        public static List fromQueueApplicants$default(Factory companion, List list, String branchId, boolean bellVisible, int totalCount, int mask, Object unused) {
            if ((mask & 2) != 0) {
                branchId = "";
            }
            if ((mask & 4) != 0) {
                bellVisible = false;
            }
            return companion.fromQueueApplicants(list, branchId, bellVisible, totalCount);
        }

        /**
         * Maps one QueueApplicant to a display model. The applicant's location, line and the line's
         * party-size settings are dereferenced without null checks, so each must be present.
         */
        public final QueueParticipant fromQueueApplicant(QueueApplicant applicant, String branchId, boolean bellVisible, int totalCount) {
            String firstNameText;
            String lastNameText;
            // Fails at once, naming queueDTOApplicant's parameter label, when applicant is null.
            Intrinsics.checkNotNullParameter(applicant, "queueApplicantDTO");
            String id = applicant.getId();
            String applicantId = applicant.getApplicantId();
            StringBuilder sb = new StringBuilder();
            String firstName = applicant.getFirstName();
            if (firstName == null) {
                firstNameText = null;
            } else {
                firstNameText = StringUtils.normalize(firstName);
            }
            // The separator spaces are appended unconditionally, so participantName always
            // contains two spaces even when the last name and the suffix are empty.
            StringBuilder append = sb.append(firstNameText).append(' ');
            String lastName = applicant.getLastName();
            // A null last name contributes "" to the name. Otherwise the last name is read again
            // and normalized.
            if (lastName == null) {
                lastNameText = "";
            } else {
                String lastName2 = applicant.getLastName();
                if (lastName2 == null) {
                    lastNameText = null;
                } else {
                    lastNameText = StringUtils.normalize(lastName2);
                }
            }
            // For a party of 3 this gives "+2": the suffix counts companions beyond the applicant.
            String partySizeSuffix = partySizeSuffix(applicant.getPartySize());
            String participantName = append.append(lastNameText).append(' ').append(partySizeSuffix).toString();
            // vip compares the priority to VIP_PAID's priority with null-safe equality, so a null
            // priority is not VIP.
            boolean vip = Intrinsics.areEqual(applicant.getPriority(), Priority.VIP_PAID.getPriority());
            // The location's nickname is trimmed before normalizing. getLocation() must be
            // non-null here, and it is also used later for the branch comparisons.
            String location = StringUtils.normalize(StringsKt.trim((CharSequence) applicant.getLocation().getNickname()).toString());
            OptionGroupSelectionDTO optionGroupSelection = applicant.getLine().getOptionGroupSelection();
            String optionGroupId;
            OptionGroupDTO optionGroup;
            // optionGroupId stays null unless both the selection and its option group are present.
            if (optionGroupSelection != null && (optionGroup = optionGroupSelection.getOptionGroup()) != null) {
                optionGroupId = optionGroup.getId();
            } else {
                optionGroupId = null;
            }
            // This text is passed to the constructor's optionGroupName slot, while
            // parentAndSubOptionNames below always uses the "group: option" form.
            String optionDisplayText = optionDisplayText(applicant);
            OptionGroupSelectionDTO optionGroupSelection1 = applicant.getLine().getOptionGroupSelection();
            String groupName;
            OptionGroupDTO optionGroup1;
            if (optionGroupSelection1 == null || (optionGroup1 = optionGroupSelection1.getOptionGroup()) == null
                    || (groupName = optionGroup1.getName()) == null) {
                groupName = "";
            }
            // For group "Size" and selected option "Large" this builds "Size: Large". A missing
            // group name or option name contributes "" in its place.
            StringBuilder append2 = new StringBuilder().append(groupName).append(": ");
            LineOptionViewDTO optionSelected2 = applicant.getOptionSelected();
            String selectedName;
            if (optionSelected2 == null || (selectedName = optionSelected2.getName()) == null) {
                selectedName = "";
            }
            String parentAndSubOptionNames = append2.append(selectedName).toString();
            LineOptionViewDTO optionSelected3 = applicant.getOptionSelected();
            boolean optionGroupVisible;
            // The group label is shown only when the selected option has a name and the line's
            // option group has a non-blank name. If either is missing, optionGroupVisible is
            // false.
            if ((optionSelected3 == null ? null : optionSelected3.getName()) != null) {
                OptionGroupSelectionDTO optionGroupSelection3 = applicant.getLine().getOptionGroupSelection();
                OptionGroupDTO optionGroup3;
                String groupName3;
                optionGroupVisible = optionGroupSelection3 != null && (optionGroup3 = optionGroupSelection3.getOptionGroup()) != null
                        && (groupName3 = optionGroup3.getName()) != null && !StringUtils.isBlank(groupName3);
            } else {
                optionGroupVisible = false;
            }
            String status = applicant.getStatus();
            // Decides whether the call action is offered. It uses the same WAITING comparison as
            // waitingForVisible below.
            boolean showCall = Intrinsics.areEqual(applicant.getStatus(), StatusType.WAITING.getStatus());
            String ticketNumber = applicant.getTicketNumber();
            UserInputDTO userInput2 = applicant.getLine().getUserInput();
            String inputLabel;
            String inputName;
            // The label falls back to "" when the user input, its name or the normalized name is
            // null, so userInput is ":" in that case.
            if (userInput2 == null || (inputName = userInput2.getName()) == null || (inputLabel = StringUtils.normalize(inputName)) == null) {
                inputLabel = "";
            }
            String userInput = Intrinsics.stringPlus(inputLabel, ":");
            String rawUserInputValue = applicant.getUserInputValue();
            UserInputDTO userInput3 = applicant.getLine().getUserInput();
            // The raw value is reformatted according to the line's input format. A null value
            // yields "".
            String userInputValue = formatUserInput(rawUserInputValue, userInput3 == null ? null : userInput3.getFormat());
            String userInputValue3 = applicant.getUserInputValue();
            boolean userInputVisible;
            // The value row is shown only when the applicant gave a non-blank value and the line's
            // input has a non-blank name.
            if (userInputValue3 != null && !StringUtils.isBlank(userInputValue3)) {
                UserInputDTO userInput4 = applicant.getLine().getUserInput();
                String inputName4;
                userInputVisible = userInput4 != null && (inputName4 = userInput4.getName()) != null && !StringUtils.isBlank(inputName4);
            } else {
                userInputVisible = false;
            }
            boolean noShowVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.NOSHOW.getStatus());
            // Each timestamp below is formatted whatever the status, all with the
            // bp_admin_datetime_format string. The matching *Visible flag picks the single one the
            // status calls for.
            String noShowAt = DateFormatter.formatTimestamp(applicant.getNoShowAt(), ResourceUtils.getString(R.string.bp_admin_datetime_format));
            // Whole minutes since addedAt, run through ArabicHelper's number format, and then
            // placed into lbl_minutes.
            String minutesWaited = ArabicHelper.INSTANCE.getNumberFormat().format(GarveNexUtils.getMinutesSince(applicant.getAddedAt()));
            Intrinsics.checkNotNullExpressionValue(minutesWaited, "ArabicHelper.numberForma\u2026eueApplicantDTO.addedAt))");
            String waitingFor = ResourceUtils.getString(R.string.lbl_minutes, minutesWaited);
            boolean waitingForVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.WAITING.getStatus());
            String servedAt = DateFormatter.formatTimestamp(applicant.getServedAt(), ResourceUtils.getString(R.string.bp_admin_datetime_format));
            boolean servedAtVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.SERVED.getStatus());
            String calledAt = DateFormatter.formatTimestamp(applicant.getCalledAt(), ResourceUtils.getString(R.string.bp_admin_datetime_format));
            boolean calledAtVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.CALLED.getStatus());
            String refundedAt = DateFormatter.formatTimestamp(applicant.getRefundedAt(), ResourceUtils.getString(R.string.bp_admin_datetime_format));
            boolean refundedAtVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.REFUNDED.getStatus());
            // statusLabel and actionByLabel both branch on the same four statuses: SERVED, NOSHOW,
            // REFUNDED and CALLED.
            String statusLabel = statusLabel(applicant.getStatus());
            String actionByLabel = actionByLabel(applicant);
            // Shown only for statuses other than WAITING and DRAFT, and only when the bell is
            // hidden. A CALLED applicant with bellVisible true therefore gets false.
            boolean actionDoneVisible = !Intrinsics.areEqual(applicant.getStatus(), StatusType.WAITING.getStatus())
                    && !Intrinsics.areEqual(applicant.getStatus(), StatusType.DRAFT.getStatus()) && !bellVisible;
            Long queueDt = applicant.getQueueDt();
            String placeTimeZone = applicant.getPlaceTimeZone();
            // bookedFor is "" when queueDt is null, and bookedForVisible follows the same null
            // test, so the row is hidden exactly when the text is empty.
            String bookedFor = formatQueueDate(applicant.getQueueDt(), applicant.getPlaceTimeZone());
            boolean bookedForVisible = applicant.getQueueDt() != null;
            // The interval inputs are shown whenever the line has a slot interval, and that
            // interval is stored alongside.
            boolean intervalInputsVisible = applicant.getLine().getSlotInterval() != null;
            Integer slotInterval = applicant.getLine().getSlotInterval();
            String matchedLimit;
            // Scans MaxTicketsPerType in declaration order, comparing each constant's limit with
            // the line's maxTicketsPer without regard to case. The first match wins, and an
            // unmatched value leaves matchedType null.
            if (applicant.getLine().getMaxTicketsPer() != null) {
                MaxTicketsPerType[] values = MaxTicketsPerType.values();
                int length = values.length;
                int index = 0;
                MaxTicketsPerType matchedType;
                while (true) {
                    if (index >= length) {
                        matchedType = null;
                        break;
                    }
                    matchedType = values[index];
                    if (StringUtils.equalsIgnoreCase(matchedType.getLimit(), applicant.getLine().getMaxTicketsPer(), true)) {
                        break;
                    }
                    index++;
                }
                if (matchedType != null) {
                    matchedLimit = matchedType.toString();
                } else {
                    matchedLimit = null;
                }
            } else {
                matchedLimit = null;
            }
            // Both a missing maxTicketsPer and an unmatched one fall back to LIFETIME_LIMIT_KEY's
            // string, so maxTicketLimit is never null.
            String maxTicketLimit = matchedLimit == null ? MaxTicketsPerType.LIFETIME_LIMIT_KEY.toString() : matchedLimit;
            // With a null branchId this is false without reading the location. Otherwise the
            // branch id and location id are compared ignoring case.
            boolean disableActions = branchId == null ? false : StringUtils.equalsIgnoreCase(branchId, applicant.getLocation().getId(), true);
            // The same VIP_PAID test as vip picks which colour resource is resolved.
            int color = ResourceUtils.getColor(Intrinsics.areEqual(applicant.getPriority(), Priority.VIP_PAID.getPriority()) ? R.color.azure : R.color.mango);
            // calcButtonAlpha and isReadyForCall evaluate the same branch-and-time condition. A
            // row is full-opacity exactly when its call button is enabled, provided both are built
            // in the same call.
            float buttonAlpha = calcButtonAlpha(branchId, applicant);
            boolean readyForCall = isReadyForCall(branchId, applicant);
            String lineId = applicant.getLine().getId();
            // Status updates are offered only for WAITING applicants at the caller's own branch,
            // with the same case-insensitive id match as disableActions.
            boolean statusUpdateVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.WAITING.getStatus())
                    && (branchId == null ? false : StringUtils.equalsIgnoreCase(branchId, applicant.getLocation().getId(), true));
            // statusUpdateCalledVisible and btnCalledVisible use the same condition: status CALLED
            // and bell shown.
            boolean statusUpdateCalledVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.CALLED.getStatus()) && bellVisible;
            boolean btnCalledVisible = Intrinsics.areEqual(applicant.getStatus(), StatusType.CALLED.getStatus()) && bellVisible;
            String applicantType = applicant.getApplicantType();
            // Passed on as the applicant returns it, including null.
            List<PhoneDto> phones = applicant.getPhones();
            int partySize = applicant.getPartySize();
            OptionGroupSelectionDTO optionGroupSelection2 = applicant.getLine().getOptionGroupSelection();
            ArrayList<OptionsVM> selectionItems;
            Iterable<LineOptionViewDTO> selection;
            // The list is pre-sized from the iterable's size, or 10 when the size is unknown.
            // LineOptionViewDTO names that are null become empty strings, and ids are passed through as they
            // are.
            if (optionGroupSelection2 != null && (selection = optionGroupSelection2.getSelection()) != null) {
                selectionItems = new ArrayList<OptionsVM>(CollectionsKt.collectionSizeOrDefault(selection, 10));
                for (LineOptionViewDTO option : selection) {
                    String optionId = option.getId();
                    String optionName = option.getName();
                    if (optionName == null) {
                        optionName = "";
                    }
                    selectionItems.add(new OptionsVM(optionName, optionId));
                }
            } else {
                selectionItems = null;
            }
            // An absent selection becomes a new empty list, which satisfies the constructor's
            // non-null check on optionGroupList.
            List<OptionsVM> list = selectionItems == null ? new ArrayList<OptionsVM>() : selectionItems;
            LineOptionViewDTO optionSelected4 = applicant.getOptionSelected();
            OptionsVM optionItem;
            // A null option name becomes "", and the id is kept even if it is null.
            if (optionSelected4 == null) {
                optionItem = null;
            } else {
                String selectedId = optionSelected4.getId();
                String selectedOptionName = optionSelected4.getName();
                optionItem = new OptionsVM(selectedOptionName != null ? selectedOptionName : "", selectedId);
            }
            UserInputDTO userInput5 = applicant.getLine().getUserInput();
            String inputFormat;
            if (userInput5 == null || (inputFormat = userInput5.getFormat()) == null) {
                inputFormat = "alphanum";
            }
            UserInputDTO userInput6 = applicant.getLine().getUserInput();
            Integer userInputMaxLength = userInput6 == null ? null : userInput6.getMaxLength();
            // getPartySizeSettings() must be non-null. The max falls back to 100, while the min is
            // read as a plain int with no default.
            Integer max = applicant.getLine().getPartySizeSettings().getMax();
            int partySizeMax = max == null ? 100 : max.intValue();
            int partySizeMin = applicant.getLine().getPartySizeSettings().getMin();
            int countNotificationSent = applicant.getCountNotificationSent();
            Long snoozedAt = applicant.getSnoozedAt();
            Long snoozeMins = applicant.getSnoozeMins();
            // id, applicantId, ticketNumber, status, applicantType and lineId go straight from the
            // applicant into constructor slots that reject null, so each must be present on the
            // applicant.
            QueueParticipant queueParticipant = new QueueParticipant(id, applicantId, branchId, participantName, location, vip, ticketNumber, optionGroupId, optionDisplayText, parentAndSubOptionNames, optionGroupVisible, status, showCall, userInput, userInputValue, userInputVisible, inputFormat, noShowVisible, noShowAt, waitingFor, waitingForVisible, servedAt, servedAtVisible, calledAt, calledAtVisible, refundedAt, refundedAtVisible, statusLabel, actionByLabel, actionDoneVisible, queueDt, placeTimeZone, bookedFor, bookedForVisible, intervalInputsVisible, slotInterval, maxTicketLimit, disableActions, color, buttonAlpha, readyForCall, lineId, statusUpdateVisible, statusUpdateCalledVisible, btnCalledVisible, bellVisible, totalCount, applicantType, phones, partySize, list, optionItem, userInputMaxLength, partySizeMin, partySizeMax, countNotificationSent, snoozedAt, snoozeMins);
            // The image request is attached after construction and only when a profile picture
            // exists. The picture's url must be non-null or the check below throws.
            ContentItem profilePicture = applicant.getProfilePicture();
            if (profilePicture != null) {
                int width = profilePicture.getWidth();
                int height = profilePicture.getHeight();
                String url = profilePicture.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "picture.url");
                float aspectRatio = profilePicture.getAspectRatio();
                queueParticipant.setImageRequest(new ImageRequest(width, height, url, aspectRatio, "img"));
            }
            return queueParticipant;
        }

        /**
         * Maps each applicant in order with the same branchId, bellVisible and totalCount. The
         * output has one row per input, and an empty input gives an empty list.
         */
        public final List<QueueParticipant> fromQueueApplicants(List<QueueApplicant> list, String branchId, boolean bellVisible, int totalCount) {
            Intrinsics.checkNotNullParameter(list, "applicants");
            // Pre-sized to the input size, since the input is a Collection.
            Collection<QueueParticipant> arrayList = new ArrayList<QueueParticipant>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (QueueApplicant applicant : list) {
                arrayList.add(QueueParticipant.Companion.fromQueueApplicant(applicant, branchId, bellVisible, totalCount));
            }
            return CollectionsKt.toList(arrayList);
        }

        /**
         * Checks SERVED, NOSHOW, REFUNDED and CALLED in that order and returns the matching
         * resource string. Any other status, including WAITING, DRAFT and null, gives "".
         */
        public final String statusLabel(String str) {
            return Intrinsics.areEqual(str, StatusType.SERVED.getStatus()) ? ResourceUtils.getString(R.string.qp_served) : Intrinsics.areEqual(str, StatusType.NOSHOW.getStatus()) ? ResourceUtils.getString(R.string.qp_marked_no_show) : Intrinsics.areEqual(str, StatusType.REFUNDED.getStatus()) ? ResourceUtils.getString(R.string.qp_refunded) : Intrinsics.areEqual(str, StatusType.CALLED.getStatus()) ? ResourceUtils.getString(R.string.qp_called) : "";
        }

        /**
         * Produces the "by" text in two ways. With no counter it returns the by string with the
         * actor's display name. With a counter it uses action_done_by with the name and the
         * counter number, except when the actor's id is "1", which gets the plain by form.
         * Statuses outside the four handled ones give "".
         */
        public final String actionByLabel(QueueApplicant applicant) {
            String counter = applicant.getCounter();
            String label = "";
            if (counter == null) {
                String status = applicant.getStatus();
                if (Intrinsics.areEqual(status, StatusType.SERVED.getStatus())) {
                    Person servedBy = applicant.getServedBy();
                    // A missing actor becomes an empty Person, so getUserDisplayName still runs.
                    // Its full name must then be non-null, or the check there fails.
                    label = ResourceUtils.getString(R.string.by, getUserDisplayName(servedBy == null ? new Person() : servedBy));
                } else if (Intrinsics.areEqual(status, StatusType.NOSHOW.getStatus())) {
                    Person noShowBy = applicant.getNoShowBy();
                    // Same empty-Person fallback as the SERVED branch, applied to the no-show
                    // actor.
                    label = ResourceUtils.getString(R.string.by, getUserDisplayName(noShowBy == null ? new Person() : noShowBy));
                } else if (Intrinsics.areEqual(status, StatusType.REFUNDED.getStatus())) {
                    Person refundedBy = applicant.getRefundedBy();
                    // Same fallback for the refund actor.
                    label = ResourceUtils.getString(R.string.by, getUserDisplayName(refundedBy == null ? new Person() : refundedBy));
                } else if (Intrinsics.areEqual(status, StatusType.CALLED.getStatus())) {
                    Person calledBy = applicant.getCalledBy();
                    // Same fallback for the caller actor.
                    label = ResourceUtils.getString(R.string.by, getUserDisplayName(calledBy == null ? new Person() : calledBy));
                }
                return label;
            }
            // The counter is parsed as a double, so both "3" and "3.0" parse. A string that does
            // not parse gives null, and the counter text becomes "".
            Number parseNumber = applicant.getCounter() == null ? null : StringsKt.toDoubleOrNull(applicant.getCounter());
            String actionBy = null;
            String counterText;
            if (parseNumber == null) {
                counterText = null;
            } else {
                // intValue truncates toward zero before formatting. "3.9" shows as 3 and "-2.5" as
                // -2.
                counterText = ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(parseNumber.intValue()));
            }
            if (counterText == null) {
                counterText = "";
            }
            String status2 = applicant.getStatus();
            if (Intrinsics.areEqual(status2, StatusType.SERVED.getStatus())) {
                Person servedBy = applicant.getServedBy();
                String servedById;
                // An actor whose id is exactly "1" takes the counter-free by form, even though a
                // counter is present.
                boolean idIsOne = servedBy != null && (servedById = servedBy.getId()) != null && servedById.equals("1");
                if (idIsOne) {
                    // The actor is non-null at this point because idIsOne required it.
                    return ResourceUtils.getString(R.string.by, getUserDisplayName(applicant.getServedBy()));
                }
                Person servedBy1 = applicant.getServedBy();
                if (servedBy1 != null) {
                    actionBy = ResourceUtils.getString(R.string.action_done_by, QueueParticipant.Companion.getUserDisplayName(servedBy1), counterText);
                }
                // actionBy stays null only when the actor is missing, and the result is then ""
                // rather than text with an empty name.
                if (actionBy == null) {
                    return label;
                }
            } else if (Intrinsics.areEqual(status2, StatusType.NOSHOW.getStatus())) {
                Person noShowBy = applicant.getNoShowBy();
                String noShowById;
                boolean idIsOne = noShowBy != null && (noShowById = noShowBy.getId()) != null && noShowById.equals("1");
                if (idIsOne) {
                    return ResourceUtils.getString(R.string.by, getUserDisplayName(applicant.getNoShowBy()));
                }
                Person noShowBy1 = applicant.getNoShowBy();
                if (noShowBy1 != null) {
                    actionBy = ResourceUtils.getString(R.string.action_done_by, QueueParticipant.Companion.getUserDisplayName(noShowBy1), counterText);
                }
                if (actionBy == null) {
                    return label;
                }
            } else if (Intrinsics.areEqual(status2, StatusType.REFUNDED.getStatus())) {
                Person refundedBy = applicant.getRefundedBy();
                String refundedById;
                boolean idIsOne = refundedBy != null && (refundedById = refundedBy.getId()) != null && refundedById.equals("1");
                if (idIsOne) {
                    return ResourceUtils.getString(R.string.by, getUserDisplayName(applicant.getRefundedBy()));
                }
                Person refundedBy1 = applicant.getRefundedBy();
                if (refundedBy1 != null) {
                    actionBy = ResourceUtils.getString(R.string.action_done_by, QueueParticipant.Companion.getUserDisplayName(refundedBy1), counterText);
                }
                if (actionBy == null) {
                    return label;
                }
            } else {
                // Any status other than the three above and CALLED, for example WAITING, returns
                // "" even when a counter is set.
                if (!Intrinsics.areEqual(status2, StatusType.CALLED.getStatus())) {
                    return label;
                }
                Person calledBy = applicant.getCalledBy();
                String calledById;
                boolean idIsOne = calledBy != null && (calledById = calledBy.getId()) != null && calledById.equals("1");
                if (idIsOne) {
                    return ResourceUtils.getString(R.string.by, getUserDisplayName(applicant.getCalledBy()));
                }
                Person calledBy1 = applicant.getCalledBy();
                if (calledBy1 != null) {
                    actionBy = ResourceUtils.getString(R.string.action_done_by, QueueParticipant.Companion.getUserDisplayName(calledBy1), counterText);
                }
                if (actionBy == null) {
                    return label;
                }
            }
            // Reached only when actionBy was built for one of the four statuses.
            label = actionBy;
            return label;
        }

        /**
         * Formats epoch milliseconds in the given zone with the pattern "hh:mm a - d MMM yyyy": a
         * twelve-hour time with an AM/PM marker, a dash, then the day, the abbreviated month and a
         * four-digit year. A null l returns "". A null zone id means UTC on both API paths.
         */
        public final String formatQueueDate(Long l, String str) {
            ZoneId zoneId = null;
            String formatted = null;
            if (l != null) {
                long longValue = l.longValue();
                String pattern = "hh:mm a - d MMM yyyy";
                // API 26 and later go through java.time. ZoneId.of throws for a malformed or
                // unknown id. The older path uses Joda with java.util.TimeZone, which maps unknown
                // ids to GMT instead of throwing.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (str != null) {
                        zoneId = ZoneId.of(str);
                    }
                    ZoneId zone = zoneId == null ? TimeZone.getTimeZone("UTC").toZoneId() : zoneId;
                    formatted = TimeHelper.INSTANCE.formatEpochMillis(longValue, pattern, zone);
                } else {
                    DateTimeZone forTimeZone = DateTimeZone.forTimeZone(TimeZone.getTimeZone(str == null ? "UTC" : str));
                    formatted = DateFormatter.formatEpochMillisInZone(longValue, pattern, forTimeZone);
                }
            }
            // Also turns a null result from either formatter into "".
            return formatted == null ? "" : formatted;
        }

        /**
         * Gives 1.0 when branchId matches the applicant's location ignoring case and the applicant
         * either has no queueDt or one already in the past. Otherwise it gives 0.3. A matching
         * branch with a queueDt one hour ahead gives 0.3, and a null branchId always gives 0.3.
         */
        public final float calcButtonAlpha(String str, QueueApplicant applicant) {
            return ((str == null ? false : StringUtils.equalsIgnoreCase(str, applicant.getLocation().getId(), true)) && (applicant.getQueueDt() == null || applicant.getQueueDt().longValue() < System.currentTimeMillis())) ? 1.0f : 0.3f;
        }

        /**
         * Same condition as calcButtonAlpha, returned as a boolean. Changing one without the other
         * makes the button's look and its enabled state disagree.
         */
        public final boolean isReadyForCall(String str, QueueApplicant applicant) {
            return (str == null ? false : StringUtils.equalsIgnoreCase(str, applicant.getLocation().getId(), true)) && (applicant.getQueueDt() == null || applicant.getQueueDt().longValue() < System.currentTimeMillis());
        }

        /**
         * Returns the you string when the person's id equals the current user token ignoring case.
         * Otherwise it returns the full name, which must be non-null or the expression check
         * throws. userDTO itself must be non-null because getId is called on it directly.
         */
        public final String getUserDisplayName(Person userDTO) {
            String name;
            if (StringUtils.equalsIgnoreCase(GarveNexUtils.getUserToken(), userDTO.getId(), true)) {
                name = ResourceUtils.getString(R.string.you);
            } else {
                name = userDTO.getFullName();
                Intrinsics.checkNotNullExpressionValue(name, "user.fullName");
            }
            return name;
        }

        /**
         * When the selected option belongs to the line's own group, or when both ids are null, the
         * text is "Group: LineOptionViewDTO". Otherwise it is the sub-option label followed by the option
         * name.
         */
        public final String optionDisplayText(QueueApplicant applicant) {
            // The line's own option-group id, or null when the selection or group is missing.
            // Intrinsics.areEqual below treats two nulls as equal.
            OptionGroupSelectionDTO optionGroupSelection = applicant.getLine().getOptionGroupSelection();
            String id;
            OptionGroupDTO optionGroup;
            if (optionGroupSelection != null && (optionGroup = optionGroupSelection.getOptionGroup()) != null) {
                id = optionGroup.getId();
            } else {
                id = null;
            }
            LineOptionViewDTO optionSelected = applicant.getOptionSelected();
            String selectedName = "";
            if (Intrinsics.areEqual(id, optionSelected == null ? null : optionSelected.getLineOptionGroupId())) {
                OptionGroupSelectionDTO optionGroupSelection1 = applicant.getLine().getOptionGroupSelection();
                String groupName;
                OptionGroupDTO optionGroup1;
                if (optionGroupSelection1 == null || (optionGroup1 = optionGroupSelection1.getOptionGroup()) == null
                        || (groupName = optionGroup1.getName()) == null) {
                    groupName = "";
                }
                // The option group's name falls back to "", and so does the selected name, so a
                // missing group still gives ": name".
                StringBuilder append = new StringBuilder().append(groupName).append(": ");
                LineOptionViewDTO optionSelected2 = applicant.getOptionSelected();
                if (optionSelected2 != null) {
                    String name = optionSelected2.getName();
                    if (name != null) {
                        selectedName = name;
                    }
                }
                return append.append(selectedName).toString();
            }
            // The sub-option label and the option name are joined by one space. A missing option
            // name leaves just the label and a trailing space.
            StringBuilder append2 = new StringBuilder().append(ResourceUtils.getString(R.string.lbl_sub_option_selected)).append(' ');
            LineOptionViewDTO optionSelected3 = applicant.getOptionSelected();
            if (optionSelected3 != null) {
                String name = optionSelected3.getName();
                if (name != null) {
                    selectedName = name;
                }
            }
            return append2.append(selectedName).toString();
        }

        /**
         * Returns "+" and the number of extra people, formatted with ArabicHelper's number format.
         * A party of 4 gives "+3", while a party of 1, 0 or any negative size gives "".
         */
        public final String partySizeSuffix(int i) {
            int i2 = i - 1;
            if (i2 > 0) {
                return Intrinsics.stringPlus("+", ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(i2)));
            }
            return "";
        }

        /**
         * A null value gives "". The format picks the handling: DATE parses "yyyyMMdd" into the
         * personal_info_date_format string, TIME converts "HH:mm:ss" to "hh:mm a", and DATETIME
         * does both on space-separated parts. Any other format, or any exception during parsing,
         * falls through to the normalized raw value.
         */
        public final String formatUserInput(String str, String str2) {
            String formatted = "";
            if (str == null) {
                return "";
            }
            try {
                if (Intrinsics.areEqual(str2, InputFormat.DATE.getUserFormat())) {
                    return TimeHelper.formatDateStringDefault(TimeHelper.INSTANCE, str, "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, null);
                }
                if (Intrinsics.areEqual(str2, InputFormat.TIME.getUserFormat())) {
                    return TimeHelper.INSTANCE.formatTimeString(str, "HH:mm:ss", "hh:mm a", false);
                }
                if (Intrinsics.areEqual(str2, InputFormat.DATETIME.getUserFormat())) {
                    // The value is split on single spaces. Part 0 is taken as the date and part 1
                    // as the time, and any further parts are ignored.
                    List parts = StringsKt.split((CharSequence) str, new String[]{" "}, false, 0);
                    String datePart = (String) CollectionsKt.getOrNull(parts, 0);
                    if (datePart != null) {
                        formatted = Intrinsics.stringPlus("", TimeHelper.formatDateStringDefault(TimeHelper.INSTANCE, datePart, "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 16, null));
                    }
                    String timePart = (String) CollectionsKt.getOrNull(parts, 1);
                    // With only a date part the result has no trailing space. With a time part it
                    // is the date, one space, then the time. A value that starts with a space
                    // gives an empty date part, which is formatted like any other.
                    return timePart != null ? formatted + " " + TimeHelper.INSTANCE.formatTimeString(timePart, "HH:mm:ss", "hh:mm a", false) : formatted;
                }
            } catch (Exception e) {
                // Values that cannot be parsed are shown as plain text below
            }
            return StringUtils.normalize(str);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order must match CREATOR, copy and copy$default. Only branchId, optionGroupId,
     * queueDt, placeTimeZone, slotInterval, phones, optionSelected, userInputMaxLength, snoozedAt
     * and snoozeMins may be null. Every other reference parameter is checked, and a null throws
     * before any field is assigned.
     */
    public QueueParticipant(String id, String applicantId, String branchId, String participantName, String location, boolean vip, String ticketNumber, String optionGroupId, String optionGroupName, String parentAndSubOptionNames, boolean optionGroupVisible, String status, boolean showCall, String userInput, String userInputValue, boolean userInputVisible, String userInputFormat, boolean noShowVisible, String noShowAt, String waitingFor, boolean waitingForVisible, String servedAt, boolean servedAtVisible, String calledAt, boolean calledAtVisible, String refundedAt, boolean refundedAtVisible, String actionDone, String actionDoneBy, boolean actionDoneVisible, Long queueDt, String placeTimeZone, String bookedFor, boolean bookedForVisible, boolean intervalInputsVisible, Integer slotInterval, String maxTicketLimit, boolean disableActions, int headerColor, float buttonAlpha, boolean callButtonEnabled, String lineId, boolean statusUpdateVisible, boolean statusUpdateCalledVisible, boolean btnCalledVisible, boolean bellVisible, int totalCount, String applicantType, List<? extends PhoneDto> phones, int partySize, List<OptionsVM> optionGroupList, OptionsVM optionSelected, Integer userInputMaxLength, int partySizeMin, int partySizeMax, int countNotificationSent, Long snoozedAt, Long snoozeMins) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(applicantId, "applicantId");
        Intrinsics.checkNotNullParameter(participantName, "participantName");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(ticketNumber, "ticketNumber");
        Intrinsics.checkNotNullParameter(optionGroupName, "optionGroupName");
        Intrinsics.checkNotNullParameter(parentAndSubOptionNames, "parentAndSubOptionNames");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(userInput, "userInput");
        Intrinsics.checkNotNullParameter(userInputValue, "userInputValue");
        Intrinsics.checkNotNullParameter(userInputFormat, "userInputFormat");
        Intrinsics.checkNotNullParameter(noShowAt, "noShowAt");
        Intrinsics.checkNotNullParameter(waitingFor, "waitingFor");
        Intrinsics.checkNotNullParameter(servedAt, "servedAt");
        Intrinsics.checkNotNullParameter(calledAt, "calledAt");
        Intrinsics.checkNotNullParameter(refundedAt, "refundedAt");
        Intrinsics.checkNotNullParameter(actionDone, "actionDone");
        Intrinsics.checkNotNullParameter(actionDoneBy, "actionDoneBy");
        Intrinsics.checkNotNullParameter(bookedFor, "bookedFor");
        Intrinsics.checkNotNullParameter(maxTicketLimit, "maxTicketLimit");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(applicantType, "applicantType");
        Intrinsics.checkNotNullParameter(optionGroupList, "optionGroupList");
        this.id = id;
        this.applicantId = applicantId;
        this.branchId = branchId;
        this.participantName = participantName;
        this.location = location;
        this.vip = vip;
        this.ticketNumber = ticketNumber;
        this.optionGroupId = optionGroupId;
        this.optionGroupName = optionGroupName;
        this.parentAndSubOptionNames = parentAndSubOptionNames;
        this.optionGroupVisible = optionGroupVisible;
        this.status = status;
        this.showCall = showCall;
        this.userInput = userInput;
        this.userInputValue = userInputValue;
        this.userInputVisible = userInputVisible;
        this.userInputFormat = userInputFormat;
        this.noShowVisible = noShowVisible;
        this.noShowAt = noShowAt;
        this.waitingFor = waitingFor;
        this.waitingForVisible = waitingForVisible;
        this.servedAt = servedAt;
        this.servedAtVisible = servedAtVisible;
        this.calledAt = calledAt;
        this.calledAtVisible = calledAtVisible;
        this.refundedAt = refundedAt;
        this.refundedAtVisible = refundedAtVisible;
        this.actionDone = actionDone;
        this.actionDoneBy = actionDoneBy;
        this.actionDoneVisible = actionDoneVisible;
        this.queueDt = queueDt;
        this.placeTimeZone = placeTimeZone;
        this.bookedFor = bookedFor;
        this.bookedForVisible = bookedForVisible;
        this.intervalInputsVisible = intervalInputsVisible;
        this.slotInterval = slotInterval;
        this.maxTicketLimit = maxTicketLimit;
        this.disableActions = disableActions;
        this.headerColor = headerColor;
        this.buttonAlpha = buttonAlpha;
        this.callButtonEnabled = callButtonEnabled;
        this.lineId = lineId;
        this.statusUpdateVisible = statusUpdateVisible;
        this.statusUpdateCalledVisible = statusUpdateCalledVisible;
        this.btnCalledVisible = btnCalledVisible;
        this.bellVisible = bellVisible;
        this.totalCount = totalCount;
        this.applicantType = applicantType;
        // The caller's list reference is stored as it is, with the wildcard type narrowed by an
        // unchecked cast.
        this.phones = (List<PhoneDto>) phones;
        this.partySize = partySize;
        this.optionGroupList = optionGroupList;
        this.optionSelected = optionSelected;
        this.userInputMaxLength = userInputMaxLength;
        this.partySizeMin = partySizeMin;
        this.partySizeMax = partySizeMax;
        this.countNotificationSent = countNotificationSent;
        this.snoozedAt = snoozedAt;
        this.snoozeMins = snoozeMins;
    }

    /**
     * Identity for Identifiable. It returns the applicant-model id, not applicantId.
     */
    @Override
    public String getId() {
        return this.id;
    }

    public final String getApplicantId() {
        return this.applicantId;
    }

    public final String getBranchId() {
        return this.branchId;
    }

    public final String getParticipantName() {
        return this.participantName;
    }

    public final String getLocation() {
        return this.location;
    }

    public final boolean isVip() {
        return this.vip;
    }

    public final String getTicketNumber() {
        return this.ticketNumber;
    }

    public final String getOptionGroupId() {
        return this.optionGroupId;
    }

    public final String getOptionGroupName() {
        return this.optionGroupName;
    }

    public final String getParentAndSubOptionNames() {
        return this.parentAndSubOptionNames;
    }

    public final boolean isOptionGroupVisible() {
        return this.optionGroupVisible;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserInput() {
        return this.userInput;
    }

    public final Integer getSlotInterval() {
        return this.slotInterval;
    }

    public final String getUserInputValue() {
        return this.userInputValue;
    }

    public final boolean isUserInputVisible() {
        return this.userInputVisible;
    }

    public final String getUserInputFormat() {
        return this.userInputFormat;
    }

    public final String getNoShowAt() {
        return this.noShowAt;
    }

    public final boolean isNoShowVisible() {
        return this.noShowVisible;
    }

    public final String getWaitingFor() {
        return this.waitingFor;
    }

    public final boolean isWaitingForVisible() {
        return this.waitingForVisible;
    }

    public final String getServedAt() {
        return this.servedAt;
    }

    public final boolean isServedAtVisible() {
        return this.servedAtVisible;
    }

    public final String getCalledAt() {
        return this.calledAt;
    }

    public final boolean isCalledAtVisible() {
        return this.calledAtVisible;
    }

    public final String getRefundedAt() {
        return this.refundedAt;
    }

    public final boolean isRefundedAtVisible() {
        return this.refundedAtVisible;
    }

    public final String getActionDone() {
        return this.actionDone;
    }

    public final String getActionDoneBy() {
        return this.actionDoneBy;
    }

    public final boolean isActionDoneVisible() {
        return this.actionDoneVisible;
    }

    public final Long getQueueDt() {
        return this.queueDt;
    }

    public final String getPlaceTimeZone() {
        return this.placeTimeZone;
    }

    public final String getBookedFor() {
        return this.bookedFor;
    }

    public final boolean isBookedForVisible() {
        return this.bookedForVisible;
    }

    /**
     * Uses a get prefix rather than the is prefix of the other visibility getters. Callers must
     * use this name.
     */
    public final boolean getIntervalInputsVisible() {
        return this.intervalInputsVisible;
    }

    public final String getMaxTicketLimit() {
        return this.maxTicketLimit;
    }

    public final int getHeaderColor() {
        return this.headerColor;
    }

    public final float getButtonAlpha() {
        return this.buttonAlpha;
    }

    /**
     * True under the same condition that makes buttonAlpha 1.0.
     */
    public final boolean getCallButtonEnabled() {
        return this.callButtonEnabled;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final boolean isStatusUpdateVisible() {
        return this.statusUpdateVisible;
    }

    public final boolean isStatusUpdateCalledVisible() {
        return this.statusUpdateCalledVisible;
    }

    public final boolean isBtnCalledVisible() {
        return this.btnCalledVisible;
    }

    public final boolean isBellVisible() {
        return this.bellVisible;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final String getApplicantType() {
        return this.applicantType;
    }

    public final List<PhoneDto> getPhones() {
        return this.phones;
    }

    public final int getPartySize() {
        return this.partySize;
    }

    public final List<OptionsVM> getOptionGroupList() {
        return this.optionGroupList;
    }

    public final OptionsVM getOptionSelected() {
        return this.optionSelected;
    }

    public final Integer getUserInputMaxLength() {
        return this.userInputMaxLength;
    }

    public final int getPartySizeMin() {
        return this.partySizeMin;
    }

    public final int getPartySizeMax() {
        return this.partySizeMax;
    }

    public final int getCountNotificationSent() {
        return this.countNotificationSent;
    }

    public final Long getSnoozedAt() {
        return this.snoozedAt;
    }

    public final Long getSnoozeMins() {
        return this.snoozeMins;
    }

    /**
     * Each set bit keeps the current field, and each clear bit takes the passed argument. mask1
     * covers the first 32 parameters, id through placeTimeZone, where bit 31 (Integer.MIN_VALUE)
     * is placeTimeZone. mask2 covers the remaining 26, bookedFor through snoozeMins. To replace
     * only status (bit value 2048), every other bit in both masks must be set.
     */
    public static QueueParticipant copy$default(QueueParticipant participant, String id, String applicantId, String branchId, String participantName, String location, boolean vip, String ticketNumber, String optionGroupId, String optionGroupName, String parentAndSubOptionNames, boolean optionGroupVisible, String status, boolean showCall, String userInput, String userInputValue, boolean userInputVisible, String userInputFormat, boolean noShowVisible, String noShowAt, String waitingFor, boolean waitingForVisible, String servedAt, boolean servedAtVisible, String calledAt, boolean calledAtVisible, String refundedAt, boolean refundedAtVisible, String actionDone, String actionDoneBy, boolean actionDoneVisible, Long queueDt, String placeTimeZone, String bookedFor, boolean bookedForVisible, boolean intervalInputsVisible, Integer slotInterval, String maxTicketLimit, boolean disableActions, int headerColor, float buttonAlpha, boolean callButtonEnabled, String lineId, boolean statusUpdateVisible, boolean statusUpdateCalledVisible, boolean btnCalledVisible, boolean bellVisible, int totalCount, String applicantType, List phones, int partySize, List optionGroupList, OptionsVM optionSelected, Integer userInputMaxLength, int partySizeMin, int partySizeMax, int countNotificationSent, Long snoozedAt, Long snoozeMins, int mask1, int mask2, Object unused) {
        return participant.copy((mask1 & 1) != 0 ? participant.getId() : id, (mask1 & 2) != 0 ? participant.applicantId : applicantId, (mask1 & 4) != 0 ? participant.branchId : branchId, (mask1 & 8) != 0 ? participant.participantName : participantName, (mask1 & 16) != 0 ? participant.location : location, (mask1 & 32) != 0 ? participant.vip : vip, (mask1 & 64) != 0 ? participant.ticketNumber : ticketNumber, (mask1 & 128) != 0 ? participant.optionGroupId : optionGroupId, (mask1 & 256) != 0 ? participant.optionGroupName : optionGroupName, (mask1 & 512) != 0 ? participant.parentAndSubOptionNames : parentAndSubOptionNames, (mask1 & 1024) != 0 ? participant.optionGroupVisible : optionGroupVisible, (mask1 & 2048) != 0 ? participant.status : status, (mask1 & 4096) != 0 ? participant.showCall : showCall, (mask1 & 8192) != 0 ? participant.userInput : userInput, (mask1 & 16384) != 0 ? participant.userInputValue : userInputValue, (mask1 & 32768) != 0 ? participant.userInputVisible : userInputVisible, (mask1 & 65536) != 0 ? participant.userInputFormat : userInputFormat, (mask1 & 131072) != 0 ? participant.noShowVisible : noShowVisible, (mask1 & 262144) != 0 ? participant.noShowAt : noShowAt, (mask1 & 524288) != 0 ? participant.waitingFor : waitingFor, (mask1 & 1048576) != 0 ? participant.waitingForVisible : waitingForVisible, (mask1 & 2097152) != 0 ? participant.servedAt : servedAt, (mask1 & 4194304) != 0 ? participant.servedAtVisible : servedAtVisible, (mask1 & 8388608) != 0 ? participant.calledAt : calledAt, (mask1 & 16777216) != 0 ? participant.calledAtVisible : calledAtVisible, (mask1 & 33554432) != 0 ? participant.refundedAt : refundedAt, (mask1 & 67108864) != 0 ? participant.refundedAtVisible : refundedAtVisible, (mask1 & 134217728) != 0 ? participant.actionDone : actionDone, (mask1 & 268435456) != 0 ? participant.actionDoneBy : actionDoneBy, (mask1 & 536870912) != 0 ? participant.actionDoneVisible : actionDoneVisible, (mask1 & 1073741824) != 0 ? participant.queueDt : queueDt, (mask1 & Integer.MIN_VALUE) != 0 ? participant.placeTimeZone : placeTimeZone, (mask2 & 1) != 0 ? participant.bookedFor : bookedFor, (mask2 & 2) != 0 ? participant.bookedForVisible : bookedForVisible, (mask2 & 4) != 0 ? participant.intervalInputsVisible : intervalInputsVisible, (mask2 & 8) != 0 ? participant.slotInterval : slotInterval, (mask2 & 16) != 0 ? participant.maxTicketLimit : maxTicketLimit, (mask2 & 32) != 0 ? participant.disableActions : disableActions, (mask2 & 64) != 0 ? participant.headerColor : headerColor, (mask2 & 128) != 0 ? participant.buttonAlpha : buttonAlpha, (mask2 & 256) != 0 ? participant.callButtonEnabled : callButtonEnabled, (mask2 & 512) != 0 ? participant.lineId : lineId, (mask2 & 1024) != 0 ? participant.statusUpdateVisible : statusUpdateVisible, (mask2 & 2048) != 0 ? participant.statusUpdateCalledVisible : statusUpdateCalledVisible, (mask2 & 4096) != 0 ? participant.btnCalledVisible : btnCalledVisible, (mask2 & 8192) != 0 ? participant.bellVisible : bellVisible, (mask2 & 16384) != 0 ? participant.totalCount : totalCount, (mask2 & 32768) != 0 ? participant.applicantType : applicantType, (mask2 & 65536) != 0 ? participant.phones : phones, (mask2 & 131072) != 0 ? participant.partySize : partySize, (mask2 & 262144) != 0 ? participant.optionGroupList : optionGroupList, (mask2 & 524288) != 0 ? participant.optionSelected : optionSelected, (mask2 & 1048576) != 0 ? participant.userInputMaxLength : userInputMaxLength, (mask2 & 2097152) != 0 ? participant.partySizeMin : partySizeMin, (mask2 & 4194304) != 0 ? participant.partySizeMax : partySizeMax, (mask2 & 8388608) != 0 ? participant.countNotificationSent : countNotificationSent, (mask2 & 16777216) != 0 ? participant.snoozedAt : snoozedAt, (mask2 & 33554432) != 0 ? participant.snoozeMins : snoozeMins);
    }

    /**
     * Runs the same null checks as the constructor and returns a new instance. The type field is
     * not carried over, so the copy starts with type 0.
     */
    public final QueueParticipant copy(String id, String applicantId, String branchId, String participantName, String location, boolean vip, String ticketNumber, String optionGroupId, String optionGroupName, String parentAndSubOptionNames, boolean optionGroupVisible, String status, boolean showCall, String userInput, String userInputValue, boolean userInputVisible, String userInputFormat, boolean noShowVisible, String noShowAt, String waitingFor, boolean waitingForVisible, String servedAt, boolean servedAtVisible, String calledAt, boolean calledAtVisible, String refundedAt, boolean refundedAtVisible, String actionDone, String actionDoneBy, boolean actionDoneVisible, Long queueDt, String placeTimeZone, String bookedFor, boolean bookedForVisible, boolean intervalInputsVisible, Integer slotInterval, String maxTicketLimit, boolean disableActions, int headerColor, float buttonAlpha, boolean callButtonEnabled, String lineId, boolean statusUpdateVisible, boolean statusUpdateCalledVisible, boolean btnCalledVisible, boolean bellVisible, int totalCount, String applicantType, List<? extends PhoneDto> phones, int partySize, List<OptionsVM> optionGroupList, OptionsVM optionSelected, Integer userInputMaxLength, int partySizeMin, int partySizeMax, int countNotificationSent, Long snoozedAt, Long snoozeMins) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(applicantId, "applicantId");
        Intrinsics.checkNotNullParameter(participantName, "participantName");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(ticketNumber, "ticketNumber");
        Intrinsics.checkNotNullParameter(optionGroupName, "optionGroupName");
        Intrinsics.checkNotNullParameter(parentAndSubOptionNames, "parentAndSubOptionNames");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(userInput, "userInput");
        Intrinsics.checkNotNullParameter(userInputValue, "userInputValue");
        Intrinsics.checkNotNullParameter(userInputFormat, "userInputFormat");
        Intrinsics.checkNotNullParameter(noShowAt, "noShowAt");
        Intrinsics.checkNotNullParameter(waitingFor, "waitingFor");
        Intrinsics.checkNotNullParameter(servedAt, "servedAt");
        Intrinsics.checkNotNullParameter(calledAt, "calledAt");
        Intrinsics.checkNotNullParameter(refundedAt, "refundedAt");
        Intrinsics.checkNotNullParameter(actionDone, "actionDone");
        Intrinsics.checkNotNullParameter(actionDoneBy, "actionDoneBy");
        Intrinsics.checkNotNullParameter(bookedFor, "bookedFor");
        Intrinsics.checkNotNullParameter(maxTicketLimit, "maxTicketLimit");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(applicantType, "applicantType");
        Intrinsics.checkNotNullParameter(optionGroupList, "optionGroupList");
        return new QueueParticipant(id, applicantId, branchId, participantName, location, vip, ticketNumber, optionGroupId, optionGroupName, parentAndSubOptionNames, optionGroupVisible, status, showCall, userInput, userInputValue, userInputVisible, userInputFormat, noShowVisible, noShowAt, waitingFor, waitingForVisible, servedAt, servedAtVisible, calledAt, calledAtVisible, refundedAt, refundedAtVisible, actionDone, actionDoneBy, actionDoneVisible, queueDt, placeTimeZone, bookedFor, bookedForVisible, intervalInputsVisible, slotInterval, maxTicketLimit, disableActions, headerColor, buttonAlpha, callButtonEnabled, lineId, statusUpdateVisible, statusUpdateCalledVisible, btnCalledVisible, bellVisible, totalCount, applicantType, phones, partySize, optionGroupList, optionSelected, userInputMaxLength, partySizeMin, partySizeMax, countNotificationSent, snoozedAt, snoozeMins);
    }

    /**
     * Compares field by field in declaration order and returns at the first difference. The type
     * field is left out, so two rows that differ only in view type are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueParticipant)) {
            return false;
        }
        QueueParticipant queueParticipant = (QueueParticipant) obj;
        if (!Intrinsics.areEqual((Object) getId(), (Object) queueParticipant.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.applicantId, (Object) queueParticipant.applicantId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.branchId, (Object) queueParticipant.branchId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.participantName, (Object) queueParticipant.participantName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.location, (Object) queueParticipant.location)) {
            return false;
        }
        if (this.vip != queueParticipant.vip) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketNumber, (Object) queueParticipant.ticketNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.optionGroupId, (Object) queueParticipant.optionGroupId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.optionGroupName, (Object) queueParticipant.optionGroupName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.parentAndSubOptionNames, (Object) queueParticipant.parentAndSubOptionNames)) {
            return false;
        }
        if (this.optionGroupVisible != queueParticipant.optionGroupVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.status, (Object) queueParticipant.status)) {
            return false;
        }
        if (this.showCall != queueParticipant.showCall) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.userInput, (Object) queueParticipant.userInput)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.userInputValue, (Object) queueParticipant.userInputValue)) {
            return false;
        }
        if (this.userInputVisible != queueParticipant.userInputVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.userInputFormat, (Object) queueParticipant.userInputFormat)) {
            return false;
        }
        if (this.noShowVisible != queueParticipant.noShowVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.noShowAt, (Object) queueParticipant.noShowAt)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.waitingFor, (Object) queueParticipant.waitingFor)) {
            return false;
        }
        if (this.waitingForVisible != queueParticipant.waitingForVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.servedAt, (Object) queueParticipant.servedAt)) {
            return false;
        }
        if (this.servedAtVisible != queueParticipant.servedAtVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.calledAt, (Object) queueParticipant.calledAt)) {
            return false;
        }
        if (this.calledAtVisible != queueParticipant.calledAtVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.refundedAt, (Object) queueParticipant.refundedAt)) {
            return false;
        }
        if (this.refundedAtVisible != queueParticipant.refundedAtVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.actionDone, (Object) queueParticipant.actionDone)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.actionDoneBy, (Object) queueParticipant.actionDoneBy)) {
            return false;
        }
        if (this.actionDoneVisible != queueParticipant.actionDoneVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.queueDt, (Object) queueParticipant.queueDt)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.placeTimeZone, (Object) queueParticipant.placeTimeZone)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bookedFor, (Object) queueParticipant.bookedFor)) {
            return false;
        }
        if (this.bookedForVisible != queueParticipant.bookedForVisible) {
            return false;
        }
        if (this.intervalInputsVisible != queueParticipant.intervalInputsVisible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.slotInterval, (Object) queueParticipant.slotInterval)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.maxTicketLimit, (Object) queueParticipant.maxTicketLimit)) {
            return false;
        }
        if (this.disableActions != queueParticipant.disableActions) {
            return false;
        }
        if (this.headerColor != queueParticipant.headerColor) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with floatToIntBits in hashCode.
        if (Float.compare(this.buttonAlpha, queueParticipant.buttonAlpha) != 0) {
            return false;
        }
        if (this.callButtonEnabled != queueParticipant.callButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lineId, (Object) queueParticipant.lineId)) {
            return false;
        }
        if (this.statusUpdateVisible != queueParticipant.statusUpdateVisible) {
            return false;
        }
        if (this.statusUpdateCalledVisible != queueParticipant.statusUpdateCalledVisible) {
            return false;
        }
        if (this.btnCalledVisible != queueParticipant.btnCalledVisible) {
            return false;
        }
        if (this.bellVisible != queueParticipant.bellVisible) {
            return false;
        }
        if (this.totalCount != queueParticipant.totalCount) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.applicantType, (Object) queueParticipant.applicantType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.phones, (Object) queueParticipant.phones)) {
            return false;
        }
        if (this.partySize != queueParticipant.partySize) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.optionGroupList, (Object) queueParticipant.optionGroupList)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.optionSelected, (Object) queueParticipant.optionSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.userInputMaxLength, (Object) queueParticipant.userInputMaxLength)) {
            return false;
        }
        if (this.partySizeMin != queueParticipant.partySizeMin) {
            return false;
        }
        if (this.partySizeMax != queueParticipant.partySizeMax) {
            return false;
        }
        if (this.countNotificationSent != queueParticipant.countNotificationSent) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.snoozedAt, (Object) queueParticipant.snoozedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.snoozeMins, (Object) queueParticipant.snoozeMins)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields equals compares. Nullable references add 0
        // when null, booleans add 1 or 0, ints add their value, and buttonAlpha adds its
        // floatToIntBits. Fields the constructor requires non-null call hashCode directly.
        int hashCode = ((getId().hashCode() * 31) + this.applicantId.hashCode()) * 31;
        String branchId = this.branchId;
        int hashCode2 = (((((hashCode + (branchId == null ? 0 : branchId.hashCode())) * 31) + this.participantName.hashCode()) * 31) + this.location.hashCode()) * 31;
        int hashCode3 = (((hashCode2 + (this.vip ? 1 : 0)) * 31) + this.ticketNumber.hashCode()) * 31;
        String optionGroupId = this.optionGroupId;
        int hashCode4 = (((((hashCode3 + (optionGroupId == null ? 0 : optionGroupId.hashCode())) * 31) + this.optionGroupName.hashCode()) * 31) + this.parentAndSubOptionNames.hashCode()) * 31;
        int hashCode5 = (((hashCode4 + (this.optionGroupVisible ? 1 : 0)) * 31) + this.status.hashCode()) * 31;
        int hashCode6 = (((((hashCode5 + (this.showCall ? 1 : 0)) * 31) + this.userInput.hashCode()) * 31) + this.userInputValue.hashCode()) * 31;
        int hashCode7 = (((hashCode6 + (this.userInputVisible ? 1 : 0)) * 31) + this.userInputFormat.hashCode()) * 31;
        int hashCode8 = (((((hashCode7 + (this.noShowVisible ? 1 : 0)) * 31) + this.noShowAt.hashCode()) * 31) + this.waitingFor.hashCode()) * 31;
        int hashCode9 = (((hashCode8 + (this.waitingForVisible ? 1 : 0)) * 31) + this.servedAt.hashCode()) * 31;
        int hashCode10 = (((hashCode9 + (this.servedAtVisible ? 1 : 0)) * 31) + this.calledAt.hashCode()) * 31;
        int hashCode11 = (((hashCode10 + (this.calledAtVisible ? 1 : 0)) * 31) + this.refundedAt.hashCode()) * 31;
        int hashCode12 = (((((hashCode11 + (this.refundedAtVisible ? 1 : 0)) * 31) + this.actionDone.hashCode()) * 31) + this.actionDoneBy.hashCode()) * 31;
        int hashCode13 = (hashCode12 + (this.actionDoneVisible ? 1 : 0)) * 31;
        Long queueDt = this.queueDt;
        int hashCode14 = (hashCode13 + (queueDt == null ? 0 : queueDt.hashCode())) * 31;
        String placeTimeZone = this.placeTimeZone;
        int hashCode15 = (((hashCode14 + (placeTimeZone == null ? 0 : placeTimeZone.hashCode())) * 31) + this.bookedFor.hashCode()) * 31;
        int hashCode16 = (hashCode15 + (this.bookedForVisible ? 1 : 0)) * 31;
        int hashCode17 = (hashCode16 + (this.intervalInputsVisible ? 1 : 0)) * 31;
        Integer slotInterval = this.slotInterval;
        int hashCode18 = (((hashCode17 + (slotInterval == null ? 0 : slotInterval.hashCode())) * 31) + this.maxTicketLimit.hashCode()) * 31;
        int hashCode19 = (((((hashCode18 + (this.disableActions ? 1 : 0)) * 31) + this.headerColor) * 31) + Float.floatToIntBits(this.buttonAlpha)) * 31;
        int hashCode20 = (((hashCode19 + (this.callButtonEnabled ? 1 : 0)) * 31) + this.lineId.hashCode()) * 31;
        int hashCode21 = (hashCode20 + (this.statusUpdateVisible ? 1 : 0)) * 31;
        int hashCode22 = (hashCode21 + (this.statusUpdateCalledVisible ? 1 : 0)) * 31;
        int hashCode23 = (hashCode22 + (this.btnCalledVisible ? 1 : 0)) * 31;
        int hashCode24 = (((((hashCode23 + (this.bellVisible ? 1 : 0)) * 31) + this.totalCount) * 31) + this.applicantType.hashCode()) * 31;
        List<PhoneDto> phones = this.phones;
        int hashCode25 = (((((hashCode24 + (phones == null ? 0 : phones.hashCode())) * 31) + this.partySize) * 31) + this.optionGroupList.hashCode()) * 31;
        OptionsVM optionSelected = this.optionSelected;
        int hashCode26 = (hashCode25 + (optionSelected == null ? 0 : optionSelected.hashCode())) * 31;
        Integer userInputMaxLength = this.userInputMaxLength;
        int hashCode27 = (((((((hashCode26 + (userInputMaxLength == null ? 0 : userInputMaxLength.hashCode())) * 31) + this.partySizeMin) * 31) + this.partySizeMax) * 31) + this.countNotificationSent) * 31;
        Long snoozedAt = this.snoozedAt;
        int hashCode28 = (hashCode27 + (snoozedAt == null ? 0 : snoozedAt.hashCode())) * 31;
        Long snoozeMins = this.snoozeMins;
        return hashCode28 + (snoozeMins == null ? 0 : snoozeMins.hashCode());
    }

    @Override
    public String toString() {
        // Several keys differ from the field names, for example isVIP for vip and the *Visibility
        // keys for the *Visible flags, and the prefix is QueueParticipantsVM. Searches in logs
        // should use these keys.
        return "QueueParticipantsVM(id=" + getId() + ", applicantId=" + this.applicantId + ", branchId=" + this.branchId + ", participantName=" + this.participantName + ", location=" + this.location + ", isVIP=" + this.vip + ", ticketNumber=" + this.ticketNumber + ", optionGroupId=" + this.optionGroupId + ", optionGroupName=" + this.optionGroupName + ", parentAndSubOptionNames=" + this.parentAndSubOptionNames + ", optionGroupVisibility=" + this.optionGroupVisible + ", status=" + this.status + ", showCall=" + this.showCall + ", userInput=" + this.userInput + ", userInputValue=" + this.userInputValue + ", userInputVisible=" + this.userInputVisible + ", userInputFormat=" + this.userInputFormat + ", noShowVisible=" + this.noShowVisible + ", noShowAt=" + this.noShowAt + ", waitingFor=" + this.waitingFor + ", waitingForVisible=" + this.waitingForVisible + ", servedAt=" + this.servedAt + ", servedAtVisibility=" + this.servedAtVisible + ", calledAt=" + this.calledAt + ", calledAtVisibility=" + this.calledAtVisible + ", refundedAt=" + this.refundedAt + ", refundedAtVisibility=" + this.refundedAtVisible + ", actionDone=" + this.actionDone + ", actionDoneBy=" + this.actionDoneBy + ", actionDoneVisibility=" + this.actionDoneVisible + ", queueDt=" + this.queueDt + ", placeTimeZone=" + this.placeTimeZone + ", bookedFor=" + this.bookedFor + ", bookedForVisibility=" + this.bookedForVisible + ", intervalInputsVisible=" + this.intervalInputsVisible + ", slotInterval=" + this.slotInterval + ", maxTicketLimit=" + this.maxTicketLimit + ", disableActions=" + this.disableActions + ", headerColor=" + this.headerColor + ", buttonAlpha=" + this.buttonAlpha + ", callButtonEnabled=" + this.callButtonEnabled + ", lineId=" + this.lineId + ", statusUpdateVisibility=" + this.statusUpdateVisible + ", statusUpdateVisibilityCalled=" + this.statusUpdateCalledVisible + ", btnCalledVisibility=" + this.btnCalledVisible + ", bellVisibility=" + this.bellVisible + ", totalCount=" + this.totalCount + ", applicantType=" + this.applicantType + ", phones=" + this.phones + ", partySize=" + this.partySize + ", optionGroupList=" + this.optionGroupList + ", optionSelected=" + this.optionSelected + ", userInputMaxLength=" + this.userInputMaxLength + ", partySizeMin=" + this.partySizeMin + ", partySizeMax=" + this.partySizeMax + ", countNotificationSent=" + this.countNotificationSent + ", snoozedAt=" + this.snoozedAt + ", snoozeMins=" + this.snoozeMins + ')';
    }

    /**
     * Writes the fields in the exact order CREATOR reads them. The flags argument is passed on to
     * the phone and option writes.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.applicantId);
        out.writeString(this.branchId);
        out.writeString(this.participantName);
        out.writeString(this.location);
        out.writeInt(this.vip ? 1 : 0);
        out.writeString(this.ticketNumber);
        out.writeString(this.optionGroupId);
        out.writeString(this.optionGroupName);
        out.writeString(this.parentAndSubOptionNames);
        out.writeInt(this.optionGroupVisible ? 1 : 0);
        out.writeString(this.status);
        out.writeInt(this.showCall ? 1 : 0);
        out.writeString(this.userInput);
        out.writeString(this.userInputValue);
        out.writeInt(this.userInputVisible ? 1 : 0);
        out.writeString(this.userInputFormat);
        out.writeInt(this.noShowVisible ? 1 : 0);
        out.writeString(this.noShowAt);
        out.writeString(this.waitingFor);
        out.writeInt(this.waitingForVisible ? 1 : 0);
        out.writeString(this.servedAt);
        out.writeInt(this.servedAtVisible ? 1 : 0);
        out.writeString(this.calledAt);
        out.writeInt(this.calledAtVisible ? 1 : 0);
        out.writeString(this.refundedAt);
        out.writeInt(this.refundedAtVisible ? 1 : 0);
        out.writeString(this.actionDone);
        out.writeString(this.actionDoneBy);
        out.writeInt(this.actionDoneVisible ? 1 : 0);
        // A null queueDt is written as 0. A value is written as 1 followed by the long, which
        // CREATOR mirrors.
        if (this.queueDt == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.queueDt.longValue());
        }
        out.writeString(this.placeTimeZone);
        out.writeString(this.bookedFor);
        out.writeInt(this.bookedForVisible ? 1 : 0);
        out.writeInt(this.intervalInputsVisible ? 1 : 0);
        if (this.slotInterval == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.slotInterval.intValue());
        }
        out.writeString(this.maxTicketLimit);
        out.writeInt(this.disableActions ? 1 : 0);
        out.writeInt(this.headerColor);
        out.writeFloat(this.buttonAlpha);
        out.writeInt(this.callButtonEnabled ? 1 : 0);
        out.writeString(this.lineId);
        out.writeInt(this.statusUpdateVisible ? 1 : 0);
        out.writeInt(this.statusUpdateCalledVisible ? 1 : 0);
        out.writeInt(this.btnCalledVisible ? 1 : 0);
        out.writeInt(this.bellVisible ? 1 : 0);
        out.writeInt(this.totalCount);
        out.writeString(this.applicantType);
        // A null list writes only 0. Otherwise it writes 1, the size, and each phone through
        // writeParcelable, which also records the element's class for readParcelable on the read
        // side.
        List<PhoneDto> list = this.phones;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (PhoneDto phone : list) {
                out.writeParcelable(phone, i);
            }
        }
        out.writeInt(this.partySize);
        // Each OptionsVM writes itself directly, with no class name. CREATOR reads these through
        // OptionsVM.CREATOR, so the two layouts must stay in step.
        List<OptionsVM> list2 = this.optionGroupList;
        out.writeInt(list2.size());
        for (OptionsVM item : list2) {
            item.writeToParcel(out, i);
        }
        OptionsVM optionItem = this.optionSelected;
        if (optionItem == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            optionItem.writeToParcel(out, i);
        }
        // Uses the presence-int scheme, then the int value when present.
        Integer num = this.userInputMaxLength;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeInt(this.partySizeMin);
        out.writeInt(this.partySizeMax);
        out.writeInt(this.countNotificationSent);
        // The two trailing nullable longs each get a presence int and are written last, matching
        // the end of CREATOR.
        Long l = this.snoozedAt;
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }
        Long l2 = this.snoozeMins;
        if (l2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l2.longValue());
        }
    }
}
