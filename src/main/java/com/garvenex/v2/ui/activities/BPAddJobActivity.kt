package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView

import com.garvenex.android.R

import unnamed.ActivityBpJobBinding
import unnamed.ApiErrorHandler
import unnamed.BPDto
import unnamed.BPJobViewModel
import unnamed.BaseBindingActivity
import unnamed.CompatAlertDialog
import unnamed.CompensationType
import unnamed.Country
import unnamed.CurrencyFormatter
import unnamed.DateUtils
import unnamed.JobFormState
import unnamed.JobType
import unnamed.LocalImageDisplayer
import unnamed.LocationSelectionRequest
import unnamed.MediaContent
import unnamed.MediaImageLoader
import unnamed.MediaType
import unnamed.PermissionDTO
import unnamed.PermissionDtoFactory
import unnamed.RequestBPJobModel
import unnamed.RequestBenefitModel
import unnamed.RequestLocalMediaModel
import unnamed.ResourceUtils
import unnamed.Resource
import unnamed.SelectableList
import unnamed.UriFileResolver
import unnamed.ViewModelFactory
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.pickDate

class BPAddJobActivity : BaseBindingActivity<ActivityBpJobBinding>(), View.OnClickListener {

    /**
     * Default index into CompensationType.values() and R.array.compensation_types; it is only
     * overwritten by the compensation dialog, not when an existing job is loaded.
     */
    var compensationIndex: Int = 3
    var employmentIndex: Int = 0
    var selectedLocations = SelectableList()
    var selectedBenefits = SelectableList()

    var attachment: RequestLocalMediaModel? = null
    var currencyFormatter = CurrencyFormatter()

    private val jobId: String? by lazy {
        intent.getStringExtra("jobid")
    }

    /**
     * Required extra; the activity crashes on first access if it is missing.
     */
    private val bpDto: BPDto by lazy {
        intent.getParcelableExtra<BPDto>("bpdto")!!
    }

    override val binding: ActivityBpJobBinding by lazy {
        ActivityBpJobBinding.c(layoutInflater)
    }

    val viewModel: BPJobViewModel by viewModels {
        ViewModelFactory {
            BPJobViewModel(
                bpDto,
                jobId,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDefaultValues()
        setupToolbar()
        setupClickListeners()
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.getJobState().observe(this) { value ->
            when (value) {
                is Resource.Success -> {
                    handleJobUiState(value.data as JobFormState)
                }
                is Resource.Loading -> {
                    binding.progressBar.visibility = if (value.isLoading) View.VISIBLE else View.GONE
                }
                is Resource.Error -> {
                    ApiErrorHandler.handle(
                        this,
                        value.error,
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
        binding.btnDoneBpJob.setOnClickListener(this)
        binding.btnDeleteBpJob.setOnClickListener(this)
        binding.btnBpJobAddLogo.setOnClickListener(this)
        binding.txtVwEmploymentTypeInput.setOnClickListener(this)
        binding.txtVwCompensationTime.setOnClickListener(this)
        binding.txtVwAvailableAtPaces.setOnClickListener(this)
        binding.availableAtPlacesClickableArea.setOnClickListener(this)
        binding.weekDaysSelector.setOnChildClickListener(this)
        binding.txtVwEmployeeBenefits.setOnClickListener(this)
        binding.txtVwTimeOfDateValidityValue.setOnClickListener(createDateClickListener())
        binding.txtVwTimeOfDateEndValidityValue.setOnClickListener(createDateClickListener())
        binding.txtVwEndTime.setOnClickListener(createTimeClickListener())
        binding.txtVwStartTime.setOnClickListener(createTimeClickListener())
        binding.btnValidity.setListener { checked ->

            hideKeyboardFocus(binding.btnValidity)
            binding.btnValidity.setChecked(checked)
            binding.txtVwValidity.isSelected = binding.btnValidity.isChecked()
            toggleValidityFields(binding.btnValidity.isChecked())
            binding.btnValidity.requestFocus()
            binding.employmentValiditySeparator.visibility =
                if (!checked) View.VISIBLE else View.GONE
        }

        // Tapping the label toggles the switch itself; the switch's own listener receives the new
        // state directly instead.
        binding.txtVwValidity.setOnClickListener {
            hideKeyboardFocus(binding.btnValidity)
            binding.btnValidity.setChecked(!binding.btnValidity.isChecked())
            binding.txtVwValidity.isSelected = binding.btnValidity.isChecked()
            toggleValidityFields(binding.btnValidity.isChecked())
            binding.btnValidity.requestFocus()
            binding.employmentValiditySeparator.visibility =
                if (!binding.btnValidity.isChecked()) View.VISIBLE else View.GONE
        }

        // Flips the toggle from its initial state and applies the matching field visibility and
        // separator, so the form starts in a consistent state without duplicating the listener
        // body.
        binding.txtVwValidity.performClick()
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ResourceUtils.getString(R.string.tb_title_bp_job)
        }
    }

    fun setupDefaultValues() {

        val today = DateUtils.formatToday(ResourceUtils.getString(R.string.personal_info_date_format))
        binding.txtVwTimeOfDateValidityValue.text = today
        binding.txtVwTimeOfDateEndValidityValue.text = today

        binding.txtVwEndTime.text = DateUtils.formatTime(18, 0)
        binding.txtVwStartTime.text = DateUtils.formatTime(9, 0)

        clearSelectedDays()

        binding.txtVwEmploymentTypeInput.text = ResourceUtils.getString(R.string.full_time)
        binding.txtVwCompensationTime.text = ResourceUtils.getString(R.string.per_month)

        binding.btnDeleteBpJob.visibility = if (jobId == null) View.GONE else View.VISIBLE

        setAvailableWarningVisible(true)
    }

    // The date range fields are only shown when the job is not always valid.
    fun toggleValidityFields(on: Boolean) {
        if (on) {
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
     * Validation errors are shown one at a time and stop further processing: a label error hides
     * any description error, and either one prevents the form from being filled or the result from
     * being returned.
     */
    fun handleJobUiState(value: JobFormState) {

        val jobLabelError = value.getJobLabelError()
        if (jobLabelError != null) {
            binding.edTxtJobLabel.error = jobLabelError
            return
        }

        val descriptionError = value.getDescriptionError()
        if (descriptionError != null) {
            binding.edTxtDescription.error = descriptionError
            return
        }

        value.getCountry()?.run {
            binding.txtVwCountryCode.setText(this.getCode())
        }

        value.getJob()?.populateForm()

        value.getBenefits()?.run {
            selectedBenefits = this
        }

        // A saved job ends the screen with RESULT_OK; this runs after the form has been filled
        // from the same state.
        if (value.isSaved()) {
            returnResult()
        }
    }

    /**
     * Filling the form from an existing job. The formatter is reconfigured for the country's
     * decimal places before the amounts are formatted, otherwise they would use the previous
     * setting.
     */
    fun RequestBPJobModel.populateForm() {
        currencyFormatter.setZeroDecimals(getCountry().zeroDecimals)
        currencyFormatter.attachTo(binding.edTxtCompensationFrom)
        currencyFormatter.attachTo(binding.edTxtCompensationTo)

        // The "from" field holds maxSalary and the "to" field holds rate; buildJobModel reads them
        // back in the same pairing.
        binding.edTxtCompensationFrom.setText(currencyFormatter.format(getMaxSalary()))
        binding.edTxtCompensationTo.setText(currencyFormatter.format(getRate()))

        // A job that is not free is shown read-only: the blocking overlay and notice appear, and
        // done/cancel buttons are hidden.
        binding.txtNoEditPer.visibility = if (!isIsFree()) View.VISIBLE else View.GONE

        binding.bpJobFormBlocking.visibility = if (!isIsFree()) View.VISIBLE else View.GONE

        binding.btnDoneBpJob.visibility = if (isIsFree()) View.VISIBLE else View.GONE

        binding.btnCancelBpJob.visibility = if (isIsFree()) View.VISIBLE else View.GONE

        // Overrides the visibility set in setupDefaultValues from jobId.
        binding.btnDeleteBpJob.visibility = if (isHasApplicants()) View.VISIBLE else View.GONE

        binding.edTxtJobLabel.run {
            this.setText(getJobLabel())
        }

        binding.edTxtDescription.run {
            this.setText(getDescription())
        }

        binding.txtVwCountryCode.run {
            this.setText(getCountry().getCode())
        }

        binding.txtVwEndTime.run {
            this.setText(getEndTime())
        }

        binding.txtVwStartTime.run {
            this.setText(getStartTime())
        }

        binding.btnValidity.run {
            this.setChecked(isAlwaysAvailable())
        }

        binding.employmentValiditySeparator.visibility =
            if (!isAlwaysAvailable()) View.VISIBLE else View.GONE

        toggleValidityFields(isAlwaysAvailable())

        // Dates are only taken from the job when it has a limited validity; otherwise the fields
        // keep today's date.
        if (!isAlwaysAvailable()) {
            binding.txtVwTimeOfDateValidityValue.setText(getStartDate())
            binding.txtVwTimeOfDateEndValidityValue.setText(getEndDate())
        }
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

        setSelectedDays(getWorkDaysList())
        binding.txtVwEmployeeBenefits.run {
            this.setText(getBenefits())
        }

        binding.txtVwAvailableAtPaces.run {
            this.setText(getProviderLocationSummary())
        }

        setAvailableWarningVisible(isShowWarning())

        getAttachment()?.run {
            binding.tvAddLogo.hide()
            MediaImageLoader.loadImage(binding.imgVwPicture, this, null)
        }

        // Depends on txtNoEditPer visibility set earlier in this method, so it must stay after
        // that assignment.
        if (binding.txtNoEditPer.visibility == View.VISIBLE) dimDaysSelector()
    }

    fun showCompensationDialog() {
        CompatAlertDialog.Builder(this).run {
            setTitle(R.string.compensation)

            setItems(R.array.compensation_types) { _, which ->
                val compensationOptions = resources.getStringArray(R.array.compensation_types)
                binding.txtVwCompensationTime.text = compensationOptions[which]
                compensationIndex = which
            }.create().show()
        }
    }

    fun showEmploymentDialog() {
        CompatAlertDialog.Builder(this).run {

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
        binding.weekDaysSelector.setSelectedDays(selectedWorkDays)
    }

    fun buildJobModel(): RequestBPJobModel {
        val benefitsUsed = selectedBenefits.getSelectedIds().map {
            RequestBenefitModel(it, "")
        }
        val jobLabel = binding.edTxtJobLabel.text.toString().trim()
        val description = binding.edTxtDescription.text.toString().trim()
        // employmentIndex indexes JobType.values() directly, so the order of
        // R.array.employment_types must match the JobType declaration order; a mismatched or
        // longer array throws or maps to the wrong type.
        val jobType = JobType.values()[employmentIndex].jobType
        val maxSalary = currencyFormatter.unformat(binding.edTxtCompensationFrom.text.toString().trim())
        val rate = currencyFormatter.unformat(binding.edTxtCompensationTo.text.toString().trim())
        // compensationIndex starts at 3, so CompensationType must have at least four values; the
        // label array R.array.compensation_types must follow the same order as the enum.
        val compensationType = CompensationType.values()[compensationIndex].compensationType
        val dailyRequirements = getSelectedDays()
        // The time fields hold 12-hour text such as 06:00 PM, sent as 24-hour 18:00:00.
        val startTime = DateUtils.convertTime(
            binding.txtVwStartTime.text.toString(),
            "hh:mm a",
            "HH:mm:ss",
            true
        )
        val endTime = DateUtils.convertTime(
            binding.txtVwEndTime.text.toString(),
            "hh:mm a",
            "HH:mm:ss",
            true
        )
        val isAlwaysAvailable = binding.btnValidity.isChecked()
        // Dates are sent as yyyyMMdd even when the job is always available; in that case they hold
        // whatever the hidden fields contain.
        val startDate = DateUtils.convertDate(
            binding.txtVwTimeOfDateValidityValue.text.toString(),
            ResourceUtils.getString(R.string.personal_info_date_format),
            "yyyyMMdd",
            true
        )
        val endDate = DateUtils.convertDate(
            binding.txtVwTimeOfDateEndValidityValue.text.toString(),
            ResourceUtils.getString(R.string.personal_info_date_format),
            "yyyyMMdd",
            true
        )
        // The country is rebuilt from the displayed code only; the second argument is passed as
        // false, so the zero-decimals setting applied to the formatter is not carried in this
        // object.
        val country = Country(binding.txtVwCountryCode.text.toString(), false)

        return RequestBPJobModel(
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
            null
        )
    }

    fun submitJob() {

        hideKeyboardFocus(binding.vwDummyDetails)

        viewModel.saveJob(buildJobModel())
    }

    fun getSelectedDays(): List<String> = binding.weekDaysSelector.getSelectedDays()

    fun clearSelectedDays() {
        binding.weekDaysSelector.clearSelection()
    }

    fun hideKeyboardFocus(view: View) {

        view.requestFocus()
        hideKeyboard()
    }

    /**
     * Both time fields share this listener; the clicked view is the field being edited, and errors
     * on both are cleared because a range error may sit on either.
     */
    fun createTimeClickListener() = View.OnClickListener {
        hideKeyboardFocus(binding.vwDummyDetails)
        showTimePicker(it as AppCompatTextView)
        binding.txtVwStartTime.error = null
        binding.txtVwEndTime.error = null
    }

    /**
     * The clicked view must be an AppCompatTextView, as for the time listener.
     */
    fun createDateClickListener() = View.OnClickListener {
        hideKeyboardFocus(binding.vwDummyDetails)
        // Dates can only be picked when the job is not always valid.
        if (!binding.btnValidity.isChecked()) {
            showDatePicker(it as AppCompatTextView)
            clearDateErrors()
        }
    }

    fun showTimePicker(textViewClicked: AppCompatTextView) {

        // Reads the current field text in 12-hour form so the picker opens at the displayed time.
        val (hours, minutes) = DateUtils.parseTime(
            textViewClicked.text.toString(),
            "hh:mm a"
        )
        // The last argument false opens the picker in 12-hour mode, matching the hh:mm a text
        // format.
        TimePickerDialog(context, { _, hourOfDay, minute ->
            textViewClicked.text = DateUtils.formatTime(hourOfDay, minute)
            textViewClicked.error = null
        }, hours, minutes, false).show()
    }

    fun showDatePicker(textViewClicked: AppCompatTextView) {

        textViewClicked.pickDate(
            this,
            false,
            getString(R.string.personal_info_date_format)
        )
    }

    fun confirmDelete() {
        CompatAlertDialog.Builder(this).run {
            setTitle(ResourceUtils.getString(R.string.btn_delete))
            setMessage(ResourceUtils.getString(R.string.lbl_are_sure_you_want_to_proceed))
            setPositiveButton(ResourceUtils.getString(R.string.btn_accept)) { _, _ ->

                viewModel.deleteJob()
            }
            setNegativeButton(ResourceUtils.getString(R.string.btn_cancel), null)
            show()
        }
    }

    /**
     * The request code 100 * 5 evaluates to 500 and must stay equal to the benefits branch in
     * onActivityResult.
     */
    fun openBenefitSelector() {
        SelectBenefitActivity.start(
            this,
            selectedBenefits,
            100 * 5
        )
    }

    fun openLocationSelector() {
        BPSelectLocationsActivity.start(
            this@BPAddJobActivity,
            LocationSelectionRequest(
                selectedLocations,
                bpDto = bpDto,
                jobId = jobId,
                providerLocationId = null,
                requestCode = 14
            )
        )
    }

    fun requestPermission(permissionDTO: PermissionDTO) {
        launchPermissionRequest(permissionDTO)
    }

    fun openCamera() {
        CameraActivity.start(
            this@BPAddJobActivity,
            true, true,
            true, true, false, 1
        )
    }

    fun openGallery() {
        MediaChooserActivity.openForResult(
            this@BPAddJobActivity,
            resultRequestCode = 7,
            multiSelect = false,
            mediaType = MediaType.images()
        )
    }

    /**
     * The logo picker needs both camera and storage permissions; if either is missing a permission
     * request is started and the dialog is shown later from the 2000 result branch.
     */
    fun requestCameraPermission(cameraGranted: Boolean, storageGranted: Boolean) {
        if (cameraGranted && storageGranted) {
            showLogoSourceDialog()
        } else {
            val permissionDTO = PermissionDtoFactory().create(cameraGranted, storageGranted, "camera_request_photo")
            requestPermission(permissionDTO)
        }
    }

    fun showLogoSourceDialog() {

        hideKeyboardFocus(binding.btnBpJobAddLogo)

        val options = arrayOf<CharSequence>(
            getString(R.string.btn_from_camera),
            getString(R.string.btn_from_gallery)
        )
        context?.let { CompatAlertDialog.Builder(it) }?.run {

            setTitle(R.string.pick_image_intent_chooser_title)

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
        Intent().run {
            putExtra("BPAddJobFragment", true)
            this@BPAddJobActivity.setResult(Activity.RESULT_OK, this)
            this@BPAddJobActivity.finish()
        }
    }

    /**
     * Every clicked view has its selected state toggled before dispatching, including the done,
     * delete and logo buttons.
     */
    override fun onClick(view: View?) {

        view?.let {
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

    /**
     * Request codes here must match the ones used when launching: 500 is what openBenefitSelector
     * passes (100 * 5), 14 is the locations request code, 7 is the gallery request code. Changing
     * one side without the other silently drops the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // Selected benefits
            500 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    updateBenefitsSummary(
                        data.getParcelableExtra("selectable_list")
                    )
                }
            }

            // Selected provider locations
            14 -> {

                if (resultCode == Activity.RESULT_OK && data != null) {

                    // The returned location list is marked updated before it replaces
                    // selectedLocations.
                    updateLocationsSummary(
                        data.getParcelableExtra<SelectableList>("selectable_list")
                            ?.also {
                                it.setUpdated(true)
                            }
                    )
                }
            }

            // Permission request result
            2000 -> {

                if (resultCode == Activity.RESULT_OK && data != null) {

                    data.extras?.getParcelable<PermissionDTO>(
                        "permission_code"
                    )?.let {

                        if (it.isPermissionResult && it.permissionType == "camera_request_photo") {
                            showLogoSourceDialog()
                        }
                    }
                }
            }

            // Media picked from the gallery
            7 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    setAttachmentFromUris(
                        MediaChooserActivity.getSelectedUris(data)
                    )
                }
            }

            // Contents returned by the camera
            130 -> {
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

    /**
     * Only the first content is used as the logo; an empty non-null list would throw on first().
     */
    fun setAttachmentFromContents(selectedImages: List<MediaContent>?) {

        selectedImages?.run {

            attachment = RequestLocalMediaModel().apply {
                setLocalPath(
                    this@run.first().getLocalPath()
                )
            }

            refreshLogo()
        }
    }


    /**
     * Only the first picked URI is used; an empty list leaves the current attachment unchanged.
     */
    fun setAttachmentFromUris(paths: List<Uri>) {
        if (paths.isNotEmpty()) {
            val file = UriFileResolver.toFile(paths.first())
            attachment = RequestLocalMediaModel().apply {
                setLocalPath(Uri.fromFile(file).toString())
            }

            refreshLogo()
        }
    }


    fun refreshLogo() {

        attachment?.run {
            if (!getLocalPath().isNullOrEmpty()) {
                loadLogoImage(getLocalPath()!!)
            }
        }
    }

    /**
     * Posts to the main thread so it may be called from any thread.
     */
    fun loadLogoImage(logoFileUrl: String) {

        this.runOnUiThread {
            displayLogo(this, logoFileUrl)
        }
    }

    private fun displayLogo(activity: BPAddJobActivity, logoFileUrl: String) {
        activity.binding.tvAddLogo.visibility = View.GONE

        LocalImageDisplayer.getInstance().display(
            activity.binding.imgVwPicture,
            logoFileUrl
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Besides returning the label, this sets employmentIndex so that saving an edited job keeps
     * its type. An unmatched type returns an empty label and leaves the index unchanged.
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
     * Unlike getEmploymentLabel, this does not update compensationIndex, so it only affects the
     * displayed text.
     */
    fun getCompensationLabel(type: String): String {
        CompensationType.values().forEachIndexed { index, serviceType ->

            if (serviceType.compensationType.equals(type, ignoreCase = true)) {
                return resources.getStringArray(R.array.compensation_types)[index]
            }
        }

        return ""
    }

    fun updateLocationsSummary(selectableListProviders: SelectableList?) {

        selectableListProviders?.let {

            var warningVisible = true

            // Selected count: with exclusions, total minus excluded (e.g. 10 total, 3 excluded
            // gives 7); otherwise all or the explicit selection count.
            val selectedCount = if (it.getExcludedIds().isNotEmpty()) {
                it.getTotalCount() - it.getExcludedIds().size
            } else if (it.isAllSelected()) {
                it.getTotalCount()
            } else {
                it.getSelectedIds().size
            }

            if (selectedCount > 0) {
                // The plural form is chosen by the total count, not the selected count; the format
                // arguments are selected, total, selected.
                binding.txtVwAvailableAtPaces.text = resources.getQuantityString(
                    R.plurals.lbl_of_location,
                    it.getTotalCount(),
                    selectedCount,
                    it.getTotalCount(),
                    selectedCount
                )
                warningVisible = false
            } else {
                binding.txtVwAvailableAtPaces.text = ResourceUtils.getString(R.string.lbl_select_locations)
            }

            // Stored even when nothing is selected, in which case the warning stays visible.
            selectedLocations = selectableListProviders

            setAvailableWarningVisible(warningVisible)
        }
    }

    fun dimDaysSelector() {
        binding.weekDaysSelector.setChildrenAlpha(.5F)
    }

    fun setAvailableWarningVisible(open: Boolean) {
        binding.imgAvailableAtWarning.visibility =
            if (open) View.VISIBLE else View.GONE
    }

    fun updateBenefitsSummary(selectableListBenefits: SelectableList?) {

        selectableListBenefits?.run {

            if (this.getSelectedIds().isNotEmpty()) {
                binding.txtVwEmployeeBenefits.text =
                    ResourceUtils.getString(R.string.selcted_benefits, getSelectedIds().size)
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

        /**
         * CLEAR_TOP brings an existing instance forward and clears activities above it. jobId may
         * be null for a new job, but bpDTO is required: the activity reads it with a non-null
         * assertion.
         */
        fun start(context: Activity, bpDTO: BPDto, jobId: String?, requestCode: Int) {
            val intent = Intent(context, BPAddJobActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("jobid", jobId)
            intent.putExtra("bpdto", bpDTO)
            context.startActivityForResult(intent, requestCode)
        }
    }

}
