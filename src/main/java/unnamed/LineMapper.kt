package unnamed

import com.garvenex.android.R
import java.text.DecimalFormat
import unnamed.BpQueueOptionVM as OptionGroupItem
import unnamed.LocaleProvider as LocaleHelper
import unnamed.Priority as PriorityType
import unnamed.ReminderInterval as SlotInterval
import unnamed.ResultSort as HostMessageType
import unnamed.VisibilityMode as VisibilityType

/**
 * Turns QueueLine records into the view items the screens use. toLineItem builds a full line, and
 * toPromotionItems and toBranchLineItems build list rows. The label and color helpers are shared
 * between these mappers, and the class holds no state.
 */
class LineMapper {

    /**
     * Only a line whose priority matches VIP_PAID, ignoring case, gets a currency and price
     * suffix. Every other priority, including null, passes an empty string to the same add_me
     * resource. The caller supplies the formatter, so toLineItem can reuse the one it built from
     * the line's currency.
     */
    fun buildAddMeLabel(line: QueueLine, formatter: CurrencyFormatter): String {
        return if (PriorityType.VIP_PAID.priority.equals(line.priority, true)) {
            // Example: a currency code of "usd" and a price of 5 produce the argument "(USD "
            // followed by the formatted 5 and ")".
            val currency = line.currency?.code?.uppercase(LocaleHelper.getLocale())
            val price = formatter.format(line.price.toString())
            ResourceUtils.getString(R.string.add_me, "($currency $price)")
        } else {
            ResourceUtils.getString(R.string.add_me, "")
        }
    }

    /**
     * Returns a color resource id from the first rule that matches. Status WAITING or CALLED
     * (ignoring case) wins over priority, so a waiting VIP line gets red_2. Next, priority
     * VIP_PAID or REGULAR chooses the color unless the host message type is SEE_HOST. Anything
     * else gets android_grey14. Example: status null, priority "regular" and host message type
     * null give mango.
     */
    fun pickStatusColor(
        status: String?,
        priority: String?,
        hostMessage: String?,
        hostMessageType: String?
    ): Int {
        return if (StatusType.WAITING.status.equals(status, true)) {
            R.color.red_2
        } else if (StatusType.CALLED.status.equals(status, true)) {
            R.color.booger
        } else if (PriorityType.VIP_PAID.priority.equals(priority, true)
            && hostMessageType != HostMessageType.SEE_HOST.type
        ) {
            // The host message type is compared exactly with SEE_HOST, not ignoring case, unlike
            // the status and priority checks.
            R.color.azure
        } else if (PriorityType.REGULAR.priority.equals(priority, true)
            && hostMessageType != HostMessageType.SEE_HOST.type
        ) {
            R.color.mango
        } else if (VisibilityType.SHOW.visibility.equals(hostMessage, true)) {
            R.color.android_grey14
        } else {
            R.color.android_grey14
        }
    }

    /**
     * Packs one ETA value into its display forms and passes eta through both as a Long and as a
     * Float.
     */
    fun buildEtaParts(eta: Long, initEta: Long): EtaParts {
        val avText = TimeHelper.INSTANCE.formatAverageTime(eta)
        // True only when eta is above 60: 61 gives true and 60 gives false.
        val waText = eta > 60
        val dhms = TimeHelper.INSTANCE.formatDaysHoursMinutes(eta)
        // The "00" pattern pads to at least two digits: 7 becomes "07", and 123 stays "123".
        val tnText = DecimalFormat("00").format(initEta.toLong())
        return EtaParts(avText, eta, waText, dhms, eta.toFloat(), tnText, initEta)
    }

    fun buildUpgradeLabel(line: QueueLine): String {
        return if (PriorityType.REGULAR.priority.equals(
                line.priority,
                true
            )
        ) {
            ResourceUtils.getString(R.string.upgrade_me, "")
        } else {
            ResourceUtils.getString(R.string.upgrade_me, "")
        }
    }

    /**
     * Builds a LineItem from positional constructor arguments, so their order must match the
     * LineItem constructor exactly. Swapping two values of the same type would still compile but
     * would fill the wrong fields. A null eta becomes 0 in every derived ETA value, and nullable
     * texts default to "". The image request is set after construction, and only when the line has
     * a picture.
     */
    fun toLineItem(line: QueueLine): LineItem {
        // One formatter, built from the currency's zeroDecimals setting, formats both the price
        // text and the add-me label, so the two show the price the same way.
        val formatter = CurrencyFormatter(line.currency?.zeroDecimals)

        // Start and end times arrive as "HH:mm:ss" and are shown in 12-hour "hh:mm a" form, so
        // 14:05:00 becomes 02:05 PM. Dates arrive as yyyyMMdd and use the
        // personal_info_date_format resource. A missing ticket number shows "00". The option group
        // item is built only when both the selection and its optionGroup are present, and its
        // count is the selection size. A missing party maximum shows 100.
        return LineItem(
            line.id,
            line.title,
            line.description,
            line.ticketPrefix,
            line.canAddHimselfToList,
            line.mustBeCheckedInToAdd,
            line.waitTimeBasedOnUserInput,
            line.gtc,
            line.allDay,
            TimeHelper.INSTANCE.reformatTime(line.startTime, "HH:mm:ss", "hh:mm a"),
            TimeHelper.INSTANCE.reformatTime(line.endTime, "HH:mm:ss", "hh:mm a"),
            TimeHelper.INSTANCE.formatDateDefault(line.validFrom, "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format)),
            TimeHelper.INSTANCE.formatDateDefault(line.validTo, "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format)),
            line.preNotiNumber,
            line.daysOfWeek,
            ResourceUtils.getString(
                R.string.lbl_n_locations_available,
                line.qtySelectedBranches,
                line.qtyTotalBranches,
                line.qtyActiveBranches,
            ),
            line.qtySelectedBranches == 0,
            TimeHelper.INSTANCE.formatAverageTime(line.eta ?: 0L),
            line.eta,
            (line.eta ?: 0L) > 60,
            TimeHelper.INSTANCE.formatDaysHoursMinutes(line.eta ?: 0L),
            line.ticketNumber ?: DecimalFormat("00").format(0L),
            line.enableAddMe,
            line.enableCheckIn,
            line.alreadyAddedToLine,
            line.alreadyCheckedIn,
            DecimalFormat("00").format(line.positionsAheadQty),
            line.positionsAheadQty.toLong(),
            pickStatusColor(line.status, line.priority, line.hostMessage, line.hostMessageType),
            line.userInput?.let { UserInput.Companion().fromDto(it) },
            line.userInputFormat,
            line.userInputMaxValue,
            line.userInputValue ?: "",
            line.ticketBox,
            line.checkInButton,
            line.addMeButton,
            line.removeMeButton,
            line.hostMessage,
            line.hostMessageType,
            line.eta?.toFloat() ?: 0f,
            line.priority,
            line.price?.toLong()?.let { formatter.format(it.toString()) }
                ?: "",
            line.optionGroupSelection?.let { groupSelection ->
                groupSelection.optionGroup?.let { group ->
                    OptionGroupItem(
                        group.id,
                        line.bpDTO.id,
                        group.name,
                        groupSelection.selection.map { OptionsVM(it.name ?: "", it.id) },
                        groupSelection.selection.size
                    )
                }
            },
            ArabicDigits.INSTANCE.numberFormat.format(line.partySizeSettings.min),
            // Falls back to 100 when the line sets no maximum party size
            ArabicDigits.INSTANCE.numberFormat
                .format(line.partySizeSettings.max ?: 100),
            line.estimatedWaitTime,
            line.estimatedWaitTime != EstimationType.DISABLED.estimationType,
            line.peopleWaitingAhead,
            line.peopleWaitingAhead != EstimationType.DISABLED.estimationType,
            line.optionGroupSelection?.selection?.map {
                // Flattens the selection into a plain option list. A missing selection gives an
                // empty list, and an option with no name gets "".
                OptionsVM(it.name ?: "", it.id)
            } ?: arrayListOf(),
            buildAddMeLabel(line, formatter),
            buildUpgradeLabel(line),
            line.optionSelected?.let {
                // The single selected option, or null when none is chosen. A missing name becomes
                // "".
                OptionsVM(
                    it.name ?: "",
                    it.id
                )
            },
            line.partySize?.let { ArabicDigits.INSTANCE.numberFormat.format(it) }
                ?: "",
            line.status ?: "",
            line.counter?.let { ArabicDigits.INSTANCE.numberFormat.format(it) } ?: "",
            line.bpDTO,
            line.applicationId,
            line.currency,
            line.closeTimeWarning != null,
            line.nextOpenTimeWarning,
            line.timeEstimatesUnavailable,
            StatusType.WAITING.status.equals(line.status, true),
            line.slotInterval,
            line.slotInterval?.let {
                // Uses the name of the SlotInterval whose mins equals the line's interval. A null
                // interval, or a value that matches no entry, falls back to NO_INTERVAL's name.
                SlotInterval.values().find { slot -> slot.mins == line.slotInterval }?.toString()
            } ?: SlotInterval.NO_INTERVAL.toString(),
            line.slotInterval != null,
            line.maxTickets,
            line.maxTicketsPer?.let { limit ->
                MaxTicketsPerType.values().firstOrNull {
                    // The limit text is matched to a MaxTicketsPerType ignoring case. A null or
                    // unmatched limit falls back to LIFETIME_LIMIT_KEY.
                    it.limit.equals(limit, true)
                }?.toString()
            } ?: MaxTicketsPerType.LIFETIME_LIMIT_KEY.toString(),
            line.queueDt,
            line.ticketsMaxedOut == true,
            line.placeTimeZone
        ).apply {
            line.picture?.let {
                // Width, height, url, aspect ratio and content type are passed to ImageRequest
                // unchanged.
                setImageRequest(ImageRequest(it.width, it.height, it.url, it.aspectRatio, it.contentType))
            }
        }
    }

    /**
     * Builds one promotion card per line, in input order. Both the color and the VIP indicator
     * depend only on whether the priority matches VIP_PAID, ignoring case: VIP gets azure, and
     * every other priority, including null, gets mango. Status is not considered here, unlike
     * pickStatusColor. Missing branch counts become 0, and the location indicator shows only when
     * more than 0 branches are selected.
     */
    fun toPromotionItems(lines: List<QueueLine>): List<PromotionLineItem> {
        return lines.map {
            PromotionLineItem(
                it.id,
                it.title,
                it.description,
                it.userInput?.let { input -> UserInputField.from(UserInput.Companion().fromDto(input)) },
                it.ticketPrefix,
                it.mustBeCheckedInToAdd,
                it.estimatedWaitTime,
                it.eta.toString(),
                it.ticketNumber,
                it.positionsAheadQty?.let { ArabicDigits.INSTANCE.numberFormat.format(it) }
                    ?: "",
                color =
                ResourceUtils.getColor(
                    if (PriorityType.VIP_PAID.priority.equals(it.priority, true))
                        R.color.azure
                    else R.color.mango
                ),
                priority = it.priority,
                showVipIndicator = PriorityType.VIP_PAID.priority.equals(it.priority, true),
                activeBranches = it.qtyActiveBranches ?: 0,
                selectedBranches = it.qtySelectedBranches ?: 0,
                totalBranches = it.qtyTotalBranches ?: 0,
                showLocationIndicator = (it.qtySelectedBranches ?: 0) > 0
            ).apply {
                // Every promotion card gets an image request sized to promotion_size. It is a
                // square built from the picture's url and aspect ratio, or the ic_line_placeholder
                // drawable when there is no picture.
                setImageRequest(
                    if (it.picture != null) {
                        ImageRequest.buildAspectRatioSquareRequest(
                            ResourceUtils.getDimension(R.dimen.promotion_size)
                                .toInt(),
                            it.picture.url,
                            it.picture.aspectRatio
                        )
                    } else {
                        ImageRequest.buildSquareResourceRequest(
                            ResourceUtils.getDimension(R.dimen.promotion_size)
                                .toInt(),
                            R.drawable.ic_line_placeholder
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds one branch row per line, all sharing the given branchDTO. Visibility fields are
     * compared as strings: the ticket box shows only for SHOW (ignoring case), and the add-me
     * button hides only when the value is exactly HIDE.
     */
    fun toBranchLineItems(
        lines: List<QueueLine>,
        branchDTO: BranchDTO
    ): List<BranchLineItem> {
        return lines.map {
            // A null eta is formatted as 0.
            val avText = TimeHelper.INSTANCE.formatAverageTime(it.eta ?: 0L)
            // A missing ticket number falls back to 0 in the ArabicDigits format, not the
            // two-digit "00" used by toLineItem.
            val tnText = it.ticketNumber ?: ArabicDigits.INSTANCE.numberFormat.format(0L)
            val ticketBoxShow = it.ticketBox.equals(VisibilityType.SHOW.visibility, true)
            val addMeButton = it.addMeButton != VisibilityType.HIDE.visibility
            val pawText = formatNumber(it.positionsAheadQty)
            val color = pickStatusColor(it.status, it.priority, it.hostMessage, it.hostMessageType)
            val addMeLabel =
                if (PriorityType.VIP_PAID.priority.equals(it.priority, true)) {
                    // VIP rows get the literal "($)" as the argument, with no currency code or
                    // price, unlike buildAddMeLabel.
                    ResourceUtils.getString(R.string.add_me, "($)")
                } else {
                    ResourceUtils.getString(R.string.add_me, "")
                }
            // True when the value is exactly DISABLE. It only drives addMeAlpha, which drops to
            // 0.5 in that case.
            val enableAddMe = it.addMeButton == VisibilityType.DISABLE.visibility
            // A DISABLED people-ahead estimate is drawn at half opacity, and any other value at
            // full opacity.
            val estimationAlpha =
                if (it.peopleWaitingAhead == EstimationType.DISABLED.estimationType) 0.5f else 1f
            val estimationTimeAlpha =
                if (it.estimatedWaitTime == EstimationType.DISABLED.estimationType) 0.5f else 1f
            // The leading arguments are positional and must follow BranchLineItem's constructor
            // order. Only the trailing four are named.
            BranchLineItem(
                it.id,
                it.title,
                it.description,
                it.userInput,
                it.ticketPrefix,
                it.canAddHimselfToList,
                it.mustBeCheckedInToAdd,
                it.waitTimeBasedOnUserInput,
                avText,
                tnText,
                ticketBoxShow,
                addMeButton,
                it.enableCheckIn,
                it.alreadyAddedToLine,
                it.alreadyCheckedIn,
                pawText,
                color,
                branchDTO,
                addMeText = addMeLabel,
                addMeAlpha = if (enableAddMe) 0.5f else 1f,
                estimationAlpha = estimationAlpha,
                estimationTimeAlpha = estimationTimeAlpha
            )
        }
    }

    /**
     * Shares the ArabicDigits number format used for the other counts in this class.
     */
    private fun formatNumber(number: Int): String = ArabicDigits.INSTANCE.numberFormat.format(number)

}
