/*
 * An Android screen for creating or editing one job posting of a business profile, opened through
 * start with a profile and an optional job id. A view model built from those two values publishes
 * a Resource state: Loading toggles the progress bar, Failure shows an error dialog, and Success
 * goes to handleJobUiState, which shows a field error or fills the form. The user's input is held
 * in the views plus the index, selection and attachment fields, and buildJobModel reads all of it
 * into a BpAddJobViewModel for validateAndSave. Benefit, location, permission, gallery and camera
 * screens report back through onActivityResult under fixed request codes, and a state that asks
 * for a list update makes the screen return RESULT_OK and finish.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

import com.garvenex.android.R

import unnamed.Benefit
import unnamed.BpAddJobViewModel
import unnamed.BpJobBinding
import unnamed.BpJobDetailsVM
import unnamed.BpJobViewModel
import unnamed.BpLocationSelectionState
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.BusinessProfileDialogs
import unnamed.ChatMedia
import unnamed.CompensationType
import unnamed.ContentItem
import unnamed.CurrencyDTO
import unnamed.CurrencyFormatter
import unnamed.FileHelper
import unnamed.GarveNexUtils
import unnamed.ImageLoader
import unnamed.JobType
import unnamed.MediaType
import unnamed.PermissionRequest
import unnamed.PermissionRequestBuilder
import unnamed.ResourceUtils
import unnamed.Resource
import unnamed.SelectableOperations
import unnamed.TimeHelper
import unnamed.ViewModelFactoryImpl
import unnamed.hide
import unnamed.hideKeyboard

/**
 * Most controls share the single onClick below, which dispatches by view id; the date and time
 * fields get their own listeners instead.
 */
class BPAddJobActivity : BaseBindingActivity<BpJobBinding>(), View.OnClickListener {

    /**
     * Default index into CompensationType.values() and R.array.compensation_types; the compensation
     * dialog and a loaded job's type overwrite it.
     */
    var compensationIndex: Int = 3
    /**
     * Index into JobType.values() and R.array.employment_types, which the code indexes with the
     * same value and so treats as parallel. The employment dialog or getEmploymentLabel sets it,
     * and buildJobModel reads it.
     */
    var employmentIndex: Int = 0
    /**
     * Replaced whole by the result of the location selector. It is passed back into that selector
     * and into the saved model.
     */
    var selectedLocations = SelectableOperations()
    /**
     * Comes from the view model's benefits state or from the benefit selector. Only its
     * selectedInScreen items reach the saved model, each as a Benefit with an empty second value.
     */
    var selectedBenefits = SelectableOperations()

    /**
     * Logo picked from the camera or the gallery in this session, null until then. A loaded job's
     * picture is only displayed and never stored here.
     */
    var attachment: ContentItem? = null
    /**
     * One formatter serves both compensation fields: format turns a value into display text,
     * unformat turns the text back. populateForm sets zeroDecimals from the loaded currency.
     */
    var currencyFormatter = CurrencyFormatter()

    /**
     * Null means a new job: the delete button starts hidden, and the null id goes into both the
     * view model and the saved model.
     */
    private val jobId: String? by lazy {
        intent.getStringExtra("jobid")
    }

    /**
     * The non-null assertion throws on first read if the caller did not put a "bpdto" extra.
     */
    private val bpDto: BusinessProfile by lazy {
        intent.getParcelableExtra<BusinessProfile>("bpdto")!!
    }

    override val binding: BpJobBinding by lazy {
        BpJobBinding.inflate(layoutInflater)
    }

    /**
     * The factory runs only when this activity's ViewModel store has no instance yet, so the same
     * view model, with its profile and job id, survives configuration changes.
     */
    val viewModel: BpJobViewModel by viewModels {
        ViewModelFactoryImpl {
            BpJobViewModel(
                bpDto,
                jobId,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults are written first, then the listeners, whose final performClick sets the
        // validity state, and observation comes last, so a loaded job's Success overwrites both.
        setupDefaultValues()
        setupToolbar()
        setupClickListeners()
        observeViewModel()
    }

    fun observeViewModel() {
        // Observed with this activity as lifecycle owner, so states arrive only while it is
        // started. The Success element is cast without a check and must be a BpJobDetailsVM.
        viewModel.getState().observe(this) { value ->
            when (value) {
                is Resource.Success -> {
                    handleJobUiState(value.element as BpJobDetailsVM)
                }
                is Resource.Loading -> {
                    binding.progressBar.visibility = if (value.isLoading) View.VISIBLE else View.GONE
                }
                is Resource.Failure -> {
                    // The error dialog gets the job label and the profile so it can describe what
                    // failed.
                    BusinessProfileDialogs.Companion().showErrorDialog(
                        this,
                        value.throwable,
                        binding.rootView,
                        ResourceUtils.getString(R.string.job),
                        bpDto
                    )
                }
                else -> Unit
            }
        }
    }

    fun setupClickListeners() {

        currencyFormatter.attachTo(binding.edTxtCompensationFrom)
        currencyFormatter.attachTo(binding.edTxtCompensationTo)

        binding.btnCancelBpJob.setOnClickListener {
            finish()
        }
        // onClick flips each clicked view's isSelected before it dispatches by id.
        binding.btnDoneBpJob.setOnClickListener(this)
        binding.btnDeleteBpJob.setOnClickListener(this)
        binding.btnBpJobAddLogo.setOnClickListener(this)
        binding.txtVwEmploymentTypeInput.setOnClickListener(this)
        binding.txtVwCompensationTime.setOnClickListener(this)
        binding.txtVwAvailableAtPaces.setOnClickListener(this)
        binding.availableAtPlacesClickableArea.setOnClickListener(this)
        binding.vwDayOfWeek.setOnChildClickListener(this)
        binding.txtVwEmployeeBenefits.setOnClickListener(this)
        // Each call builds a new listener, and both date fields behave the same way.
        binding.txtVwTimeOfDateValidityValue.setOnClickListener(createDateClickListener())
        binding.txtVwTimeOfDateEndValidityValue.setOnClickListener(createDateClickListener())
        binding.txtVwTimeOfEndValue.setOnClickListener(createTimeClickListener())
        binding.txtVwTimeOfStartValue.setOnClickListener(createTimeClickListener())
        // Checked means the job is always valid. Both validity controls keep the switch, the
        // label's selected flag, the date fields and the separator in step, and the separator
        // shows only while unchecked.
        binding.btnValidity.setListener { checked ->

            hideKeyboardFocus(binding.btnValidity)
            binding.btnValidity.setChecked(checked)
            binding.txtVwValidity.isSelected = binding.btnValidity.isChecked()
            toggleValidityFields(binding.btnValidity.isChecked())
            binding.btnValidity.requestFocus()
            binding.employmentValiditySeparator.visibility =
                if (!checked) View.VISIBLE else View.GONE
        }

        // Tapping the label toggles the switch itself, then applies the same visibility rules as
        // the switch listener.
        binding.txtVwValidity.setOnClickListener {
            hideKeyboardFocus(binding.btnValidity)
            binding.btnValidity.setChecked(!binding.btnValidity.isChecked())
            binding.txtVwValidity.isSelected = binding.btnValidity.isChecked()
            toggleValidityFields(binding.btnValidity.isChecked())
            binding.btnValidity.requestFocus()
            binding.employmentValiditySeparator.visibility =
                if (!binding.btnValidity.isChecked()) View.VISIBLE else View.GONE
        }

        // Flips the switch once from the state the layout gives it and applies the matching
        // visibility, so field visibility is consistent before any job loads.
        binding.txtVwValidity.performClick()
    }

    fun setupToolbar() {
        setSupportActionBar(binding.vwToolbarBpJob)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ResourceUtils.getString(R.string.tb_title_bp_job)
        }
    }

    fun setupDefaultValues() {

        // Uses the same date pattern that buildJobModel parses with and showDatePicker writes
        // with.
        val today = TimeHelper.INSTANCE.formatToday(ResourceUtils.getString(R.string.personal_info_date_format))
        binding.txtVwTimeOfDateValidityValue.text = today
        binding.txtVwTimeOfDateEndValidityValue.text = today

        // Default working hours are 9:00 to 18:00. The formatted text must parse as "hh:mm a",
        // because showTimePicker and buildJobModel read it with that pattern.
        binding.txtVwTimeOfEndValue.text = TimeHelper.INSTANCE.formatHourMinuteDefault(18, 0)
        binding.txtVwTimeOfStartValue.text = TimeHelper.INSTANCE.formatHourMinuteDefault(9, 0)

        clearSelectedDays()

        binding.txtVwEmploymentTypeInput.text = ResourceUtils.getString(R.string.full_time)
        binding.txtVwCompensationTime.text = ResourceUtils.getString(R.string.per_month)

        // Delete is offered only when an existing job is being edited. populateForm can change
        // this later through getCanDelete.
        binding.btnDeleteBpJob.visibility = if (jobId == null) View.GONE else View.VISIBLE

        // The warning stays visible until updateLocationsSummary counts at least one selected
        // location.
        setAvailableWarningVisible(true)
    }

    // The date range fields are only shown when the job is not always valid.
    fun toggleValidityFields(on: Boolean) {
        if (on) {
            // Errors on the date fields are cleared when they are hidden, since the user could no
            // longer correct them.
            clearDateErrors()
        }
        binding.txtVwTimeOfStartValidity.visibility = if (!on) View.VISIBLE else View.GONE
        binding.imgDateStartValidity.visibility = if (!on) View.VISIBLE else View.GONE
        binding.txtVwTimeOfDateValidityValue.visibility = if (!on) View.VISIBLE else View.GONE
        binding.txtVwTimeOfEndValidity.visibility = if (!on) View.VISIBLE else View.GONE
        binding.imgDateEndValidity.visibility = if (!on) View.VISIBLE else View.GONE
        binding.txtVwTimeOfDateEndValidityValue.visibility = if (!on) View.VISIBLE else View.GONE
    }

    /**
     * The title error is checked before the description error, and each returns early. If both are
     * present, only the title shows its error, and the form filling and the return of the result
     * are both skipped for that state.
     */
    fun handleJobUiState(value: BpJobDetailsVM) {

        val jobLabelError = value.getTitleError()
        if (jobLabelError != null) {
            binding.edTxtJobTitle.error = jobLabelError
            return
        }

        val descriptionError = value.getDescriptionError()
        if (descriptionError != null) {
            binding.edTxtJobDescription.error = descriptionError
            return
        }

        // The currency code is shown whenever the state carries one, even without a job to fill
        // in.
        value.getCurrencyDTO()?.run {
            binding.txtVwCurrency.setText(this.code)
        }

        // Present only when an existing job has been loaded, so a new job keeps the defaults.
        value.getBpAddJobVM()?.populateForm()

        value.getBenefitsSelectable()?.run {
            selectedBenefits = this
        }

        // Set after a successful save or delete path in the view model, and ends the screen with
        // RESULT_OK.
        if (value.isUpdateJobList()) {
            returnResult()
        }
    }

    /**
     * As an extension, the bare getters inside read the loaded job, while binding and the helpers
     * come from the activity.
     */
    fun BpAddJobViewModel.populateForm() {
        // zeroDecimals is set before the formatter is reattached and the amounts are formatted, so
        // both fields use the loaded currency's decimal rule.
        currencyFormatter.zeroDecimals = getCurrency().zeroDecimals
        currencyFormatter.attachTo(binding.edTxtCompensationFrom)
        currencyFormatter.attachTo(binding.edTxtCompensationTo)

        binding.edTxtCompensationFrom.setText(currencyFormatter.format(getCompensationMin()))
        binding.edTxtCompensationTo.setText(currencyFormatter.format(getCompensationMax()))

        // Without update rights a notice and a blocking overlay appear, and Done and Cancel are
        // hidden. Delete follows getCanDelete on its own.
        binding.txtNoEditPer.visibility = if (!getCanUpdate()) View.VISIBLE else View.GONE

        binding.bpJobFormBlocking.visibility = if (!getCanUpdate()) View.VISIBLE else View.GONE

        binding.btnDoneBpJob.visibility = if (getCanUpdate()) View.VISIBLE else View.GONE

        binding.btnCancelBpJob.visibility = if (getCanUpdate()) View.VISIBLE else View.GONE

        binding.btnDeleteBpJob.visibility = if (getCanDelete()) View.VISIBLE else View.GONE

        binding.edTxtJobTitle.run {
            this.setText(getTitle())
        }

        binding.edTxtJobDescription.run {
            this.setText(getDescription())
        }

        binding.txtVwCurrency.run {
            this.setText(getCurrency().code)
        }

        binding.txtVwTimeOfEndValue.run {
            this.setText(getEndTime())
        }

        binding.txtVwTimeOfStartValue.run {
            this.setText(getStartTime())
        }

        // Gtc is the always-valid flag. The dates are written only when it is false, so otherwise
        // the fields keep today's default.
        binding.btnValidity.run {
            this.setChecked(getGtc())
        }

        binding.employmentValiditySeparator.visibility =
            if (!getGtc()) View.VISIBLE else View.GONE

        toggleValidityFields(getGtc())

        if (!getGtc()) {
            binding.txtVwTimeOfDateValidityValue.setText(getValidFrom())
            binding.txtVwTimeOfDateEndValidityValue.setText(getValidTo())
        }
        // getEmploymentLabel and getCompensationLabel also set the matching index fields, so
        // saving an unchanged job keeps its type.
        binding.txtVwEmploymentTypeInput.run {
            this.setText(
                getEmploymentLabel(
                    getJobType()
                )
            )
        }
        binding.txtVwCompensationTime.run {
            this.setText(
                getCompensationLabel(
                    getCompensationType()
                )
            )
        }

        // setSelectedDays clears every day first, so days from the defaults never stay selected.
        setSelectedDays(getDaysOfWeek())
        binding.txtVwEmployeeBenefits.run {
            this.setText(getBenefitStr())
        }

        binding.txtVwAvailableAtPaces.run {
            this.setText(getLocationStr())
        }

        setAvailableWarningVisible(getShowAvailableAtWarning())

        // The stored picture is shown, but attachment stays null unless a new logo is picked.
        getPicture()?.run {
            binding.tvAddLogo.hide()
            ImageLoader.getInstance().load(binding.imgVwPicture, getUrl(), null)
        }

        // Reads back the visibility set above, so the days are dimmed exactly when updating is not
        // allowed.
        if (binding.txtNoEditPer.visibility == View.VISIBLE) dimDaysSelector()
    }

    fun showCompensationDialog() {
        AlertDialog.Builder(this).run {
            setTitle(R.string.compensation)

            // The chosen position is stored directly, and buildJobModel uses it as an index into
            // CompensationType.values(). Every position in the array must therefore be a valid
            // enum index.
            setItems(R.array.compensation_types) { _, which ->
                val compensationOptions = resources.getStringArray(R.array.compensation_types)
                binding.txtVwCompensationTime.text = compensationOptions[which]
                compensationIndex = which
            }.create().show()
        }
    }

    fun showEmploymentDialog() {
        AlertDialog.Builder(this).run {

            setTitle(R.string.employment_type)

            setItems(R.array.employment_types) { _, which ->
                val employmentOptions = resources.getStringArray(R.array.employment_types)
                binding.txtVwEmploymentTypeInput.text = employmentOptions[which]
                employmentIndex = which
            }.create().show()
        }
    }

    fun setSelectedDays(selectedWorkDays: List<String>) {
        clearSelectedDays()
        binding.vwDayOfWeek.setSelectedDays(selectedWorkDays)
    }

    /**
     * Reads the current state of every view and field. It has no checks of its own, because
     * validation is left to validateAndSave.
     */
    fun buildJobModel(): BpAddJobViewModel {
        val benefitsUsed = selectedBenefits.selectedInScreen.map {
            Benefit(it, "")
        }
        val jobLabel = binding.edTxtJobTitle.text.toString().trim()
        val description = binding.edTxtJobDescription.text.toString().trim()
        // Maps the stored index back to its enum; for example, index 0 gives
        // JobType.values()[0].jobType.
        val jobType = JobType.values()[employmentIndex].jobType
        val maxSalary = currencyFormatter.unformat(binding.edTxtCompensationFrom.text.toString().trim())
        val rate = currencyFormatter.unformat(binding.edTxtCompensationTo.text.toString().trim())
        val compensationType = CompensationType.values()[compensationIndex].compensationType
        val dailyRequirements = getSelectedDays()
        // Times are converted from the displayed "hh:mm a" form to "HH:mm:ss"; under these
        // patterns, "06:30 PM" becomes "18:30:00".
        val startTime = TimeHelper.INSTANCE.formatTimeString(
            binding.txtVwTimeOfStartValue.text.toString(),
            "hh:mm a",
            "HH:mm:ss",
            true
        )
        val endTime = TimeHelper.INSTANCE.formatTimeString(
            binding.txtVwTimeOfEndValue.text.toString(),
            "hh:mm a",
            "HH:mm:ss",
            true
        )
        val isAlwaysAvailable = binding.btnValidity.isChecked()
        // Dates are converted from the display pattern to "yyyyMMdd". They are built even when the
        // job is always valid, in which case they come from the hidden fields.
        val startDate = TimeHelper.INSTANCE.formatDateString(
            binding.txtVwTimeOfDateValidityValue.text.toString(),
            ResourceUtils.getString(R.string.personal_info_date_format),
            "yyyyMMdd",
            true,
            false
        )
        val endDate = TimeHelper.INSTANCE.formatDateString(
            binding.txtVwTimeOfDateEndValidityValue.text.toString(),
            ResourceUtils.getString(R.string.personal_info_date_format),
            "yyyyMMdd",
            true,
            false
        )
        // The currency sent is rebuilt from the code shown on screen.
        val country = CurrencyDTO(binding.txtVwCurrency.text.toString(), false)

        return BpAddJobViewModel(
            jobId,
            description,
            startTime,
            endTime,
            startDate,
            endDate,
            isAlwaysAvailable,
            jobLabel,
            rate,
            maxSalary,
            dailyRequirements,
            benefitsUsed,
            jobType,
            attachment,
            country,
            compensationType,
            selectedLocations,
            null,
            null,
            false,
            false,
            false
        )
    }

    fun submitJob() {

        // Moves focus to the dummy view and closes the keyboard before the fields are read.
        hideKeyboardFocus(binding.vwDummyDetails)

        viewModel.validateAndSave(buildJobModel())
    }

    fun getSelectedDays(): List<String> = binding.vwDayOfWeek.getSelectedDays()

    fun clearSelectedDays() {
        // Resets only each day view's selected flag and leaves the dimming alone.
        binding.vwDayOfWeek.children.forEach { it.isSelected = false }
    }

    fun hideKeyboardFocus(view: View) {

        view.requestFocus()
        hideKeyboard()
    }

    /**
     * Opening either time picker clears the errors on both time fields, not just the tapped one.
     */
    fun createTimeClickListener() = View.OnClickListener {
        hideKeyboardFocus(binding.vwDummyDetails)
        showTimePicker(it as AppCompatTextView)
        binding.txtVwTimeOfStartValue.error = null
        binding.txtVwTimeOfEndValue.error = null
    }

    fun createDateClickListener() = View.OnClickListener {
        hideKeyboardFocus(binding.vwDummyDetails)
        // Dates can only be picked when the job is not always valid.
        if (!binding.btnValidity.isChecked()) {
            showDatePicker(it as AppCompatTextView)
            clearDateErrors()
        }
    }

    fun showTimePicker(textViewClicked: AppCompatTextView) {

        // The picker opens at the time currently shown. The last constructor argument, false,
        // gives a 12-hour picker, and the picked value is formatted the same way as the defaults.
        val (hours, minutes) = TimeHelper.INSTANCE.parseHourMinute(
            textViewClicked.text.toString(),
            "hh:mm a"
        )
        TimePickerDialog(context, { _, hourOfDay, minute ->
            textViewClicked.text = TimeHelper.INSTANCE.formatHourMinuteDefault(hourOfDay, minute)
            textViewClicked.error = null
        }, hours, minutes, false).show()
    }

    fun showDatePicker(textViewClicked: AppCompatTextView) {

        // Given the same date pattern that setupDefaultValues writes and buildJobModel parses.
        GarveNexUtils.showDefaultDatePickerDialog(
            textViewClicked,
            this,
            false,
            getString(R.string.personal_info_date_format)
        )
    }

    fun confirmDelete() {
        AlertDialog.Builder(this).run {
            setTitle(ResourceUtils.getString(R.string.btn_delete))
            setMessage(ResourceUtils.getString(R.string.lbl_are_sure_you_want_to_proceed))
            // Only the positive button deletes. The outcome arrives through the observed state,
            // like a save.
            setPositiveButton(ResourceUtils.getString(R.string.btn_accept)) { _, _ ->

                viewModel.deleteJob()
            }
            setNegativeButton(ResourceUtils.getString(R.string.btn_cancel), null)
            show()
        }
    }

    fun openBenefitSelector() {
        // 100 * 5 is 500, the code that onActivityResult handles for benefits.
        SelectBenefitActivity.start(
            this,
            selectedBenefits,
            100 * 5
        )
    }

    fun openLocationSelector() {
        // onActivityResult reads the selector's answer under request code 14.
        BPSelectLocationsActivity.Companion.start(
            this@BPAddJobActivity,
            BpLocationSelectionState(
                selectedLocations, bpDto, null, jobId, null, null, null, null, false, false, 14,
                null, false, false, false, false, false, false, false, false, null
            )
        )
    }

    fun requestPermission(permissionDTO: PermissionRequest) {
        handlePermissionResult(permissionDTO)
    }

    fun openCamera() {
        CameraActivity.launch(
            this@BPAddJobActivity,
            true, true,
            true, true, false, 1
        )
    }

    fun openGallery() {
        // 7 is the code that onActivityResult handles as a gallery pick, and only one image can be
        // chosen.
        MediaChooserActivity.startPickerWithOptions(
            this@BPAddJobActivity,
            7,
            selectMultiple = false,
            fileFormats = MediaType.images()
        )
    }

    fun requestCameraPermission(cameraGranted: Boolean, storageGranted: Boolean) {
        // With both permissions the source dialog opens at once. Otherwise the request is tagged
        // "camera_request_photo", the tag the 2000 branch checks before it reopens the dialog.
        if (cameraGranted && storageGranted) {
            showLogoSourceDialog()
        } else {
            val permissionDTO = PermissionRequestBuilder().createRequest(cameraGranted, storageGranted, "camera_request_photo")
            requestPermission(permissionDTO)
        }
    }

    fun showLogoSourceDialog() {

        hideKeyboardFocus(binding.btnBpJobAddLogo)

        val options = arrayOf<CharSequence>(
            getString(R.string.btn_from_camera),
            getString(R.string.btn_from_gallery)
        )
        // If context is null no builder is made, and nothing is shown.
        context?.let { AlertDialog.Builder(it) }?.run {

            setTitle(R.string.pick_image_intent_chooser_title)

            // The positions follow the options array: 0 is the camera and 1 is the gallery.
            setItems(options) { _, item ->

                when (item) {
                    0 -> openCamera()
                    1 -> openGallery()
                }
            }.create()
        }?.run {
            show()
        }
    }

    fun returnResult() {
        // Sends RESULT_OK with a "BPAddJobFragment" flag to the caller of start, under that
        // caller's request code.
        Intent().run {
            putExtra("BPAddJobFragment", true)
            this@BPAddJobActivity.setResult(Activity.RESULT_OK, this)
            this@BPAddJobActivity.finish()
        }
    }

    override fun onClick(view: View?) {

        view?.let {
            // This runs before the id dispatch, so every handled control, Done included, flips its
            // selected state on each tap.
            view.isSelected = !view.isSelected
        }
        when (view?.id) {

            R.id.txt_vw_available_at_paces -> {
                openLocationSelector()
            }

            R.id.available_at_places_clickable_area -> {
                openLocationSelector()
            }

            R.id.txt_vw_employee_benefits -> {
                openBenefitSelector()
            }

            R.id.txt_vw_compensation_time -> {
                showCompensationDialog()
            }

            R.id.txt_vw_employment_type_input -> {
                showEmploymentDialog()
            }
            R.id.btn_bp_job_add_logo -> {
                // Both the camera and the external storage permission must be held before the logo
                // source dialog appears.
                requestCameraPermission(
                    hasPermission("android.permission.CAMERA"),
                    hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                )
            }

            R.id.btn_delete_bp_job -> {
                confirmDelete()
            }

            R.id.btn_done_bp_job -> {
                submitJob()
            }

            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // Selected benefits
            500 -> {
                // updateBenefitsSummary ignores a missing "selectable_list" extra.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    updateBenefitsSummary(
                        data.getParcelableExtra("selectable_list")
                    )
                }
            }

            // Selected provider locations
            14 -> {

                if (resultCode == Activity.RESULT_OK && data != null) {

                    // The returned selection is switched to edit mode before it replaces
                    // selectedLocations.
                    updateLocationsSummary(
                        data.getParcelableExtra<SelectableOperations>("selectable_list")
                            ?.also {
                                it.editMode = true
                            }
                    )
                }
            }

            // Permission request result
            2000 -> {

                if (resultCode == Activity.RESULT_OK && data != null) {

                    data.extras?.getParcelable<PermissionRequest>(
                        "permission_code"
                    )?.let {

                        // The dialog reopens only for a real permission result tagged by
                        // requestCameraPermission.
                        if (it.isPermissionResult && it.permissionType == "camera_request_photo") {
                            showLogoSourceDialog()
                        }
                    }
                }
            }

            // Media picked from the gallery
            7 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    // Only the first returned URI is used.
                    setAttachmentFromUris(
                        MediaChooserActivity.getResultFiles(data)
                    )
                }
            }

            // Contents returned by the camera
            130 -> {
                // Unlike the other branches, the result code is not checked here; any non-null
                // data is read for "contents".
                handleContentsResult(data)
            }
        }
    }

    fun handleContentsResult(data: Intent?) {
        data?.run {
            setAttachmentFromContents(
                this.getParcelableArrayListExtra("contents")
            )
        }
    }

    fun setAttachmentFromContents(selectedImages: List<ChatMedia>?) {

        // Only the first item becomes the logo, and a null list changes nothing.
        selectedImages?.run {

            attachment = ContentItem().apply {
                setLocalPath(
                    this@run.first().getLocalPath()
                )
            }

            refreshLogo()
        }
    }


    fun setAttachmentFromUris(paths: List<Uri>) {
        // An empty list leaves the current attachment alone. Otherwise the first URI is resolved
        // to a file and stored as a file URI string.
        if (paths.isNotEmpty()) {
            val file = FileHelper.INSTANCE.resolveUriToFile(paths.first())
            attachment = ContentItem().apply {
                setLocalPath(Uri.fromFile(file).toString())
            }

            refreshLogo()
        }
    }


    fun refreshLogo() {

        attachment?.run {
            // Nothing is loaded while the local path is null or empty.
            if (!getLocalPath().isNullOrEmpty()) {
                loadLogoImage(getLocalPath()!!)
            }
        }
    }

    fun loadLogoImage(logoFileUrl: String) {

        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread.
        this.runOnUiThread {
            displayLogo(this, logoFileUrl)
        }
    }

    private fun displayLogo(activity: BPAddJobActivity, logoFileUrl: String) {
        // Hides the add-logo prompt, then loads the local path through loadUrl, whereas
        // populateForm uses load for a stored picture.
        activity.binding.tvAddLogo.visibility = View.GONE

        ImageLoader.getInstance().loadUrl(
            activity.binding.imgVwPicture,
            logoFileUrl,
            null
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Compares case-insensitively, and the first match wins. A type matching the enum constant at
     * index 2 sets employmentIndex to 2 and returns the third employment_types string. With no
     * match it returns "" and leaves the index unchanged.
     */
    fun getEmploymentLabel(type: String): String {
        JobType.values().forEachIndexed { index, serviceType ->

            if (serviceType.jobType.equals(type, ignoreCase = true)) {

                employmentIndex = index
                return resources.getStringArray(R.array.employment_types)[index]
            }
        }

        return ""
    }

    /**
     * Like getEmploymentLabel, this also sets compensationIndex, so that saving an edited job keeps
     * its compensation type.
     */
    fun getCompensationLabel(type: String): String {
        CompensationType.values().forEachIndexed { index, serviceType ->

            if (serviceType.compensationType.equals(type, ignoreCase = true)) {
                compensationIndex = index
                return resources.getStringArray(R.array.compensation_types)[index]
            }
        }

        return ""
    }

    fun updateLocationsSummary(selectableListProviders: SelectableOperations?) {

        selectableListProviders?.let {

            var warningVisible = true

            // With elementsToRemove filled, the count is total minus removed: 10 locations with 3
            // removed gives 7. Failing that, selectAll gives the total, and otherwise the count is
            // the number picked on screen.
            val selectedCount = if (it.elementsToRemove.isNotEmpty()) {
                it.totalCount - it.elementsToRemove.size
            } else if (it.selectAll) {
                it.totalCount
            } else {
                it.selectedInScreen.size
            }

            if (selectedCount > 0) {
                // The plural form is chosen by the total, while the format gets the selected
                // count, the total and the selected count again.
                binding.txtVwAvailableAtPaces.text = resources.getQuantityString(
                    R.plurals.lbl_of_location,
                    it.totalCount,
                    selectedCount,
                    it.totalCount,
                    selectedCount
                )
                warningVisible = false
            } else {
                binding.txtVwAvailableAtPaces.text = ResourceUtils.getString(R.string.lbl_select_locations)
            }

            // Stored even when nothing is selected, so reopening the selector shows the empty
            // choice.
            selectedLocations = selectableListProviders

            // The warning is hidden only when at least one location counts as selected. A null
            // argument changes nothing.
            setAvailableWarningVisible(warningVisible)
        }
    }

    fun dimDaysSelector() {
        // Lowers every day view to half opacity as a read-only cue.
        binding.vwDayOfWeek.setChildrenAlpha(.5F)
    }

    fun setAvailableWarningVisible(open: Boolean) {
        binding.imgAvailableAtWarning.visibility =
            if (open) View.VISIBLE else View.GONE
    }

    fun updateBenefitsSummary(selectableListBenefits: SelectableOperations?) {

        selectableListBenefits?.run {

            // Counts only selectedInScreen, so a selection held another way shows as none.
            if (this.selectedInScreen.isNotEmpty()) {
                binding.txtVwEmployeeBenefits.text =
                    ResourceUtils.getString(R.string.selcted_benefits, selectedInScreen.size)
            } else {
                binding.txtVwEmployeeBenefits.text = ResourceUtils.getString(R.string.select_from_list)
            }

            selectedBenefits = selectableListBenefits
        }
    }

    fun clearDateErrors() {
        binding.txtVwTimeOfDateValidityValue.error = null
        binding.txtVwTimeOfDateEndValidityValue.error = null
    }

    companion object {

        fun start(context: Activity, bpDTO: BusinessProfile, jobId: String?, requestCode: Int) {
            val intent = Intent(context, BPAddJobActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of this screen
            // in the task. The caller's request code receives the result sent by returnResult.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("jobid", jobId)
            intent.putExtra("bpdto", bpDTO)
            context.startActivityForResult(intent, requestCode)
        }
    }

}
