/*
 * Collects a guest's name, phone number with country, branch and an optional extra input value,
 * then asks GuestDetailsViewModel to add the guest and returns the resulting applicant id to the
 * caller. The form can instead be filled by tapping a person in the list from
 * PeopleAtBranchViewModel, which copies that person's name and phone into locked fields.
 * GuestDetailsViewModel holds the selected branch, country and guest as shared state, and its
 * observers push each change into the views. The selected branch is also forwarded to
 * PeopleAtBranchViewModel, which is then reset. Branches arrive through branchesState, and a
 * successful addGuestResult closes the screen with RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView

import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garvenex.android.R

import unnamed.PhoneDto as PhoneNumber
import androidx.appcompat.app.AlertDialog
import unnamed.ImageLoader
import unnamed.InputFormat as UserInputFormat
import unnamed.PageData as PagedList
import unnamed.ResourceUtils
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.Resource as Resource2
import unnamed.PeopleAtBranchViewModel
import unnamed.BaseBindingActivity
import unnamed.Product as BranchViewModel2
import unnamed.show
import unnamed.GuestDetailsViewModel
import unnamed.BranchAdapter
import unnamed.ActivityAddGuestToLineBinding
import unnamed.SelectableItem
import unnamed.hideKeyboard
import unnamed.CountryCode as Country2
import androidx.core.content.ContextCompat

/**
 * Acts as its own refresh, list-item and search listener, so the swipe gesture, taps on guest rows
 * and the search box all come back into methods below.
 */
class GuestDetailsActivity : BaseBindingActivity<ActivityAddGuestToLineBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    BranchAdapter.Listener,
    SearchView.OnQueryTextListener {

    /**
     * Read from the "branchid" extra in onCreate. When it is non-empty, setBranches fixes the
     * branch to the one with this id instead of letting the user pick.
     */
    private var branchId: String? = null
    /**
     * Each extra is read once on first use and falls back to an empty string when missing, or to 0
     * for the max value. The factory for guestViewModel reads bpId and lineId when the view model
     * is first created.
     */
    private val bpId: String by lazy { intent?.getStringExtra("bpId") ?: "" }
    private val lineId: String by lazy { intent?.getStringExtra("lineId") ?: "" }
    /**
     * A non-empty userInput shows the extra input field with userInput as its label. An empty one
     * keeps the field hidden and skips its checks in submitForm.
     */
    private val userInput: String by lazy { intent?.getStringExtra("userInput") ?: "" }
    private val userInputFormat: String by lazy { intent?.getStringExtra("userInputFormat") ?: "" }
    /**
     * A value of zero or below turns off the upper bound, both while typing and on submit.
     */
    private val userInputMaxValue: Int by lazy { intent?.getIntExtra("userInputMaxValue", 0) ?: 0 }

    /**
     * Local copy of the latest branch list. showBranchPicker indexes into it by the tapped
     * position, so its order must match the dialog items.
     */
    private val branches: ArrayList<BranchViewModel2> = ArrayList()

    /**
     * Applied to the name and phone views while a listed guest is selected, to show they can't be
     * edited.
     */
    private val disabledAlpha = 0.3f
    private val enabledAlpha = 1.0f

    override val binding: ActivityAddGuestToLineBinding by lazy {
        ActivityAddGuestToLineBinding.inflate(layoutInflater)
    }

    /**
     * The factory builds the view model with the two ids taken from the launching intent.
     */
    private val guestViewModel: GuestDetailsViewModel by viewModels {
        ViewModelFactory { GuestDetailsViewModel(bpId, lineId) }
    }

    /**
     * Supplies the searchable list of people at the selected branch.
     */
    private val activityViewModel: PeopleAtBranchViewModel by viewModels()

    private val guestAdapter: BranchAdapter by lazy { BranchAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the observers are registered, so setBranches can already use it when branch
        // data arrives.
        branchId = intent?.getStringExtra("branchid")
        setupViews()
        observeViewModels()
    }

    private fun setupViews() {
        binding.rvPeopleCheckIn.adapter = guestAdapter
        binding.swipeRefreshGuestDetails.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.swipeRefreshGuestDetails.setOnRefreshListener(this)

        if (userInput.isNotEmpty()) {
            binding.lblUserInputValue.show()
            binding.lblUserInputValue.text = userInput
            binding.etUserInputValueGuestDetails.show()
            // Only the NUM format gets a number keyboard and, when the max is positive, the live
            // max check. Every other format, including an empty one, gets plain text input.
            if (userInputFormat.isNotEmpty() && userInputFormat == UserInputFormat.NUM.userFormat) {
                binding.etUserInputValueGuestDetails.inputType = InputType.TYPE_CLASS_NUMBER
                if (userInputMaxValue > 0) {
                    binding.etUserInputValueGuestDetails.addTextChangedListener(maxValueWatcher)
                }
            } else {
                binding.etUserInputValueGuestDetails.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        // Starts the phone field on the default country. The country observer then updates the
        // flag, the dial code and the phone formatter.
        guestViewModel.selectCountry(Country2.getDefault())
        with(binding) {
            etNameFilterGuestDetails.setOnQueryTextListener(this@GuestDetailsActivity)
            // Swaps the title label and the search icon for the back arrow and the search box,
            // then forces the soft keyboard open.
            ivSearchIconGuestDetails.setOnClickListener {
                lblSelectFromPeopleCheckIn.visibility = View.GONE
                it.visibility = View.GONE
                ivBackArrowGuestDetails.visibility = View.VISIBLE
                etNameFilterGuestDetails.visibility = View.VISIBLE
                etNameFilterGuestDetails.requestFocus()
                val inputMethodManager =
                    ContextCompat.getSystemService(this@GuestDetailsActivity,
                        InputMethodManager::class.java)
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            ivBackArrowGuestDetails.setOnClickListener {
                hideKeyboard()
                // setQuery with empty text triggers onQueryTextChange, which resets the list
                // filter, even though the query is not submitted.
                etNameFilterGuestDetails.setQuery("", false)
                it.visibility = View.GONE
                etNameFilterGuestDetails.visibility = View.GONE
                lblSelectFromPeopleCheckIn.visibility = View.VISIBLE
                ivSearchIconGuestDetails.visibility = View.VISIBLE
            }
            phoneCountryPickerGuestDetails.root.setOnClickListener { openCountryPicker() }

            // Cancel shares onBackPressed, so it also returns RESULT_CANCELED.
            actionsGuestDetails.btnCancel.setOnClickListener { onBackPressed() }
            actionsGuestDetails.btnClear.setOnClickListener { clearForm() }
            actionsGuestDetails.btnDone.setOnClickListener { submitForm() }
        }
    }

    private fun observeViewModels() {
        // Observe branch list
        guestViewModel.branchesState.observe(this) { branchesState ->
            when (branchesState) {
                is Resource2.Success -> {
                    setBranches(branchesState.element)
                }
                is Resource2.Loading -> {
                    // The branch load and the guest list load drive the same swipe-refresh
                    // spinner, so the latest Loading state from either one decides what it shows.
                    setRefreshing(branchesState.isLoading)
                }
                is Resource2.Failure -> {
                    showError(branchesState.throwable)
                }
            }
        }

        // Forwards each branch choice to the list view model and resets it, so the people listed
        // follow the chosen branch.
        guestViewModel.selectedBranch.observe(this) { branch ->
            activityViewModel.selectedBranch.value = branch
            activityViewModel.reset()
        }

        guestViewModel.country.observe(this) { country ->
            updateCountryPicker(country)
        }

        // A null guest clears and unlocks the form. A non-null guest fills and locks it.
        guestViewModel.selectedGuest.observe(this) { guest ->
            populateGuestFields(guest)
        }

        guestViewModel.addGuestResult.observe(this) { state ->
            when (state) {
                is Resource2.Success -> {
                    // Only the first application's applicantId is returned to the caller.
                    returnApplicantId(state.element.applications[0].applicantId)
                }
                is Resource2.Loading -> {
                    // The full-screen loading overlay is shown only for the add request, not for
                    // loading the list or the branches.
                    binding.loadingGuestDetails.relLayLoadingContainer.visibility =
                        if (state.isLoading) View.VISIBLE else View.GONE
                }
                is Resource2.Failure -> {
                    showError(state.throwable)
                }
            }
        }

        activityViewModel.stateLiveData().observe(this) { guestsState ->
            when (guestsState) {
                is Resource2.Success -> {
                    showGuests(guestsState.element)
                }
                is Resource2.Loading -> {
                    setRefreshing(guestsState.isLoading)
                }
                is Resource2.Failure -> {
                    showError(guestsState.throwable)
                }
            }
        }
    }

    private fun openCountryPicker() {
        val intent = Intent(this, AreaCodePickerActivity::class.java)
        intent.putExtra("hide_phone_details", false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("toolbar_color_key", R.color.settings_color)
        intent.putExtra("status_bar_color_key", R.color.settings_color_dark)
        // Request code 58 must match the check in onActivityResult, which reads the chosen country
        // back.
        startActivityForResult(intent, 58)
    }

    private fun updateCountryPicker(country: Country2) {
        // For example, a dialCode of "1" is shown as "+1".
        val telephoneCode = String.format("+%s", country.dialCode)
        binding.etPhoneGuestDetails.setPhoneCodeFormatter(country.shortCode)
        binding.phoneCountryPickerGuestDetails.txtVwPhoneCode.text = telephoneCode
        ImageLoader.INSTANCE.loadImage(binding.phoneCountryPickerGuestDetails.imgVwFlag, country.flagResId)
    }

    /**
     * Empties the three inputs, removes their errors and re-enables the form. The selected country
     * is left as it is, and clearForm resets it separately.
     */
    private fun resetFields() {
        setFormEnabled(true)
        binding.etNameGuestDetails.setText("")
        binding.etNameGuestDetails.error = null
        binding.etPhoneGuestDetails.setText("")
        binding.etPhoneGuestDetails.error = null
        binding.etUserInputValueGuestDetails.setText("")
        binding.etUserInputValueGuestDetails.error = null
    }

    private fun setFormEnabled(enabled: Boolean) {
        // While the form is disabled, a covering view is shown so touches don't reach the fields.
        // Only the name, the phone and the country picker are dimmed, and the extra input stays
        // editable.
        binding.viewNonTouchGuestDetails.visibility = if (enabled) View.GONE else View.VISIBLE
        val alpha = if (enabled) enabledAlpha else disabledAlpha
        binding.lblNameGuestDetails.alpha = alpha
        binding.etNameGuestDetails.alpha = alpha
        binding.lblPhoneGuestDetails.alpha = alpha
        binding.etPhoneGuestDetails.alpha = alpha
        binding.phoneCountryPickerGuestDetails.root.alpha = alpha
    }

    private fun populateGuestFields(guest: SelectableItem?) {
        if (guest == null) {
            resetFields()
            return
        }

        binding.etNameGuestDetails.setText(guest.description)
        // A guest without a phone gets an empty number field.
        binding.etPhoneGuestDetails.setText(guest.phone?.number ?: "")
        guestViewModel.selectCountry(Country2.fromCode(guest.phone?.countryShortCode ?: ""))
        setFormEnabled(false)
        // Cleared on each pick, so a value typed for an earlier guest does not carry over.
        binding.etUserInputValueGuestDetails.setText("")
    }

    private fun showBranchPicker() {
        // The dialog lists each branch's size text in the same order as branches, so which maps
        // straight back to branches[which].
        val items = branches.map { it.size }.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_location)

        builder.setItems(items) { _, which ->
            guestViewModel.selectedBranch.value = branches[which]
            binding.txtBranchGuestDetails.text = branches[which].size
        }

        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 58 is handled, and a missing data intent leaves the
        // country unchanged. A missing COUNTRY_ID_EXTRA gives -1, which is passed to
        // Country2.fromId as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 58) {
            if (data == null) return
            val countryId = data.getIntExtra("COUNTRY_ID_EXTRA", -1)
            guestViewModel.selectCountry(Country2.fromId(countryId))
        }
    }

    /**
     * Attached only for the NUM format with a positive max. It marks the field with an error but
     * does not block typing, so submitForm repeats the check.
     */
    private val maxValueWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The value is parsed only for non-empty text; a value too long to parse counts as
            // above the max.
            if (s != null && s.isNotEmpty() &&
                (s.toString().toLongOrNull() ?: Long.MAX_VALUE) > userInputMaxValue) {
                binding.etUserInputValueGuestDetails.error =
                    ResourceUtils.getString(R.string.max_value_error, userInputMaxValue)
            } else {
                binding.etUserInputValueGuestDetails.error = null
            }
        }
    }

    private fun submitForm() {
        hideKeyboard()
        var isValid = true
        // maxValue holds the trimmed text of the extra input field. It is sent to addGuest whether
        // or not userInput is set.
        val maxValue = binding.etUserInputValueGuestDetails.text.toString().trim()
        val firstName = binding.etNameGuestDetails.text.toString().trim()
        val phoneNumber = binding.etPhoneGuestDetails.text.toString().trim()

        // Every check runs before the early return, so all failing fields show their errors at
        // once. The branch check only looks at whether the label text is empty.
        if (binding.txtBranchGuestDetails.text.isEmpty()) {
            showError(Throwable(ResourceUtils.getString(R.string.msg_error_invalid_location)))
            isValid = false
        }
        if (firstName.isEmpty()) {
            binding.etNameGuestDetails.error = ResourceUtils.getString(R.string.msg_error_empty_field)
            isValid = false
        }
        if (phoneNumber.isEmpty()) {
            binding.etPhoneGuestDetails.error = ResourceUtils.getString(R.string.msg_error_empty_field)
            isValid = false
        }

        if (userInput.isNotEmpty()) {
            if (maxValue.isEmpty()) {
                binding.etUserInputValueGuestDetails.error =
                    ResourceUtils.getString(R.string.msg_error_empty_field)
                isValid = false
            } else if (userInputFormat == UserInputFormat.NUM.userFormat && userInputMaxValue > 0 &&
                (maxValue.toLongOrNull() ?: Long.MAX_VALUE) > userInputMaxValue) {
                binding.etUserInputValueGuestDetails.error =
                    ResourceUtils.getString(R.string.max_value_error, userInputMaxValue)
                isValid = false
            }
        }

        if (!isValid) return

        val existingGuest = guestViewModel.selectedGuest.value
        // With no listed guest selected, the typed name and phone and the short code of the chosen
        // country are sent, with a null code.
        if (existingGuest == null) {
            val phoneNo = PhoneNumber()
            phoneNo.number = phoneNumber
            phoneNo.countryShortCode = guestViewModel.country.value?.shortCode
            guestViewModel.addGuest(
                null,
                maxValue,
                firstName,
                phoneNo,
            )
        } else {
            // A guest picked from the list is added with its own name and phone
            guestViewModel.addGuest(
                existingGuest.code,
                maxValue,
                existingGuest.description,
                existingGuest.phone ?: PhoneNumber(),
            )
        }
    }

    /**
     * Hands the id back to the caller with RESULT_OK and closes the screen.
     */
    private fun returnApplicantId(applicantId: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("applicantId", applicantId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // Back and Cancel both return RESULT_CANCELED with an empty intent, without calling super.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onRefresh() {
        // Swipe-to-refresh and clearForm both reload branches. The results come back through
        // branchesState into setBranches.
        guestViewModel.loadBranches()
    }

    fun setBranches(branches: List<BranchViewModel2>) {
        // Replaces the local branch list, then decides how the branch label behaves.
        this.branches.clear()
        this.branches.addAll(branches)

        val branchToLock = branchId
        // A branch id from the intent locks the label to that branch, with no dropdown icon and no
        // picker. If no branch has that id, the selected branch and the label text both become
        // null.
        if (!branchToLock.isNullOrEmpty()) {
            val branchItem = branches.firstOrNull {
                it.detail.branchDTO.id == branchToLock
            }
            guestViewModel.selectedBranch.value = branchItem
            binding.txtBranchGuestDetails.setCompoundDrawables(null, null, null, null)
            binding.txtBranchGuestDetails.text = branchItem?.size
            return
        }

        // With exactly one branch, it is selected automatically. With zero or several, the label
        // gets a dropdown icon and opens the picker, and nothing is selected until the user taps a
        // branch.
        if (branches.size == 1) {
            guestViewModel.selectedBranch.value = branches[0]
            binding.txtBranchGuestDetails.setCompoundDrawables(null, null, null, null)
            binding.txtBranchGuestDetails.text = branches[0].size
        } else {
            binding.txtBranchGuestDetails.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ResourceUtils.getDrawable(R.drawable.dropdown_gray),
                null
            )
            binding.txtBranchGuestDetails.setOnClickListener {
                showBranchPicker()
            }
        }
    }

    private fun clearForm() {
        hideKeyboard()
        // If a listed guest is selected, it is unselected in the adapter and cleared, and the
        // selectedGuest observer then resets the fields. Otherwise the fields are reset directly.
        guestViewModel.selectedGuest.value?.apply {
            isSelected = false
            guestAdapter.selectItem(this)
            guestViewModel.selectedGuest.value = null
        } ?: run {
            resetFields()
        }
        guestViewModel.selectCountry(Country2.getDefault())
        // Also reloads branches, which runs setBranches again on the new list.
        onRefresh()
    }

    fun showGuests(guests: PagedList<SelectableItem>?) {
        // A null page and an empty page both show the empty state instead of the list.
        setEmptyStateVisible(guests == null || guests.items.isEmpty())
        guestAdapter.submitList(guests?.items)
    }

    fun setEmptyStateVisible(visible: Boolean) {
        binding.llEmptyPeopleCheckIn.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rvPeopleCheckIn.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun showError(throwable: Throwable) {
        showSnackbar(binding.root, throwable.message, null)
    }

    fun setRefreshing(isRefreshing: Boolean) {
        binding.swipeRefreshGuestDetails.isRefreshing = isRefreshing
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing does not filter by itself. Only clearing the text resets the filter to an empty
        // query, and submitting does the filtering.
        if (newText.isNullOrEmpty()) {
            activityViewModel.onQuerySubmitted("")
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        activityViewModel.onQuerySubmitted(query)
        hideKeyboard()
        return true
    }

    override fun onItemClicked(selectableItem: SelectableItem) {
        // Tapping toggles the item. Selecting it makes it the selected guest, which fills and
        // locks the form, and tapping it again clears the selection. The adapter is passed the
        // item either way.
        selectableItem.isSelected = !selectableItem.isSelected
        if (selectableItem.isSelected) {
            guestViewModel.selectedGuest.value = selectableItem
        } else {
            guestViewModel.selectedGuest.value = null
        }
        guestAdapter.selectItem(selectableItem)
    }

    companion object
}
