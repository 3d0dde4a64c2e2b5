/*
 * Bundles the many text, flag, number and nested-object values of one listed item into a single,
 * mostly immutable object that Android can pass through a Parcel. Before assigning anything, the
 * constructor rejects null for the required reference fields, so only the reference fields it
 * leaves unchecked, such as validFrom, etaValue, price and currencyDTO, may be null. Getters
 * expose each field, and a small group of setters plus the public non-final fields let callers
 * update display state such as eta, ticketBox, progress and the button texts afterwards. equals
 * and hashCode cover every field, including the mutable ones. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Declared final, so the instanceof test in equals cannot meet a subclass, and equality stays
 * symmetric between any two LineItem objects.
 */
public final class LineItem extends BaseModel implements Parcelable {
    /**
     * Required: the constructor throws if it is null. Because it is never null, hashCode starts
     * from id.hashCode() without a null guard.
     */
    public final String id;
    public final String title;
    public final String description;
    public final String ticketPrefix;
    public final boolean canAddHimselfToList;
    public final boolean mustBeCheckedInToAdd;
    public final boolean waitTimeBasedOnUserInput;
    public final boolean gtc;
    public final boolean allDay;
    public final String startTime;
    public final String endTime;
    /**
     * Optional, like validTo. The constructor does not check it, and writeString and readString
     * carry a null value through the parcel unchanged.
     */
    public final String validFrom;
    public final String validTo;
    public final int preNotiNumber;
    /**
     * Stored as the exact list reference passed in, not a copy. Changes made to that list later
     * show up here and change equals and hashCode results. The list may be empty, but it cannot be
     * null.
     */
    public final List<String> daysOfWeek;
    public final String locationsSelected;
    public final boolean showAvailableAtWarning;
    /**
     * Non-final even though the constructor requires it. setEta or direct assignment to this
     * public field can replace it after construction.
     */
    public String eta;
    /**
     * Nullable boxed Long. In the parcel it is preceded by an int presence flag, so a null value
     * is written as a single 0 with no long after it.
     */
    public final Long etaValue;
    public final boolean etaMoreThanSixty;
    public final String moreThanSixtyWaitingTime;
    /**
     * Nullable and mutable through setTicketNumber. Changing it changes equals and hashCode for
     * this instance.
     */
    public String ticketNumber;
    public boolean enableAddMe;
    public final boolean enableCheckIn;
    public boolean alreadyAddedToLine;
    public final boolean alreadyCheckedIn;
    public String positionsAheadQty;
    /**
     * Primitive, so it is never null, unlike its string partner positionsAheadQty. The two have
     * separate setters, and nothing in this class keeps them consistent with each other.
     */
    public long positionsAheadQtyValue;
    /**
     * Plain int, written to and read from the parcel as is. Mutable through setColor.
     */
    public int color;
    /**
     * Nullable nested Parcelable. When it is present, its own writeToParcel output follows a
     * presence flag of 1.
     */
    public final UserInput userInput;
    public final String userInputFormat;
    /**
     * Nullable boxed Integer, parcelled as a presence flag followed by an int only when the value
     * is present.
     */
    public final Integer userInputMaxValue;
    public String userInputValue;
    public String ticketBox;
    public final String checkInButton;
    public String addMeButton;
    public String removeMeButton;
    public final String hostMessage;
    public final String hostMessageType;
    /**
     * Float. equals uses Float.compare and hashCode uses floatToIntBits, so NaN matches NaN while
     * 0.0f and -0.0f count as different values.
     */
    public float progress;
    /**
     * Non-final, but no setter exists. Only direct assignment to this public field changes it
     * after construction.
     */
    public String priority;
    public final String price;
    /**
     * Nullable nested object, parcelled behind a presence flag and rebuilt through its own
     * CREATOR.
     */
    public final BpQueueOptionVM bpQueueOptionsVM;
    public final String partySizeMin;
    public final String partySizeMax;
    public final String estimatedWaitTime;
    public final boolean isEstimatedWaitTimeVisible;
    public final String peopleWaitingAhead;
    public final boolean isPeopleWaitingAheadVisible;
    /**
     * Required and stored by reference. It goes into the parcel as an element count followed by
     * each element's own output, with no per-element presence flag.
     */
    public final List<OptionsVM> optionGroupList;
    public final String addMeText;
    public final String upgradeMeText;
    /**
     * Nullable, parcelled behind a presence flag. Unlike the entries in optionGroupList, it may be
     * absent.
     */
    public final OptionsVM optionSelected;
    public final String partySize;
    public final String status;
    public final String counter;
    /**
     * Required. Because the constructor guarantees it is non-null, writeToParcel writes it
     * directly with no presence flag, and createFromParcel reads it unconditionally.
     */
    public final BusinessProfile bpDTO;
    public final String applicationId;
    /**
     * Nullable nested object, parcelled behind a presence flag like userInput and optionSelected.
     */
    public final CurrencyDTO currencyDTO;
    public final boolean showCloseTimeWarning;
    public final String showNextOpenTimeWarning;
    public final boolean timeEstimatesUnavailable;
    public final boolean showSnoozeOption;
    /**
     * Nullable boxed Integer. The required slotIntervalString is stored separately, and nothing
     * here derives one from the other.
     */
    public final Integer slotInterval;
    public final String slotIntervalString;
    public final boolean intervalInputsVisible;
    /**
     * Nullable boxed Long, parcelled behind a presence flag. It is independent of the required
     * maxTicketLimit string and of the ticketsMaxedOut flag.
     */
    public final Long maxTickets;
    public final String maxTicketLimit;
    /**
     * Nullable boxed Long, parcelled behind its own presence flag directly after maxTicketLimit.
     */
    public final Long queueDt;
    public final boolean ticketsMaxedOut;
    /**
     * Nullable and the last field in the parcel layout. A new field must go after it in both
     * writeToParcel and createFromParcel.
     */
    public final String placeTimeZone;

    /**
     * Takes every field in declaration order. createFromParcel relies on this parameter order when
     * it passes the values it has read back in.
     */
    public LineItem(String id, String title, String description, String ticketPrefix, boolean canAddHimselfToList,
                    boolean mustBeCheckedInToAdd, boolean waitTimeBasedOnUserInput, boolean gtc, boolean allDay, String startTime,
                    String endTime, String validFrom, String validTo, int preNotiNumber, List<String> daysOfWeek,
                    String locationsSelected, boolean showAvailableAtWarning, String eta, Long etaValue, boolean etaMoreThanSixty,
                    String moreThanSixtyWaitingTime, String ticketNumber, boolean enableAddMe, boolean enableCheckIn,
                    boolean alreadyAddedToLine, boolean alreadyCheckedIn, String positionsAheadQty, long positionsAheadQtyValue,
                    int color, UserInput userInput, String userInputFormat, Integer userInputMaxValue, String userInputValue,
                    String ticketBox, String checkInButton, String addMeButton, String removeMeButton, String hostMessage,
                    String hostMessageType, float progress, String priority, String price, BpQueueOptionVM bpQueueOptionsVM,
                    String partySizeMin, String partySizeMax, String estimatedWaitTime, boolean isEstimatedWaitTimeVisible,
                    String peopleWaitingAhead, boolean isPeopleWaitingAheadVisible, List<OptionsVM> optionGroupList,
                    String addMeText, String upgradeMeText, OptionsVM optionSelected, String partySize, String status,
                    String counter, BusinessProfile bpDTO, String applicationId, CurrencyDTO currencyDTO, boolean showCloseTimeWarning,
                    String showNextOpenTimeWarning, boolean timeEstimatesUnavailable, boolean showSnoozeOption, Integer slotInterval,
                    String slotIntervalString, boolean intervalInputsVisible, Long maxTickets, String maxTicketLimit, Long queueDt,
                    boolean ticketsMaxedOut, String placeTimeZone) {
        // Every null check runs before any assignment, so a rejected call stores nothing. If
        // several required values are null, the message names the first one in check order. For
        // example, with both title and status null, the message names title.
        if (id == null)
            throw new IllegalArgumentException("id cannot be null");
        if (title == null)
            throw new IllegalArgumentException("title cannot be null");
        if (description == null)
            throw new IllegalArgumentException("description cannot be null");
        if (ticketPrefix == null)
            throw new IllegalArgumentException("ticketPrefix cannot be null");
        if (startTime == null)
            throw new IllegalArgumentException("startTime cannot be null");
        if (endTime == null)
            throw new IllegalArgumentException("endTime cannot be null");
        // Only null is rejected. An empty list passes, and so does a list that contains null
        // strings.
        if (daysOfWeek == null)
            throw new IllegalArgumentException("daysOfWeek cannot be null");
        if (locationsSelected == null)
            throw new IllegalArgumentException("locationsSelected cannot be null");
        // eta is checked here even though the field is mutable later. The check applies only at
        // construction time.
        if (eta == null)
            throw new IllegalArgumentException("eta cannot be null");
        if (moreThanSixtyWaitingTime == null)
            throw new IllegalArgumentException("moreThanSixtyWaitingTime cannot be null");
        if (ticketBox == null)
            throw new IllegalArgumentException("ticketBox cannot be null");
        if (checkInButton == null)
            throw new IllegalArgumentException("checkInButton cannot be null");
        if (addMeButton == null)
            throw new IllegalArgumentException("addMeButton cannot be null");
        if (removeMeButton == null)
            throw new IllegalArgumentException("removeMeButton cannot be null");
        if (hostMessage == null)
            throw new IllegalArgumentException("hostMessage cannot be null");
        if (hostMessageType == null)
            throw new IllegalArgumentException("hostMessageType cannot be null");
        if (priority == null)
            throw new IllegalArgumentException("priority cannot be null");
        if (partySizeMin == null)
            throw new IllegalArgumentException("partySizeMin cannot be null");
        if (partySizeMax == null)
            throw new IllegalArgumentException("partySizeMax cannot be null");
        if (estimatedWaitTime == null)
            throw new IllegalArgumentException("estimatedWaitTime cannot be null");
        if (peopleWaitingAhead == null)
            throw new IllegalArgumentException("peopleWaitingAhead cannot be null");
        // An empty option list is accepted. It parcels as a count of 0, and the reader then
        // rebuilds an empty ArrayList.
        if (optionGroupList == null)
            throw new IllegalArgumentException("optionGroupList cannot be null");
        if (addMeText == null)
            throw new IllegalArgumentException("addMeText cannot be null");
        if (upgradeMeText == null)
            throw new IllegalArgumentException("upgradeMeText cannot be null");
        if (partySize == null)
            throw new IllegalArgumentException("partySize cannot be null");
        if (status == null)
            throw new IllegalArgumentException("status cannot be null");
        if (counter == null)
            throw new IllegalArgumentException("counter cannot be null");
        // This check is what lets writeToParcel call bpDTO.writeToParcel without a null guard or
        // presence flag.
        if (bpDTO == null)
            throw new IllegalArgumentException("bpDTO cannot be null");
        // slotIntervalString is required even though slotInterval itself may be null.
        if (slotIntervalString == null)
            throw new IllegalArgumentException("slotIntervalString cannot be null");
        if (maxTicketLimit == null)
            throw new IllegalArgumentException("maxTicketLimit cannot be null");
        // Plain assignments. Lists and nested objects are stored by reference, so the caller and
        // this object share them.
        this.id = id;
        this.title = title;
        this.description = description;
        this.ticketPrefix = ticketPrefix;
        this.canAddHimselfToList = canAddHimselfToList;
        this.mustBeCheckedInToAdd = mustBeCheckedInToAdd;
        this.waitTimeBasedOnUserInput = waitTimeBasedOnUserInput;
        this.gtc = gtc;
        this.allDay = allDay;
        this.startTime = startTime;
        this.endTime = endTime;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.preNotiNumber = preNotiNumber;
        // The caller's list becomes this object's list. Later edits to it affect equals and
        // hashCode.
        this.daysOfWeek = daysOfWeek;
        this.locationsSelected = locationsSelected;
        this.showAvailableAtWarning = showAvailableAtWarning;
        this.eta = eta;
        this.etaValue = etaValue;
        this.etaMoreThanSixty = etaMoreThanSixty;
        this.moreThanSixtyWaitingTime = moreThanSixtyWaitingTime;
        this.ticketNumber = ticketNumber;
        this.enableAddMe = enableAddMe;
        this.enableCheckIn = enableCheckIn;
        this.alreadyAddedToLine = alreadyAddedToLine;
        this.alreadyCheckedIn = alreadyCheckedIn;
        this.positionsAheadQty = positionsAheadQty;
        this.positionsAheadQtyValue = positionsAheadQtyValue;
        this.color = color;
        this.userInput = userInput;
        this.userInputFormat = userInputFormat;
        this.userInputMaxValue = userInputMaxValue;
        this.userInputValue = userInputValue;
        this.ticketBox = ticketBox;
        this.checkInButton = checkInButton;
        this.addMeButton = addMeButton;
        this.removeMeButton = removeMeButton;
        this.hostMessage = hostMessage;
        this.hostMessageType = hostMessageType;
        this.progress = progress;
        this.priority = priority;
        this.price = price;
        this.bpQueueOptionsVM = bpQueueOptionsVM;
        this.partySizeMin = partySizeMin;
        this.partySizeMax = partySizeMax;
        this.estimatedWaitTime = estimatedWaitTime;
        this.isEstimatedWaitTimeVisible = isEstimatedWaitTimeVisible;
        this.peopleWaitingAhead = peopleWaitingAhead;
        this.isPeopleWaitingAheadVisible = isPeopleWaitingAheadVisible;
        // Shared reference as well. Later edits to this list change what writeToParcel writes.
        this.optionGroupList = optionGroupList;
        this.addMeText = addMeText;
        this.upgradeMeText = upgradeMeText;
        this.optionSelected = optionSelected;
        this.partySize = partySize;
        this.status = status;
        this.counter = counter;
        this.bpDTO = bpDTO;
        this.applicationId = applicationId;
        this.currencyDTO = currencyDTO;
        this.showCloseTimeWarning = showCloseTimeWarning;
        this.showNextOpenTimeWarning = showNextOpenTimeWarning;
        this.timeEstimatesUnavailable = timeEstimatesUnavailable;
        this.showSnoozeOption = showSnoozeOption;
        this.slotInterval = slotInterval;
        this.slotIntervalString = slotIntervalString;
        this.intervalInputsVisible = intervalInputsVisible;
        this.maxTickets = maxTickets;
        this.maxTicketLimit = maxTicketLimit;
        this.queueDt = queueDt;
        this.ticketsMaxedOut = ticketsMaxedOut;
        this.placeTimeZone = placeTimeZone;
    }

    /**
     * Never returns null, because the constructor rejects a null id and the field is final.
     */
    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTicketPrefix() {
        return ticketPrefix;
    }

    public final boolean getCanAddHimselfToList() {
        return canAddHimselfToList;
    }

    public final boolean getMustBeCheckedInToAdd() {
        return mustBeCheckedInToAdd;
    }

    public final boolean getWaitTimeBasedOnUserInput() {
        return waitTimeBasedOnUserInput;
    }

    public final boolean getGtc() {
        return gtc;
    }

    public final boolean getAllDay() {
        return allDay;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    /**
     * May return null, because the constructor does not check validFrom.
     */
    public final String getValidFrom() {
        return validFrom;
    }

    /**
     * May return null for the same reason as getValidFrom.
     */
    public final String getValidTo() {
        return validTo;
    }

    public final int getPreNotiNumber() {
        return preNotiNumber;
    }

    /**
     * Returns the stored list itself. Editing it through this getter changes this item's equals
     * and hashCode.
     */
    public final List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public final String getLocationsSelected() {
        return locationsSelected;
    }

    public final boolean getShowAvailableAtWarning() {
        return showAvailableAtWarning;
    }

    /**
     * Returns the value most recently set through setEta or by direct assignment, not necessarily
     * the constructor argument.
     */
    public final String getEta() {
        return eta;
    }

    /**
     * May return null. Assigning the result to a primitive long unboxes it and throws
     * NullPointerException when it is absent.
     */
    public final Long getEtaValue() {
        return etaValue;
    }

    public final boolean getEtaMoreThanSixty() {
        return etaMoreThanSixty;
    }

    public final String getMoreThanSixtyWaitingTime() {
        return moreThanSixtyWaitingTime;
    }

    /**
     * May return null. The value reflects the latest setTicketNumber call.
     */
    public final String getTicketNumber() {
        return ticketNumber;
    }

    public final String getPositionsAheadQty() {
        return positionsAheadQty;
    }

    /**
     * Returns the primitive value, which setPositionsAheadQtyValue can change independently of
     * getPositionsAheadQty.
     */
    public final long getPositionsAheadQtyValue() {
        return positionsAheadQtyValue;
    }

    public final int getColor() {
        return color;
    }

    /**
     * May return null when no nested input object was supplied or parcelled.
     */
    public final UserInput getUserInput() {
        return userInput;
    }

    public final String getUserInputFormat() {
        return userInputFormat;
    }

    /**
     * May return null. Unboxing the result into an int throws when it is absent.
     */
    public final Integer getUserInputMaxValue() {
        return userInputMaxValue;
    }

    /**
     * May return null. It reflects the latest setUserInputValue call.
     */
    public final String getUserInputValue() {
        return userInputValue;
    }

    public final String getTicketBox() {
        return ticketBox;
    }

    public final String getCheckInButton() {
        return checkInButton;
    }

    public final String getAddMeButton() {
        return addMeButton;
    }

    public final String getRemoveMeButton() {
        return removeMeButton;
    }

    public final String getHostMessage() {
        return hostMessage;
    }

    public final String getHostMessageType() {
        return hostMessageType;
    }

    /**
     * Reflects the latest setProgress call or direct assignment to the public field.
     */
    public final float getProgress() {
        return progress;
    }

    /**
     * Reflects direct assignments to the public field, since priority has no setter.
     */
    public final String getPriority() {
        return priority;
    }

    public final String getPrice() {
        return price;
    }

    public final BpQueueOptionVM getBpQueueOptionsVM() {
        return bpQueueOptionsVM;
    }

    public final String getPartySizeMin() {
        return partySizeMin;
    }

    public final String getPartySizeMax() {
        return partySizeMax;
    }

    public final String getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public final boolean isEstimatedWaitTimeVisible() {
        return isEstimatedWaitTimeVisible;
    }

    public final String getPeopleWaitingAhead() {
        return peopleWaitingAhead;
    }

    public final boolean isPeopleWaitingAheadVisible() {
        return isPeopleWaitingAheadVisible;
    }

    /**
     * Returns the shared list reference, not a copy.
     */
    public final List<OptionsVM> getOptionGroupList() {
        return optionGroupList;
    }

    public final String getAddMeText() {
        return addMeText;
    }

    public final String getUpgradeMeText() {
        return upgradeMeText;
    }

    /**
     * May return null, unlike the elements of getOptionGroupList.
     */
    public final OptionsVM getOptionSelected() {
        return optionSelected;
    }

    public final String getPartySize() {
        return partySize;
    }

    public final String getStatus() {
        return status;
    }

    public final String getCounter() {
        return counter;
    }

    /**
     * Never returns null, because the field is final and the constructor rejects null.
     */
    public final BusinessProfile getBpDTO() {
        return bpDTO;
    }

    public final String getApplicationId() {
        return applicationId;
    }

    /**
     * May return null when no currency object was supplied.
     */
    public final CurrencyDTO getCurrencyDTO() {
        return currencyDTO;
    }

    public final boolean getShowCloseTimeWarning() {
        return showCloseTimeWarning;
    }

    public final String getShowNextOpenTimeWarning() {
        return showNextOpenTimeWarning;
    }

    public final boolean getTimeEstimatesUnavailable() {
        return timeEstimatesUnavailable;
    }

    public final boolean getShowSnoozeOption() {
        return showSnoozeOption;
    }

    /**
     * May return null, whereas getSlotIntervalString does not at construction time.
     */
    public final Integer getSlotInterval() {
        return slotInterval;
    }

    public final String getSlotIntervalString() {
        return slotIntervalString;
    }

    public final boolean getIntervalInputsVisible() {
        return intervalInputsVisible;
    }

    /**
     * May return null. Unboxing the result into a long throws when it is absent.
     */
    public final Long getMaxTickets() {
        return maxTickets;
    }

    public final String getMaxTicketLimit() {
        return maxTicketLimit;
    }

    /**
     * May return null, because queueDt is parcelled behind a presence flag and can be absent.
     */
    public final Long getQueueDt() {
        return queueDt;
    }

    public final boolean getTicketsMaxedOut() {
        return ticketsMaxedOut;
    }

    /**
     * May return null.
     */
    public final String getPlaceTimeZone() {
        return placeTimeZone;
    }

    /**
     * Accepts any value, including null, which is legal for this field. The item's hashCode and
     * equals change with it.
     */
    public final void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Replaces the primitive flag. It also changes equals and hashCode.
     */
    public final void setEnableAddMe(boolean enableAddMe) {
        this.enableAddMe = enableAddMe;
    }

    public final void setAlreadyAddedToLine(boolean alreadyAddedToLine) {
        this.alreadyAddedToLine = alreadyAddedToLine;
    }

    /**
     * Updates only the string form. Call setPositionsAheadQtyValue as well if the numeric form
     * must match.
     */
    public final void setPositionsAheadQty(String positionsAheadQty) {
        this.positionsAheadQty = positionsAheadQty;
    }

    /**
     * Updates only the numeric form, independent of the string set by setPositionsAheadQty.
     */
    public final void setPositionsAheadQtyValue(long positionsAheadQtyValue) {
        this.positionsAheadQtyValue = positionsAheadQtyValue;
    }

    /**
     * Stores the raw int. It is written into the parcel unchanged.
     */
    public final void setColor(int color) {
        this.color = color;
    }

    /**
     * Accepts null, which the constructor also allows for this field.
     */
    public final void setUserInputValue(String userInputValue) {
        this.userInputValue = userInputValue;
    }

    /**
     * Replaces the value checked as required in the constructor. No check runs here.
     */
    public final void setTicketBox(String ticketBox) {
        this.ticketBox = ticketBox;
    }

    public final void setAddMeButton(String addMeButton) {
        this.addMeButton = addMeButton;
    }

    public final void setRemoveMeButton(String removeMeButton) {
        this.removeMeButton = removeMeButton;
    }

    /**
     * Overwrites the float. The new value affects equality through Float.compare.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Replaces the value checked as required in the constructor. No check runs here.
     */
    public final void setEta(String eta) {
        this.eta = eta;
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, to the Parcelable
     * framework.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares every field in declaration order and stops at the first difference. Because the
     * mutable fields are included, two items that were equal stop being equal once either one is
     * updated.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same reference is equal without any field comparisons.
        if (this == o) {
            return true;
        }
        // Also covers o == null, because instanceof is false for null.
        if (!(o instanceof LineItem)) {
            return false;
        }
        LineItem other = (LineItem) o;
        // Objects.equals handles nulls on either side, so nullable fields such as validFrom
        // compare equal when both are null.
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        if (!Objects.equals(ticketPrefix, other.ticketPrefix)) {
            return false;
        }
        if (canAddHimselfToList != other.canAddHimselfToList) {
            return false;
        }
        if (mustBeCheckedInToAdd != other.mustBeCheckedInToAdd) {
            return false;
        }
        if (waitTimeBasedOnUserInput != other.waitTimeBasedOnUserInput) {
            return false;
        }
        if (gtc != other.gtc) {
            return false;
        }
        if (allDay != other.allDay) {
            return false;
        }
        if (!Objects.equals(startTime, other.startTime)) {
            return false;
        }
        if (!Objects.equals(endTime, other.endTime)) {
            return false;
        }
        if (!Objects.equals(validFrom, other.validFrom)) {
            return false;
        }
        if (!Objects.equals(validTo, other.validTo)) {
            return false;
        }
        // Primitive ints and booleans are compared with != directly.
        if (preNotiNumber != other.preNotiNumber) {
            return false;
        }
        if (!Objects.equals(daysOfWeek, other.daysOfWeek)) {
            return false;
        }
        if (!Objects.equals(locationsSelected, other.locationsSelected)) {
            return false;
        }
        if (showAvailableAtWarning != other.showAvailableAtWarning) {
            return false;
        }
        if (!Objects.equals(eta, other.eta)) {
            return false;
        }
        if (!Objects.equals(etaValue, other.etaValue)) {
            return false;
        }
        if (etaMoreThanSixty != other.etaMoreThanSixty) {
            return false;
        }
        if (!Objects.equals(moreThanSixtyWaitingTime, other.moreThanSixtyWaitingTime)) {
            return false;
        }
        if (!Objects.equals(ticketNumber, other.ticketNumber)) {
            return false;
        }
        if (enableAddMe != other.enableAddMe) {
            return false;
        }
        if (enableCheckIn != other.enableCheckIn) {
            return false;
        }
        if (alreadyAddedToLine != other.alreadyAddedToLine) {
            return false;
        }
        if (alreadyCheckedIn != other.alreadyCheckedIn) {
            return false;
        }
        if (!Objects.equals(positionsAheadQty, other.positionsAheadQty)) {
            return false;
        }
        // Primitive long comparison. No boxing is involved, unlike etaValue, maxTickets and
        // queueDt.
        if (positionsAheadQtyValue != other.positionsAheadQtyValue) {
            return false;
        }
        if (color != other.color) {
            return false;
        }
        if (!Objects.equals(userInput, other.userInput)) {
            return false;
        }
        if (!Objects.equals(userInputFormat, other.userInputFormat)) {
            return false;
        }
        if (!Objects.equals(userInputMaxValue, other.userInputMaxValue)) {
            return false;
        }
        if (!Objects.equals(userInputValue, other.userInputValue)) {
            return false;
        }
        if (!Objects.equals(ticketBox, other.ticketBox)) {
            return false;
        }
        if (!Objects.equals(checkInButton, other.checkInButton)) {
            return false;
        }
        if (!Objects.equals(addMeButton, other.addMeButton)) {
            return false;
        }
        if (!Objects.equals(removeMeButton, other.removeMeButton)) {
            return false;
        }
        if (!Objects.equals(hostMessage, other.hostMessage)) {
            return false;
        }
        if (!Objects.equals(hostMessageType, other.hostMessageType)) {
            return false;
        }
        // Float.compare, not ==, so that NaN equals NaN here. This matches the floatToIntBits term
        // in hashCode.
        if (Float.compare(progress, other.progress) != 0) {
            return false;
        }
        if (!Objects.equals(priority, other.priority)) {
            return false;
        }
        if (!Objects.equals(price, other.price)) {
            return false;
        }
        if (!Objects.equals(bpQueueOptionsVM, other.bpQueueOptionsVM)) {
            return false;
        }
        if (!Objects.equals(partySizeMin, other.partySizeMin)) {
            return false;
        }
        if (!Objects.equals(partySizeMax, other.partySizeMax)) {
            return false;
        }
        if (!Objects.equals(estimatedWaitTime, other.estimatedWaitTime)) {
            return false;
        }
        if (isEstimatedWaitTimeVisible != other.isEstimatedWaitTimeVisible) {
            return false;
        }
        if (!Objects.equals(peopleWaitingAhead, other.peopleWaitingAhead)) {
            return false;
        }
        if (isPeopleWaitingAheadVisible != other.isPeopleWaitingAheadVisible) {
            return false;
        }
        // List.equals compares element by element in order. The same options in a different order
        // make the items unequal.
        if (!Objects.equals(optionGroupList, other.optionGroupList)) {
            return false;
        }
        if (!Objects.equals(addMeText, other.addMeText)) {
            return false;
        }
        if (!Objects.equals(upgradeMeText, other.upgradeMeText)) {
            return false;
        }
        if (!Objects.equals(optionSelected, other.optionSelected)) {
            return false;
        }
        if (!Objects.equals(partySize, other.partySize)) {
            return false;
        }
        if (!Objects.equals(status, other.status)) {
            return false;
        }
        if (!Objects.equals(counter, other.counter)) {
            return false;
        }
        if (!Objects.equals(bpDTO, other.bpDTO)) {
            return false;
        }
        if (!Objects.equals(applicationId, other.applicationId)) {
            return false;
        }
        if (!Objects.equals(currencyDTO, other.currencyDTO)) {
            return false;
        }
        if (showCloseTimeWarning != other.showCloseTimeWarning) {
            return false;
        }
        if (!Objects.equals(showNextOpenTimeWarning, other.showNextOpenTimeWarning)) {
            return false;
        }
        if (timeEstimatesUnavailable != other.timeEstimatesUnavailable) {
            return false;
        }
        if (showSnoozeOption != other.showSnoozeOption) {
            return false;
        }
        if (!Objects.equals(slotInterval, other.slotInterval)) {
            return false;
        }
        if (!Objects.equals(slotIntervalString, other.slotIntervalString)) {
            return false;
        }
        if (intervalInputsVisible != other.intervalInputsVisible) {
            return false;
        }
        if (!Objects.equals(maxTickets, other.maxTickets)) {
            return false;
        }
        if (!Objects.equals(maxTicketLimit, other.maxTicketLimit)) {
            return false;
        }
        if (!Objects.equals(queueDt, other.queueDt)) {
            return false;
        }
        if (ticketsMaxedOut != other.ticketsMaxedOut) {
            return false;
        }
        if (!Objects.equals(placeTimeZone, other.placeTimeZone)) {
            return false;
        }
        // Reached only when every field has matched.
        return true;
    }

    /**
     * Mixes each field into a running int with the usual multiply-by-31 scheme, in the same field
     * order that equals uses. Equal items therefore get equal hashes.
     */
    @Override
    public int hashCode() {
        // Nullable fields hash to 0 when absent; booleans contribute 1 or 0.
        int result = id.hashCode();
        // Worked example: an id whose hash is 97 and a title whose hash is 98 give 97 * 31 + 98 =
        // 3105 after this step. Each later field multiplies again by 31 and adds its own term.
        result = result * 31 + title.hashCode();
        result = result * 31 + description.hashCode();
        result = result * 31 + ticketPrefix.hashCode();
        result = result * 31 + (canAddHimselfToList ? 1 : 0);
        result = result * 31 + (mustBeCheckedInToAdd ? 1 : 0);
        result = result * 31 + (waitTimeBasedOnUserInput ? 1 : 0);
        result = result * 31 + (gtc ? 1 : 0);
        result = result * 31 + (allDay ? 1 : 0);
        result = result * 31 + startTime.hashCode();
        result = result * 31 + endTime.hashCode();
        result = result * 31 + (validFrom == null ? 0 : validFrom.hashCode());
        result = result * 31 + (validTo == null ? 0 : validTo.hashCode());
        // The int is added as is, so a preNotiNumber of 3 adds exactly 3 after the multiply.
        result = result * 31 + preNotiNumber;
        result = result * 31 + daysOfWeek.hashCode();
        result = result * 31 + locationsSelected.hashCode();
        result = result * 31 + (showAvailableAtWarning ? 1 : 0);
        result = result * 31 + eta.hashCode();
        result = result * 31 + (etaValue == null ? 0 : etaValue.hashCode());
        result = result * 31 + (etaMoreThanSixty ? 1 : 0);
        result = result * 31 + moreThanSixtyWaitingTime.hashCode();
        result = result * 31 + (ticketNumber == null ? 0 : ticketNumber.hashCode());
        result = result * 31 + (enableAddMe ? 1 : 0);
        result = result * 31 + (enableCheckIn ? 1 : 0);
        result = result * 31 + (alreadyAddedToLine ? 1 : 0);
        result = result * 31 + (alreadyCheckedIn ? 1 : 0);
        result = result * 31 + (positionsAheadQty == null ? 0 : positionsAheadQty.hashCode());
        // Long.hashCode folds the high 32 bits into the low 32 bits. A value of 5 contributes 5,
        // and a value of 2^32 contributes 1.
        result = result * 31 + Long.hashCode(positionsAheadQtyValue);
        result = result * 31 + color;
        result = result * 31 + (userInput == null ? 0 : userInput.hashCode());
        result = result * 31 + (userInputFormat == null ? 0 : userInputFormat.hashCode());
        result = result * 31 + (userInputMaxValue == null ? 0 : userInputMaxValue.hashCode());
        result = result * 31 + (userInputValue == null ? 0 : userInputValue.hashCode());
        result = result * 31 + ticketBox.hashCode();
        result = result * 31 + checkInButton.hashCode();
        result = result * 31 + addMeButton.hashCode();
        result = result * 31 + removeMeButton.hashCode();
        result = result * 31 + hostMessage.hashCode();
        result = result * 31 + hostMessageType.hashCode();
        // The raw bit pattern of the float keeps NaN consistent with Float.compare, and it
        // separates 0.0f from -0.0f the same way equals does.
        result = result * 31 + Float.floatToIntBits(progress);
        result = result * 31 + priority.hashCode();
        result = result * 31 + (price == null ? 0 : price.hashCode());
        result = result * 31 + (bpQueueOptionsVM == null ? 0 : bpQueueOptionsVM.hashCode());
        result = result * 31 + partySizeMin.hashCode();
        result = result * 31 + partySizeMax.hashCode();
        result = result * 31 + estimatedWaitTime.hashCode();
        result = result * 31 + (isEstimatedWaitTimeVisible ? 1 : 0);
        result = result * 31 + peopleWaitingAhead.hashCode();
        result = result * 31 + (isPeopleWaitingAheadVisible ? 1 : 0);
        // List.hashCode depends on element order, matching the order-sensitive List.equals used in
        // equals.
        result = result * 31 + optionGroupList.hashCode();
        result = result * 31 + addMeText.hashCode();
        result = result * 31 + upgradeMeText.hashCode();
        result = result * 31 + (optionSelected == null ? 0 : optionSelected.hashCode());
        result = result * 31 + partySize.hashCode();
        result = result * 31 + status.hashCode();
        result = result * 31 + counter.hashCode();
        result = result * 31 + bpDTO.hashCode();
        result = result * 31 + (applicationId == null ? 0 : applicationId.hashCode());
        result = result * 31 + (currencyDTO == null ? 0 : currencyDTO.hashCode());
        result = result * 31 + (showCloseTimeWarning ? 1 : 0);
        result = result * 31 + (showNextOpenTimeWarning == null ? 0 : showNextOpenTimeWarning.hashCode());
        result = result * 31 + (timeEstimatesUnavailable ? 1 : 0);
        result = result * 31 + (showSnoozeOption ? 1 : 0);
        result = result * 31 + (slotInterval == null ? 0 : slotInterval.hashCode());
        result = result * 31 + slotIntervalString.hashCode();
        result = result * 31 + (intervalInputsVisible ? 1 : 0);
        result = result * 31 + (maxTickets == null ? 0 : maxTickets.hashCode());
        result = result * 31 + maxTicketLimit.hashCode();
        result = result * 31 + (queueDt == null ? 0 : queueDt.hashCode());
        result = result * 31 + (ticketsMaxedOut ? 1 : 0);
        result = result * 31 + (placeTimeZone == null ? 0 : placeTimeZone.hashCode());
        // Int arithmetic wraps silently on overflow, so large or negative results are normal.
        return result;
    }

    /**
     * Prints every field in declaration order as name=value pairs inside a labelled, parenthesised
     * string. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "LineDetailsVM(id=" + id + ", title=" + title + ", description=" + description + ", ticketPrefix="
                + ticketPrefix + ", canAddHimselfToList=" + canAddHimselfToList + ", mustBeCheckedInToAdd="
                + mustBeCheckedInToAdd + ", waitTimeBasedOnUserInput=" + waitTimeBasedOnUserInput + ", gtc=" + gtc
                + ", allDay=" + allDay + ", startTime=" + startTime + ", endTime=" + endTime + ", validFrom="
                + validFrom + ", validTo=" + validTo + ", preNotiNumber=" + preNotiNumber + ", daysOfWeek="
                + daysOfWeek + ", locationsSelected=" + locationsSelected + ", showAvailableAtWarning="
                + showAvailableAtWarning + ", eta=" + eta + ", etaValue=" + etaValue + ", etaMoreThanSixty="
                + etaMoreThanSixty + ", moreThanSixtyWaitingTime=" + moreThanSixtyWaitingTime + ", ticketNumber="
                + ticketNumber + ", enableAddMe=" + enableAddMe + ", enableCheckIn=" + enableCheckIn
                + ", alreadyAddedToLine=" + alreadyAddedToLine + ", alreadyCheckedIn=" + alreadyCheckedIn
                + ", positionsAheadQty=" + positionsAheadQty + ", positionsAheadQtyValue=" + positionsAheadQtyValue
                + ", color=" + color + ", userInput=" + userInput + ", userInputFormat=" + userInputFormat
                + ", userInputMaxValue=" + userInputMaxValue + ", userInputValue=" + userInputValue + ", ticketBox="
                + ticketBox + ", checkInButton=" + checkInButton + ", addMeButton=" + addMeButton
                + ", removeMeButton=" + removeMeButton + ", hostMessage=" + hostMessage + ", hostMessageType="
                + hostMessageType + ", progress=" + progress + ", priority=" + priority + ", price=" + price
                + ", bpQueueOptionsVM=" + bpQueueOptionsVM + ", partySizeMin=" + partySizeMin + ", partySizeMax="
                + partySizeMax + ", estimatedWaitTime=" + estimatedWaitTime + ", isEstimatedWaitTimeVisible="
                + isEstimatedWaitTimeVisible + ", peopleWaitingAhead=" + peopleWaitingAhead
                + ", isPeopleWaitingAheadVisible=" + isPeopleWaitingAheadVisible + ", optionGroupList="
                + optionGroupList + ", addMeText=" + addMeText + ", upgradeMeText=" + upgradeMeText
                + ", optionSelected=" + optionSelected + ", partySize=" + partySize + ", status=" + status
                + ", counter=" + counter + ", bpDTO=" + bpDTO + ", applicationId=" + applicationId
                + ", currencyDTO=" + currencyDTO + ", showCloseTimeWarning=" + showCloseTimeWarning
                + ", showNextOpenTimeWarning=" + showNextOpenTimeWarning + ", timeEstimatesUnavailable="
                + timeEstimatesUnavailable + ", showSnoozeOption=" + showSnoozeOption + ", slotInterval="
                + slotInterval + ", slotIntervalString=" + slotIntervalString + ", intervalInputsVisible="
                + intervalInputsVisible + ", maxTickets=" + maxTickets + ", maxTicketLimit=" + maxTicketLimit
                + ", queueDt=" + queueDt + ", ticketsMaxedOut=" + ticketsMaxedOut + ", placeTimeZone="
                + placeTimeZone + ")";
    }

    /**
     * Parcelable factory that rebuilds an item from a Parcel. It must read values in exactly the
     * order writeToParcel wrote them, or every later field will be read from the wrong bytes.
     */
    public static final Parcelable.Creator<LineItem> CREATOR = new Parcelable.Creator<>() {
        public LineItem createFromParcel(Parcel in) {
            // The reads start with the four required strings, in the same order writeToParcel
            // wrote them.
            String id = in.readString();
            String title = in.readString();
            String description = in.readString();
            String ticketPrefix = in.readString();
            // Any nonzero int reads as true. writeToParcel writes only 1 or 0.
            boolean canAddHimselfToList = in.readInt() != 0;
            boolean mustBeCheckedInToAdd = in.readInt() != 0;
            boolean waitTimeBasedOnUserInput = in.readInt() != 0;
            boolean gtc = in.readInt() != 0;
            boolean allDay = in.readInt() != 0;
            String startTime = in.readString();
            String endTime = in.readString();
            String validFrom = in.readString();
            String validTo = in.readString();
            int preNotiNumber = in.readInt();
            // Rebuilds the day list as a new ArrayList of strings from the writeStringList data.
            List<String> daysOfWeek = in.createStringArrayList();
            String locationsSelected = in.readString();
            boolean showAvailableAtWarning = in.readInt() != 0;
            String eta = in.readString();
            // Presence flag: if the flag is 0, no long follows and the value becomes null. For
            // example, an etaValue of 42 was written as 1 then 42, so reading the 1 triggers
            // reading 42.
            Long etaValue = in.readInt() != 0 ? in.readLong() : null;
            boolean etaMoreThanSixty = in.readInt() != 0;
            String moreThanSixtyWaitingTime = in.readString();
            String ticketNumber = in.readString();
            boolean enableAddMe = in.readInt() != 0;
            boolean enableCheckIn = in.readInt() != 0;
            boolean alreadyAddedToLine = in.readInt() != 0;
            boolean alreadyCheckedIn = in.readInt() != 0;
            String positionsAheadQty = in.readString();
            long positionsAheadQtyValue = in.readLong();
            int color = in.readInt();
            // A present nested object is rebuilt by its own CREATOR, which consumes exactly the
            // bytes its writeToParcel produced.
            UserInput userInput = in.readInt() != 0 ? UserInput.CREATOR.createFromParcel(in) : null;
            String userInputFormat = in.readString();
            // The flagged int is autoboxed into Integer. A flag of 0 yields null without reading a
            // further int.
            Integer userInputMaxValue = in.readInt() != 0 ? in.readInt() : null;
            String userInputValue = in.readString();
            String ticketBox = in.readString();
            String checkInButton = in.readString();
            String addMeButton = in.readString();
            String removeMeButton = in.readString();
            String hostMessage = in.readString();
            String hostMessageType = in.readString();
            float progress = in.readFloat();
            String priority = in.readString();
            String price = in.readString();
            BpQueueOptionVM bpQueueOptionsVM = in.readInt() != 0 ? BpQueueOptionVM.CREATOR.createFromParcel(in) : null;
            String partySizeMin = in.readString();
            String partySizeMax = in.readString();
            String estimatedWaitTime = in.readString();
            boolean isEstimatedWaitTimeVisible = in.readInt() != 0;
            String peopleWaitingAhead = in.readString();
            boolean isPeopleWaitingAheadVisible = in.readInt() != 0;
            // Element count written by writeToParcel, with no presence flag because the list is
            // required.
            int optionCount = in.readInt();
            // The raw ArrayList is sized to the count. A negative count makes this constructor
            // throw IllegalArgumentException.
            ArrayList optionGroupList = new ArrayList(optionCount);

            // Reads exactly optionCount entries. With a count of 2, it reads two OptionsVM objects
            // back to back.
            for (int index = 0; index != optionCount; ++index) {
                OptionsVM option = OptionsVM.CREATOR.createFromParcel(in);
                optionGroupList.add(option);
            }

            String addMeText = in.readString();
            String upgradeMeText = in.readString();
            OptionsVM optionSelected = in.readInt() != 0 ? OptionsVM.CREATOR.createFromParcel(in) : null;
            String partySize = in.readString();
            String status = in.readString();
            String counter = in.readString();
            // No presence flag precedes bpDTO. The reader parses it unconditionally, mirroring
            // writeToParcel.
            BusinessProfile bpDTO = BusinessProfile.CREATOR.createFromParcel(in);
            String applicationId = in.readString();
            CurrencyDTO currencyDTO = in.readInt() != 0 ? CurrencyDTO.CREATOR.createFromParcel(in) : null;
            boolean showCloseTimeWarning = in.readInt() != 0;
            String showNextOpenTimeWarning = in.readString();
            boolean timeEstimatesUnavailable = in.readInt() != 0;
            boolean showSnoozeOption = in.readInt() != 0;
            // The same flag-then-int pattern as userInputMaxValue.
            Integer slotInterval = in.readInt() != 0 ? in.readInt() : null;
            String slotIntervalString = in.readString();
            boolean intervalInputsVisible = in.readInt() != 0;
            // maxTickets and queueDt each use the flag-then-long pattern in turn, with the
            // maxTicketLimit string between them.
            Long maxTickets = in.readInt() != 0 ? in.readLong() : null;
            String maxTicketLimit = in.readString();
            Long queueDt = in.readInt() != 0 ? in.readLong() : null;
            boolean ticketsMaxedOut = in.readInt() != 0;
            String placeTimeZone = in.readString();
            // Passes the values through the normal constructor. If the parcel yields null for any
            // required field, it throws IllegalArgumentException just as a direct call would.
            return new LineItem(id, title, description, ticketPrefix, canAddHimselfToList, mustBeCheckedInToAdd, waitTimeBasedOnUserInput, gtc, allDay, startTime, endTime, validFrom, validTo, preNotiNumber, daysOfWeek, locationsSelected, showAvailableAtWarning, eta, etaValue, etaMoreThanSixty, moreThanSixtyWaitingTime, ticketNumber, enableAddMe, enableCheckIn, alreadyAddedToLine, alreadyCheckedIn, positionsAheadQty, positionsAheadQtyValue, color, userInput, userInputFormat, userInputMaxValue, userInputValue, ticketBox, checkInButton, addMeButton, removeMeButton, hostMessage, hostMessageType, progress, priority, price, bpQueueOptionsVM, partySizeMin, partySizeMax, estimatedWaitTime, isEstimatedWaitTimeVisible, peopleWaitingAhead, isPeopleWaitingAheadVisible, optionGroupList, addMeText, upgradeMeText, optionSelected, partySize, status, counter, bpDTO, applicationId, currencyDTO, showCloseTimeWarning, showNextOpenTimeWarning, timeEstimatesUnavailable, showSnoozeOption, slotInterval, slotIntervalString, intervalInputsVisible, maxTickets, maxTicketLimit, queueDt, ticketsMaxedOut, placeTimeZone);
        }

        // Allocates an array of nulls of the requested length for the framework to fill.
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };

    // Nullable values are preceded by a presence flag (1 present, 0 absent).
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here defines the parcel layout. Adding, removing or reordering a field
        // requires the same change in createFromParcel.
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(ticketPrefix);
        // Booleans are encoded as int 1 or 0, which the reader turns back into booleans with != 0.
        parcel.writeInt(canAddHimselfToList ? 1 : 0);
        parcel.writeInt(mustBeCheckedInToAdd ? 1 : 0);
        parcel.writeInt(waitTimeBasedOnUserInput ? 1 : 0);
        parcel.writeInt(gtc ? 1 : 0);
        parcel.writeInt(allDay ? 1 : 0);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(validFrom);
        parcel.writeString(validTo);
        parcel.writeInt(preNotiNumber);
        // writeStringList stores the count and then each string. createStringArrayList reverses
        // this.
        parcel.writeStringList(daysOfWeek);
        parcel.writeString(locationsSelected);
        parcel.writeInt(showAvailableAtWarning ? 1 : 0);
        parcel.writeString(eta);
        // Copies the value into a local so that the null test and the write use the same
        // reference.
        Long nullableEta = etaValue;
        if (nullableEta == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(nullableEta);
        }

        parcel.writeInt(etaMoreThanSixty ? 1 : 0);
        parcel.writeString(moreThanSixtyWaitingTime);
        parcel.writeString(ticketNumber);
        parcel.writeInt(enableAddMe ? 1 : 0);
        parcel.writeInt(enableCheckIn ? 1 : 0);
        parcel.writeInt(alreadyAddedToLine ? 1 : 0);
        parcel.writeInt(alreadyCheckedIn ? 1 : 0);
        parcel.writeString(positionsAheadQty);
        // Written as a bare long with no flag, because the field is primitive.
        parcel.writeLong(positionsAheadQtyValue);
        parcel.writeInt(color);
        // Local copy, then the flag, then the nested object's own writeToParcel with the same
        // flags.
        UserInput input = userInput;
        if (input == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            input.writeToParcel(parcel, flags);
        }

        parcel.writeString(userInputFormat);
        // For example, a maxValue of 10 is written as 1 then 10, and null is written as 0 alone.
        Integer maxValue = userInputMaxValue;
        if (maxValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(maxValue);
        }

        parcel.writeString(userInputValue);
        parcel.writeString(ticketBox);
        parcel.writeString(checkInButton);
        parcel.writeString(addMeButton);
        parcel.writeString(removeMeButton);
        parcel.writeString(hostMessage);
        parcel.writeString(hostMessageType);
        // Raw float. The reader uses readFloat at the same position.
        parcel.writeFloat(progress);
        parcel.writeString(priority);
        parcel.writeString(price);
        // Flagged nested object, using the same pattern as userInput.
        BpQueueOptionVM queueOptions = bpQueueOptionsVM;
        if (queueOptions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            queueOptions.writeToParcel(parcel, flags);
        }

        parcel.writeString(partySizeMin);
        parcel.writeString(partySizeMax);
        parcel.writeString(estimatedWaitTime);
        parcel.writeInt(isEstimatedWaitTimeVisible ? 1 : 0);
        parcel.writeString(peopleWaitingAhead);
        parcel.writeInt(isPeopleWaitingAheadVisible ? 1 : 0);
        // Writes the count first so the reader knows how many elements to parse. For example, an
        // empty list writes just 0.
        List<OptionsVM> options = optionGroupList;
        parcel.writeInt(options.size());

        for (OptionsVM option : options) {
            option.writeToParcel(parcel, flags);
        }

        parcel.writeString(addMeText);
        parcel.writeString(upgradeMeText);
        // A flag of 0 means absent. Otherwise the selected option's own data follows.
        OptionsVM selected = optionSelected;
        if (selected == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            selected.writeToParcel(parcel, flags);
        }

        parcel.writeString(partySize);
        parcel.writeString(status);
        parcel.writeString(counter);
        // Written without a presence flag, which is possible only because the constructor rejects
        // a null bpDTO.
        bpDTO.writeToParcel(parcel, flags);
        parcel.writeString(applicationId);
        // Flagged, because currencyDTO is optional.
        CurrencyDTO currency = currencyDTO;
        if (currency == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            currency.writeToParcel(parcel, flags);
        }

        parcel.writeInt(showCloseTimeWarning ? 1 : 0);
        parcel.writeString(showNextOpenTimeWarning);
        parcel.writeInt(timeEstimatesUnavailable ? 1 : 0);
        parcel.writeInt(showSnoozeOption ? 1 : 0);
        // The same flag-then-int pattern as userInputMaxValue.
        Integer interval = slotInterval;
        if (interval == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(interval);
        }

        parcel.writeString(slotIntervalString);
        parcel.writeInt(intervalInputsVisible ? 1 : 0);
        // longValue is reused for maxTickets here and for queueDt below. Each value gets its own
        // flag.
        Long longValue = maxTickets;
        if (longValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(longValue);
        }

        parcel.writeString(maxTicketLimit);
        // Reassigns the shared local to queueDt before repeating the flag-then-long pattern.
        longValue = queueDt;
        if (longValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(longValue);
        }

        parcel.writeInt(ticketsMaxedOut ? 1 : 0);
        // The final write. createFromParcel reads placeTimeZone last, just before calling the
        // constructor.
        parcel.writeString(placeTimeZone);
    }
}
