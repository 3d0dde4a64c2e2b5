/*
 * Shows a form for creating or editing one business-profile product: name, description, price or
 * per-option price variations, SKU, categories, options, modifiers, days, time range, validity
 * dates and locations. onCreate sets up the views, listeners and observers, and asks the view
 * model to load the item only when an item id was passed. bindItem copies the loaded ProductDto
 * into the form and keeps it in itemDto. Child screens return through onActivityResult, which
 * updates the three list adapters, selectionState, or the pictures and priceVariations of itemDto.
 * saveItem validates the form into an AddItemDTO, and view-model successes close the screen with
 * an added, updated or deleted result.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.BpItemBinding as ActivityBpItemBinding
import unnamed.SyncAction as ActionType
import unnamed.ActionType2
import unnamed.AddItemDTO
import unnamed.ArabicHelper
import unnamed.BaseBindingActivity as BaseActivity3
import unnamed.BpLocationSelectionState
import unnamed.BusinessProfile
import unnamed.BusinessProfileHelper
import unnamed.CategoryDTO
import unnamed.BPCommonUsageResponse as CommonUsageResponse
import unnamed.DeleteConfirmationDialog as ConfirmationDialog
import unnamed.ContentItem
import unnamed.CurrencyDTO
import unnamed.CurrencyFormatter as FieldValidator
import unnamed.GenericAdapter
import unnamed.ImageLoader2
import unnamed.ItemCategoryVM
import unnamed.ItemViewModel as ItemDetailsViewModel
import androidx.recyclerview.widget.DividerItemDecoration as ItemDividerDecoration
import unnamed.ItemModifierVM
import unnamed.ItemOptionVM
import unnamed.ModifierDTO
import unnamed.Option as OptionDTO
import unnamed.ImageRequest as PictureInfo
import unnamed.PriceVariationDTO
import unnamed.ProductDto
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SelectOperationsDto
import unnamed.SelectableOperations
import unnamed.TimeHelper
import unnamed.TimeUtils
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils
import unnamed.hide
import unnamed.show

/**
 * The class implements View.OnClickListener so that it can be the child click listener of the
 * days-of-week row, where onClick toggles the selected state of the tapped day.
 */
class ItemDetailsActivity : BaseActivity3<ActivityBpItemBinding>(), View.OnClickListener {

    companion object {

        /**
         * Opens the screen for a result with request code 300. A null itemId opens an empty form
         * for a new item, and a non-null one makes onCreate load that item.
         */
        fun start(context: Activity, bpDto: BusinessProfile?, branchId: String? = null, itemId: String? = null) {

            val intent = Intent(context, ItemDetailsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                // The keys "bpdto" and "itemId" are the ones the lazy properties below read back.
                putExtra("bpdto", bpDto)
                putExtra("branchid", branchId)
                putExtra("itemId", itemId)

            }

            context.startActivityForResult(intent, 300)

        }

    }

    /**
     * These are lazy so that the intent is read on first use and not at construction. bpId falls
     * back to an empty id when the profile or its id is null.
     */
    private val bpDto by lazy { intent?.getParcelableExtra<BusinessProfile>("bpdto") }
    private val bpId by lazy { bpDto?.id.orEmpty() }
    /**
     * A null itemId marks a new item: onCreate skips loading, delete does nothing,
     * finishWithResult reports ADDED, and saveItem sends the pictures.
     */
    private val itemId by lazy { intent?.getStringExtra("itemId") }

    /**
     * Holds the location selection last returned by the picker (the 144 result). It is handed back
     * to the picker so that earlier choices reappear, and saveItem turns it into a
     * SelectOperationsDto.
     */
    private var selectionState = SelectableOperations()
    /**
     * Stays a placeholder with two empty strings and null fields until bindItem replaces it.
     * saveItem reads only its priceVariations and pictures, and child-screen results overwrite
     * those two fields in place.
     */
    private var itemDto = ProductDto(
        "", "", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null
    )
    /**
     * Attached to the price field in setupViews and attached again in bindItem after zeroDecimals
     * is taken from the item's currency.
     */
    private val priceFormatter = FieldValidator()

    override val binding: ActivityBpItemBinding by lazy { ActivityBpItemBinding.inflate(layoutInflater) }

    /**
     * The factory lambda builds the view model from bpId and the name of the profile's country
     * flag code. It runs on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel by viewModels<ItemDetailsViewModel> {
        ViewModelFactoryImpl {
            ItemDetailsViewModel(
                bpId,
                BusinessProfileHelper.run { bpDto.countryFlagCode }?.name
            )
        }
    }

    /**
     * Tapping an entry in any of the three adapters calls the matching remove method with the item
     * and its adapter position.
     */
    private val categoryAdapter = GenericAdapter<CategoryDTO> { item, pos ->
        removeCategory(item, pos)
    }
    private val optionAdapter = GenericAdapter<OptionDTO> { item, pos ->
        removeOption(item, pos)
    }
    private val modifierAdapter = GenericAdapter<ModifierDTO> { item, pos ->
        removeModifier(item, pos)
    }

    /**
     * Views and defaults are set up before the observers and the load, so a loaded item can
     * overwrite the defaults set in setupViews. Loading starts last and only for an existing item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()
        setupClickListeners()
        observeViewModel()

        itemId?.let { viewModel.loadItem(it) }
    }

    // ---- Setup ----

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarItemDetails)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViews() {
        // New-item defaults are hour 0 minute 0 to hour 23 minute 59, and today for both dates.
        // saveItem later parses these texts back.
        binding.txtTimeOfStartValueItemDetails.text = TimeHelper.INSTANCE.formatHourMinuteDefault(0, 0)
        binding.txtTimeOfEndValueItemDetails.text = TimeHelper.INSTANCE.formatHourMinuteDefault(23, 59)
        binding.txtDateStartValidityValueItemDetails.text =
            TimeHelper.INSTANCE.formatToday(ResourceUtils.getString(R.string.personal_info_date_format))
        binding.txtDateEndValidityValueItemDetails.text =
            TimeHelper.INSTANCE.formatToday(ResourceUtils.getString(R.string.personal_info_date_format))
        binding.txtItemCurrency.text = BusinessProfileHelper.run { bpDto.countryFlagCode }?.name
        binding.btnPriceVariationsPerOption.setChecked(true)
        // A new item starts with no day selected, so saving fails until at least one day is
        // picked.
        clearSelectedDays()
        priceFormatter.attachTo(binding.etItemPrice)
        // All three lists get the same setup: nested scrolling off so they move with the outer
        // form, no item animator, and a divider whose orientation comes from the layout manager
        // that is the with receiver.
        with(LinearLayoutManager(context)) {
            binding.rvCategoriesSelected.layoutManager = this
            binding.rvCategoriesSelected.adapter = categoryAdapter
            binding.rvCategoriesSelected.isNestedScrollingEnabled = false
            binding.rvCategoriesSelected.itemAnimator = null
            binding.rvCategoriesSelected.addItemDecoration(
                ItemDividerDecoration(
                    context,
                    orientation
                )
            )
        }
        with(LinearLayoutManager(context)) {
            binding.rvOptionsSelected.layoutManager = this
            binding.rvOptionsSelected.adapter = optionAdapter
            binding.rvOptionsSelected.isNestedScrollingEnabled = false
            binding.rvOptionsSelected.itemAnimator = null
            binding.rvOptionsSelected.addItemDecoration(
                ItemDividerDecoration(
                    context,
                    orientation
                )
            )
        }
        with(LinearLayoutManager(context)) {
            binding.rvModifiersSelected.layoutManager = this
            binding.rvModifiersSelected.adapter = modifierAdapter
            binding.rvModifiersSelected.isNestedScrollingEnabled = false
            binding.rvModifiersSelected.itemAnimator = null
            binding.rvModifiersSelected.addItemDecoration(
                ItemDividerDecoration(
                    context,
                    orientation
                )
            )
        }

        // The validity switch starts on, so setValidityEnabled hides the date rows. The location
        // warning stays visible until locations are chosen or loaded.
        binding.btnValidityItemDetails.setChecked(true)
        setValidityEnabled(true)
        setAvailableWarningVisible(true)

    }

    private fun setupClickListeners() {

        // Cancel, like system back and Up, goes through onBackPressed and returns RESULT_OK
        // without an item_action_key extra.
        binding.btnCancelItemDetails.setOnClickListener { onBackPressed() }
        binding.btnDoneItemDetails.setOnClickListener { saveItem() }
        binding.btnDeleteItemDetails.setOnClickListener { deleteItem() }
        // Three separate views open the same location picker.
        binding.txtAvailableAtPlacesItemDetails.setOnClickListener { openLocationPicker() }
        binding.btnSelectLocations.setOnClickListener { openLocationPicker() }
        binding.selectLocationsClickableArea.setOnClickListener { openLocationPicker() }
        binding.btnAddLogoItemDetails.setOnClickListener {
            // The photos screen gets the current pictures. Its result is handled in the 2016
            // branch of onActivityResult.
            ItemPhotosActivity.start(this, itemId, itemDto.pictures)
        }
        // Each day child reports clicks to onClick, which flips that child's selected state.
        binding.llDaysOfWeek.setOnChildClickListener(this)
        binding.btnPriceVariationsPerOption.setOnClickListener {
            ItemPriceVariationsActivity.start(this, itemDto.priceVariations)
        }
        binding.btnAddItemCategories.setOnClickListener {
            // When the adapter has items, the child screen receives them converted to checked view
            // models. When items is null, the screen opens with no preselection; for modifiers
            // this means an empty list.
            categoryAdapter.items?.let {
                ItemCategoriesActivity.launch(this, bpId, ItemCategoryVM.Companion().fromCategoriesChecked(it))
            } ?: ItemCategoriesActivity.launch(this, bpId)
        }
        binding.btnAddItemOptions.setOnClickListener {
            optionAdapter.items?.let {
                ItemOptionsActivity.launch(this, bpId, ItemOptionVM.Companion().fromCheckedOptions(it))
            } ?: ItemOptionsActivity.launch(this, bpId)
        }
        binding.btnAddItemModifiers.setOnClickListener {
            modifierAdapter.items?.let {
                ItemModifiersActivity.Companion().start(this, bpDto, ItemModifierVM.Companion().fromModifiers(it))
            } ?: ItemModifiersActivity.Companion().start(this, bpDto, emptyList())
        }
        // A new listener is made for each field. The clicked view itself decides which text is
        // edited, so start and end share one code path.
        binding.txtDateStartValidityValueItemDetails.setOnClickListener(getDateClickListener())
        binding.txtDateEndValidityValueItemDetails.setOnClickListener(getDateClickListener())
        binding.txtTimeOfStartValueItemDetails.setOnClickListener(getTimeClickListener())
        binding.txtTimeOfEndValueItemDetails.setOnClickListener(getTimeClickListener())
        // The switch and the text next to it both go through setValidityEnabled. The text passes
        // the opposite of the switch's current state, so tapping it flips the validity.
        binding.btnValidityItemDetails.setListener { enabled ->
            setValidityEnabled(enabled)
        }
        binding.txtValidityValue.setOnClickListener {
            setValidityEnabled(!binding.btnValidityItemDetails.isChecked())
        }
    }

    // ---- Logic ----

    private fun saveItem() {

        // Every value is collected first. All checks then run without stopping at the first
        // failure, so every problem shows its error or snackbar. Any failure leaves saveable
        // false, and the request is never sent.
        val name = binding.etItemName.text.toString()
        val description = binding.etItemDescription.text.toString()
        val categories = categoryAdapter.items ?: emptyList()
        val options = optionAdapter.items ?: emptyList()
        val priceVariations = itemDto.priceVariations ?: emptyList()
        val modifiers = modifierAdapter.items ?: emptyList()
        // With at least one option, price and SKU are sent as null, because prices come from the
        // per-option variations. For example, one selected option gives price = null even if the
        // price field still holds text.
        val price =
            if (options.isEmpty()) binding.etItemPrice.text.toString() else null
        val sku =
            if (options.isEmpty()) binding.etItemSku.text.toString() else null
        val dateFormat = ResourceUtils.getString(R.string.personal_info_date_format)
        // Dates shown in the localized display format are converted to yyyyMMdd. Times go from
        // "hh:mm a" to "HH:mm:ss", so under these patterns a shown 11:30 PM corresponds to
        // 23:30:00.
        val rawDateFormat = "yyyyMMdd"
        val fromDate =
            TimeHelper.INSTANCE.formatDateString(
                binding.txtDateStartValidityValueItemDetails.text.toString(),
                dateFormat,
                rawDateFormat,
                true,
                false
            )
        val toDate =
            TimeHelper.INSTANCE.formatDateString(
                binding.txtDateEndValidityValueItemDetails.text.toString(),
                dateFormat,
                rawDateFormat,
                true,
                false
            )
        val startTime =
            TimeHelper.INSTANCE.formatTimeString(
                binding.txtTimeOfStartValueItemDetails.text.toString(),
                "hh:mm a",
                "HH:mm:ss",
                true
            )
        val endTime =
            TimeHelper.INSTANCE.formatTimeString(
                binding.txtTimeOfEndValueItemDetails.text.toString(),
                "hh:mm a",
                "HH:mm:ss",
                true
            )
        // When alwaysOn is true, the dates are still checked below against the texts in the hidden
        // rows, but they are sent as null.
        val alwaysOn = binding.btnValidityItemDetails.isChecked()

        var saveable = true

        // A false result blocks saving with invalid_to_date. The comparison uses the yyyyMMdd
        // strings built above.
        val areDatesValid = TimeHelper.INSTANCE.isStartNotAfterEndDateTime(
            fromDate,
            toDate,
            rawDateFormat
        )
        // A false result blocks saving with invalid_hour_range. The comparison uses the 24-hour
        // strings.
        val areTimesValid = TimeHelper.INSTANCE.isStartNotAfterEndDateTime(
            startTime,
            endTime,
            "HH:mm:ss",
        )
        val selectedDays = getSelectedDays()

        // Only send location operations when something was actually chosen
        val selectOperations = selectionState.run {

            // With a fresh SelectableOperations, where both flags are off and both collections are
            // empty, this yields null and no location operations are sent.
            if (selectAll || removeAll ||

                selectedItems.toList().isNotEmpty() ||
                unselectedItems.toList().isNotEmpty()

            ) SelectOperationsDto(
                selectAll,
                removeAll,
                selectedItems.toList(),
                unselectedItems.toList()
            ) else null

        }

        // Empty name and description get inline field errors rather than snackbars.
        if (name.isEmpty()) {
            binding.etItemName.error = ResourceUtils.getString(R.string.msg_error_empty_field)
            saveable = false
        }

        if (description.isEmpty()) {
            binding.etItemDescription.error = ResourceUtils.getString(R.string.msg_error_empty_field)
            saveable = false
        }

        // The first branch applies only without options. With options, no price variations or any
        // price variation priced 0 blocks saving.
        if (options.isEmpty() && price.isNullOrEmpty()) {
            // For example, with no options and an empty price field, the price field gets its
            // error here and the variation check below is skipped.
            binding.etItemPrice.error = ResourceUtils.getString(R.string.msg_error_empty_field)
            saveable = false
        } else if ((price == null && priceVariations.isEmpty()) ||
            priceVariations.count { pv -> pv.price == 0L } > 0
        ) {
            // Trace: with no options and price "5", the first half is false, but a zero-priced
            // variation still left in itemDto blocks saving. With options and variations priced 10
            // and 0, the count is 1, so saving is blocked.
            saveable = false
            showError(Throwable(ResourceUtils.getString(R.string.error_add_price_variations_per_option)))
        }

        // At least one category is required.
        if (categories.isEmpty()) {
            saveable = false
            showError(Throwable(ResourceUtils.getString(R.string.error_add_category)))
        }

        if (areTimesValid.not()) {
            saveable = false
            showError(Throwable(ResourceUtils.getString(R.string.invalid_hour_range)))
        }

        if (areDatesValid.not()) {
            saveable = false
            showError(Throwable(ResourceUtils.getString(R.string.invalid_to_date)))
        }

        // At least one day of the week is required.
        if (selectedDays.isEmpty()) {
            saveable = false
            showError(Throwable(ResourceUtils.getString(R.string.please_select_at_least_one_day)))
        }

        if (saveable.not()) return

        // Dates are nulled when alwaysOn, so an always-valid item carries no date range. Price is
        // parsed with TimeUtils.parseAmount only when non-empty, so with options it is null. The
        // currency is taken from the text shown in txtItemCurrency.
        viewModel.refreshVariation(
            AddItemDTO(
                itemId,
                name,
                description,
                selectedDays,
                if (alwaysOn) null else toDate,
                if (alwaysOn) null else fromDate,
                startTime,
                endTime,
                alwaysOn,
                if (!price.isNullOrEmpty())
                    TimeUtils.parseAmount(price) else null,
                CurrencyDTO(binding.txtItemCurrency.text.toString(), true),
                categories,
                options,
                modifiers,
                priceVariations,
                sku,
                selectOperations,
                // Pictures are only sent when creating a new item
                if (itemId.isNullOrEmpty()) itemDto.pictures else null
            ),
            itemId
        )

    }

    private fun deleteItem() {
        // Does nothing for a new item, because there is no id to delete.
        itemId?.let { viewModel.removeItem(it) }
    }

    private fun openLocationPicker() {
        // The picker gets the current selectionState and a profile built from bpId alone. The 144
        // passed here matches the 144 branch in onActivityResult that reads the returned
        // selection.
        BPSelectLocationsActivity.Companion.start(
            this@ItemDetailsActivity,
            BpLocationSelectionState(
                selectionState, BusinessProfile(id = bpId), null, null, null, null, null, /* itemId */ itemId,
                false, false, /* resultCode */ 144, null,
                false, false, false, false, false, false, false, false, null
            )
        )
    }

    /**
     * Callers pass "no options selected". The price, currency and SKU fields show exactly when
     * there are no options, and the price-variations button shows in the opposite case.
     */
    private fun setPriceFieldsVisible(visible: Boolean) {
        binding.txtItemPrice.isVisible = visible
        binding.txtItemCurrency.isVisible = visible
        binding.etItemPrice.isVisible = visible
        binding.txtItemSku.isVisible = visible
        binding.etItemSku.isVisible = visible
        binding.btnPriceVariationsPerOption.isVisible = !visible
    }

    /**
     * Every check that fails in saveItem calls this, so several snackbars can be requested in a
     * row.
     */
    private fun showError(error: Throwable) {
        GarveNexUtils.showSnackbarWithCallback(binding.container, error.message, null)
    }

    /**
     * One overlay is shared by every observer that reports Loading.
     */
    private fun setLoading(loading: Boolean) {
        binding.itemDetailsLoading.relLayLoadingContainer.isVisible = loading
    }

    private fun clearSelectedDays() {
        binding.llDaysOfWeek.clear()
    }

    private fun getSelectedDays(): List<String> {
        return binding.llDaysOfWeek.getSelectedDays()
    }

    /**
     * Clears first so that days from the defaults or an earlier bind do not stay selected.
     */
    private fun setSelectedDays(days: List<String>) {
        clearSelectedDays()
        binding.llDaysOfWeek.setSelectedDays(days)
    }

    /**
     * Permission flags compare against true or false explicitly. With tags [UPDATE], the form is
     * editable and delete is hidden. With tags [] or [DELETE], the banner and blocking overlay
     * show and Done is hidden. With null tags, all of these comparisons are false, so the banner,
     * blocker, Done, Cancel and Delete all stay hidden.
     */
    private fun bindItem(item: ProductDto) {

        itemDto = item

        binding.txtNoEditPermission.isVisible = item.tags?.contains(ActionType2.UPDATE) == false
        binding.bpItemFormBlocking.isVisible = item.tags?.contains(ActionType2.UPDATE) == false
        binding.btnDoneItemDetails.isVisible = item.tags?.contains(ActionType2.UPDATE) == true
        binding.btnCancelItemDetails.isVisible = item.tags?.contains(ActionType2.UPDATE) == true
        binding.btnDeleteItemDetails.isVisible = item.tags?.contains(ActionType2.DELETE) == true

        if (item.tags?.contains(ActionType2.UPDATE) == false) {
            dimFormContent()
            binding.btnPriceVariationsPerOption.alpha = 0.5F
        }

        binding.etItemName.setText(item.name)
        binding.etItemDescription.setText(item.description)
        binding.txtTimeOfStartValueItemDetails.text = item.startTime
        binding.txtTimeOfEndValueItemDetails.text = item.endTime
        // zeroDecimals must be set before attaching and formatting, so the item's price is shown
        // with its currency's decimal rule.
        priceFormatter.zeroDecimals = item.currency?.zeroDecimals
        priceFormatter.attachTo(binding.etItemPrice)
        binding.etItemPrice.setText(priceFormatter.format(item.price))
        item.sku?.let { binding.etItemSku.setText(it) }
        // A null gtc counts as not always valid and shows the date rows. The item's dates are
        // copied only when gtc is exactly false.
        setValidityEnabled(item.gtc ?: false)
        if (item.gtc == false) {
            binding.txtDateStartValidityValueItemDetails.text = item.validFrom
            binding.txtDateEndValidityValueItemDetails.text = item.validTo
        }
        setSelectedDays(item.daysOfWeek ?: emptyList())
        val qty = item.qtySelectedBranches
        // The location label replaces the select button only for a positive count. The warning is
        // hidden for positive counts, shown for 0, and left as setupViews set it when the count is
        // null.
        if (qty != null && qty.toInt() > 0) {
            binding.btnSelectLocations.hide()
            binding.txtAvailableAtPlacesItemDetails.show()
            binding.txtAvailableAtPlacesItemDetails.text = item.locationsLabel
        }
        qty?.toInt()?.let { setAvailableWarningVisible(it == 0) }
        // The add-logo hint is hidden once the item has a source picture.
        item.source?.let { image ->
            binding.tvAddLogoItemDetails.hide()
            ImageLoader2.INSTANCE.loadRequestWithCallback(
                binding.ivPictureItemDetails,
                image,
                null
            )
        }
        // Each list is visible only when non-empty. Price-field visibility changes only when
        // options is non-null; with null options it stays as it was.
        binding.rvCategoriesSelected.isVisible = item.categories.isNullOrEmpty().not()
        item.categories?.let {
            categoryAdapter.setItems(it)
        }
        binding.rvOptionsSelected.isVisible = item.options.isNullOrEmpty().not()
        item.options?.let {
            optionAdapter.setItems(it)
            setPriceFieldsVisible(it.isEmpty())
        }
        binding.rvModifiersSelected.isVisible = item.modifiers.isNullOrEmpty().not()
        item.modifiers?.let {
            modifierAdapter.setItems(it)
        }

        // Show the price variations button with their count when there are any
        item.priceVariations?.let { pvs ->
            if (pvs.isNotEmpty()) {
                binding.btnPriceVariationsPerOption.show()
                // The label receives pvs.size unformatted here. The getVariations observer formats
                // the count with ArabicHelper.numberFormat.
                binding.btnPriceVariationsPerOption.setLabelText(
                    ResourceUtils.getString(R.string.lbl_price_variations_per_option, pvs.size)
                )
            }
        }

        if (binding.txtNoEditPermission.isVisible) {
            dimFormContent()
        }

    }

    /**
     * Moving focus to another view first takes it off any edit text before the keyboard is hidden.
     */
    private fun focusAndHideKeyboard(view: View) {

        view.requestFocus()

        GarveNexUtils.hideKeyboard(this)

    }

    /**
     * Both time fields share this listener. It clears the errors on both, because a new time can
     * fix a range error reported against either one.
     */
    private fun getTimeClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            focusAndHideKeyboard(binding.vwDummyItemDetails)
            val timeTextView = view as TextView
            showTimePicker(timeTextView)
            binding.txtTimeOfStartValueItemDetails.error = null
            binding.txtTimeOfEndValueItemDetails.error = null
        }
    }

    private fun showTimePicker(time: TextView) {
        // The picker is prefilled by parsing the current text with "hh:mm a". The chosen time is
        // written back in the same pattern, so saveItem can parse it again.
        val selectedHourMinute = TimeHelper.INSTANCE.parseHourMinute(
            time.text.toString(), "hh:mm a"
        )
        // The final false gives a 12-hour picker, matching the "hh:mm a" pattern of the shown
        // text.
        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                time.text = TimeHelper.INSTANCE.formatHourMinute(
                    hourOfDay,
                    minute,
                    "hh:mm a"
                )
                time.error = null
            },
            selectedHourMinute.first,
            selectedHourMinute.second,
            false
        ).show()
    }

    private fun getDateClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            focusAndHideKeyboard(binding.vwDummyItemDetails)
            // Dates open a picker only while the validity switch is off, which is when the date
            // rows are visible.
            if (!binding.btnValidityItemDetails.isChecked()) {
                val dateTextView = view as TextView
                showDatePicker(dateTextView)
                clearDateErrors()
            }
        }
    }

    private fun showDatePicker(time: TextView) {
        // The picker writes into the tapped view using personal_info_date_format, the same pattern
        // saveItem uses to parse the dates.
        GarveNexUtils.showDefaultDatePickerDialog(
            time,
            this,
            false,
            getString(R.string.personal_info_date_format)
        )
    }

    private fun clearDateErrors() {
        binding.txtDateStartValidityValueItemDetails.error = null
        binding.txtDateEndValidityValueItemDetails.error = null
    }

    private fun setAvailableWarningVisible(visible: Boolean) {
        binding.imgAvailableAtWarning.isVisible = visible
    }

    /**
     * enabled means always valid. It hides all seven date-range views, clears the date errors, and
     * moves focus back to the switch after hiding the keyboard.
     */
    private fun setValidityEnabled(enabled: Boolean) {

        focusAndHideKeyboard(binding.btnValidityItemDetails)
        binding.btnValidityItemDetails.setChecked(enabled)
        binding.txtValidityValue.isSelected = enabled
        if (enabled) {
            clearDateErrors()
        }
        binding.txtDateStartValidityItemDetails.isVisible = !enabled
        binding.ivDateStartValidityItemDetails.isVisible = !enabled
        binding.txtDateStartValidityValueItemDetails.isVisible = !enabled
        binding.lineValiditySeparator.isVisible = !enabled
        binding.txtDateEndValidityItemDetails.isVisible = !enabled
        binding.ivDateEndValidityItemDetails.isVisible = !enabled
        binding.txtDateEndValidityValueItemDetails.isVisible = enabled.not()
        binding.btnValidityItemDetails.requestFocus()
    }

    private fun dimFormContent() {
        binding.llDaysOfWeek.setChildrenAlpha(0.5F)
    }

    override fun onBackPressed() {
        // Every exit through cancel, back or Up reports RESULT_OK with an empty intent. Unlike
        // finishWithResult, it carries no item_action_key.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(view: View?) {
        // Flips the selection of the tapped day. A null view is ignored.
        view?.setSelected(!view.isSelected)
    }

    private fun removeCategory(
        categoryDTO: CategoryDTO,
        position: Int
    ) {
        // List.minus removes the first element equal to categoryDTO and returns a new list, which
        // replaces the adapter content before the removal at position is notified.
        categoryAdapter.items?.minus(categoryDTO)?.let {
            categoryAdapter.setItems(it)
        }
        categoryAdapter.notifyItemRemoved(position)
    }

    private fun removeModifier(
        modifierDTO: ModifierDTO,
        position: Int
    ) {
        modifierAdapter.items?.minus(modifierDTO)?.let {
            modifierAdapter.setItems(it)
        }
        modifierAdapter.notifyItemRemoved(position)
    }

    private fun removeOption(
        option: OptionDTO,
        position: Int
    ) {
        // After an option is removed, variations are reloaded only while options remain. Removing
        // the last option brings back the price and SKU fields without a reload.
        optionAdapter.items?.minus(option)?.let {
            optionAdapter.setItems(it)
        }
        optionAdapter.notifyItemRemoved(position)
        optionAdapter.items?.let {
            if (it.isNotEmpty()) {
                viewModel.loadVariations(it, itemDto.priceVariations ?: emptyList())
            }
            setPriceFieldsVisible(it.isEmpty())
        }
    }

    /**
     * The action key is DELETED when deleted is true, UPDATED when an itemId exists, and ADDED
     * otherwise. For example, saving a form opened without an id returns ADDED.
     */
    private fun finishWithResult(deleted: Boolean = false) {
        Intent().run {
            if (deleted) putExtra("item_action_key", ActionType.DELETED)
            else itemId?.let { putExtra("item_action_key", ActionType.UPDATED) }
                ?: putExtra("item_action_key", ActionType.ADDED)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results with data change the form. A cancelled child screen leaves
        // everything as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {

            when (requestCode) {
                // Photos chosen for the item
                2016 -> {

                    // The pictures are replaced by the returned list, or by null when the extra is
                    // missing. The preview shows the primary picture from its remote url when that
                    // url is non-empty, and otherwise from its local path. With no primary
                    // picture, the preview is unchanged.
                    itemDto.pictures =
                        data.getParcelableArrayListExtra<ContentItem>("selected_item_photos")
                    itemDto.pictures
                        ?.firstOrNull { it.isPrimary }?.let { item ->

                            binding.tvAddLogoItemDetails.hide()

                            val picPath = item.url

                            if (picPath.isNotEmpty()) ImageLoader2.INSTANCE.loadRequestWithCallback(
                                binding.ivPictureItemDetails,
                                PictureInfo(
                                    item.width,
                                    item.height,
                                    picPath,
                                    item.aspectRatio,
                                    "img"
                                ),
                                null
                            ) else {
                                ImageLoader2.INSTANCE.loadUri(
                                    binding.ivPictureItemDetails,
                                    item.localPath.toUri()
                                )
                            }

                        }

                }

                // Locations chosen in the location picker
                144 -> {

                    // A missing extra gives null, which bindLocations ignores, so selectionState
                    // is kept.
                    val operations =
                        data.getParcelableExtra<SelectableOperations>("selectable_list")

                    bindLocations(operations)

                }

                // Categories
                2004 -> {

                    val selection =
                        data.getParcelableArrayListExtra<ItemCategoryVM>("selected_item_categories")
                            ?: emptyList()

                    // As with options and modifiers, categories are replaced even when the
                    // selection is empty.
                    categoryAdapter.setItems(ItemCategoryVM.Companion().toCategories(selection))
                    // The list's visibility follows the new selection.
                    binding.rvCategoriesSelected.isVisible = selection.isNotEmpty()
                }

                // Options
                2006 -> {

                    val selection =
                        data.getParcelableArrayListExtra<ItemOptionVM>("selected_item_options")
                            ?: emptyList()
                    // An unchanged selection skips the reload and the rebind. A non-empty change
                    // asks for variations built from the new options and the current ones. The
                    // getVariations observer then stores them only if the result is non-empty.
                    val optionsVm = ItemOptionVM.Companion().getSelectedOptions(selection)

                    // Compared with the options in the adapter. An empty selection clears and
                    // hides the list.
                    if (optionsVm != optionAdapter.items) {
                        if (optionsVm.isNotEmpty()) {
                            viewModel.loadVariations(optionsVm, itemDto.priceVariations ?: emptyList())
                        }
                        optionAdapter.setItems(optionsVm)
                        binding.rvOptionsSelected.isVisible = optionsVm.isNotEmpty()
                        setPriceFieldsVisible(optionsVm.isEmpty())
                    }

                }

                // Modifiers
                2008 -> {

                    val selection =
                        data.getParcelableArrayListExtra<ItemModifierVM>("selected_item_modifiers")
                            ?: emptyList()
                    // Selected modifiers replace the adapter content only when they differ from
                    // it.
                    val modifiers = ItemModifierVM.Companion().toSelectedModifiers(selection)

                    // Same rule as for options: an empty modifier selection clears and hides the
                    // list.
                    if (modifiers != modifierAdapter.items) {
                        modifierAdapter.setItems(modifiers)
                        binding.rvModifiersSelected.isVisible = modifiers.isNotEmpty()
                    }

                }

                // Price variations
                2010 -> {
                    // The returned variations replace itemDto's, or become an empty list when the
                    // extra is missing. The button label is not updated here.
                    itemDto.priceVariations =
                        data.getParcelableArrayListExtra<PriceVariationDTO>("priceVariations") ?: emptyList()
                }

            }

        }

    }

    private fun bindLocations(operations: SelectableOperations?) {
        // A null result leaves selectionState and the labels untouched.
        operations ?: return

        // Example: 10 locations in total with 3 removed gives 7 available. With none removed,
        // all 10 count when selectAll is set, otherwise only the ids picked on screen count.
        val availableCount =
            if (operations.elementsToRemove.isNotEmpty())
                operations.totalCount - operations.elementsToRemove.size
            else
                if (operations.selectAll) operations.totalCount
                else operations.selectedInScreen.size

        // The warning hides only when at least one location is available. For example, selectAll
        // off with nothing picked gives 0, which shows the select button and the warning.
        var warningVisible = true

        if (availableCount > 0) {
            binding.btnSelectLocations.hide()
            binding.txtAvailableAtPlacesItemDetails.show()
            // availableCount is passed twice around totalCount, following the argument order the
            // lbl_n_locations_available string uses.
            binding.txtAvailableAtPlacesItemDetails.text = ResourceUtils.getString(
                R.string.lbl_n_locations_available,
                availableCount,
                operations.totalCount,
                availableCount
            )
            warningVisible = false
        } else {
            binding.btnSelectLocations.show()
            binding.txtAvailableAtPlacesItemDetails.hide()
        }

        // The selection is stored only after it is displayed, and it is what the picker and
        // saveItem use next.
        selectionState = operations

        setAvailableWarningVisible(warningVisible)

    }

    private fun observeViewModel() {
        // Every observer except getVariations routes Loading to the shared overlay and Failure to
        // a snackbar.
        viewModel.getItemResult().observe(this) { state ->
            when (state) {
                is Resource.Loading -> setLoading(state.loading)
                is Resource.Success -> state.element?.let { bindItem(it) }
                is Resource.Failure -> showError(state.throwable)
            }
        }
        // This is the only success that finishes with DELETED.
        viewModel.getActionInProgress().observe(this) { state ->
            when (state) {
                is Resource.Loading -> setLoading(state.loading)
                is Resource.Success -> finishWithResult(true)
                is Resource.Failure -> showError(state.throwable)
            }
        }
        // A successful detail response is shown as a confirmation dialog rather than acted on
        // directly.
        viewModel.getDetail().observe(this) { state ->
            when (state) {
                is Resource.Loading -> setLoading(state.loading)
                is Resource.Success -> state.element?.let { confirmDeleteModifierCategory(it) }
                is Resource.Failure -> showError(state.throwable)
            }
        }
        // Only a non-empty Success is applied. Other states and empty lists leave
        // itemDto.priceVariations and the label unchanged.
        viewModel.getVariations().observe(this) { state ->
            when (state) {
                is Resource.Success -> {
                    val pvs = state.element
                    if (pvs.isNotEmpty()) {
                        itemDto.priceVariations = pvs
                        binding.btnPriceVariationsPerOption.setLabelText(
                            ResourceUtils.getString(
                                R.string.lbl_price_variations_per_option,
                                ArabicHelper.numberFormat.format(pvs.size)
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        viewModel.getActionSucceeded().observe(this) { state ->
            when (state) {
                is Resource.Loading -> setLoading(state.loading)
                is Resource.Success -> finishWithResult()
                is Resource.Failure -> showError(state.throwable)
            }
        }
        viewModel.getVariationResult().observe(this) { state ->
            when (state) {
                is Resource.Loading -> setLoading(state.loading)
                is Resource.Success -> finishWithResult()
                is Resource.Failure -> showError(state.throwable)
            }
        }
    }

    /**
     * The message includes the response's branchQty. Confirming calls loadDetail with the item id,
     * and nothing happens for a new item or when the dialog is dismissed.
     */
    private fun confirmDeleteModifierCategory(response: CommonUsageResponse) {
        ConfirmationDialog(
            this@ItemDetailsActivity,
            ResourceUtils.getString(
                R.string.warning_deleting_item_modifier_category,
                response.branchQty
            )
        ).onConfirm {
            itemId?.let {
                viewModel.loadDetail(it)
            }
        }.show()
    }
}
