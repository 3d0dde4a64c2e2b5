/*
 * Edits one director in a form and returns it to the list screen. DirectorEditPresenter is built
 * from the "director_key" DTO and the "matrixFields" form in the intent. Through the view
 * callbacks it reads fields via getNavigator and getLabel, and it marks or clears field errors via
 * setVisibility and setLayoutType, addressing each field by view id. showJob finishes with the
 * edited DTO, and the birthdate field opens a date picker whose validity callback toggles an error
 * icon.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvenex.android.R
import unnamed.DirectorsFormBinding
import unnamed.BpDirectorDto
import unnamed.BusinessPartnerForm
import unnamed.BaseBindingActivity
import unnamed.DatePickerFragment
import unnamed.DirectorEditPresenter
import unnamed.BpPersonVM
import unnamed.ApplicantsView
import unnamed.GarveNexUtils
import unnamed.CustomDialog

class BPDirectorsFormActivity : BaseBindingActivity<DirectorsFormBinding>(), ApplicantsView,
    DatePickerFragment.OnDateValidityListener, View.OnClickListener {

    /**
     * The parameter named index is a view id. Both branches read the text, since EditText is a
     * TextView, and a missing id or a non-text view yields "Not text.".
     */
    override fun getLabel(index: Int): String {
        val view = findViewById<View>(index)
        return if (view is EditText) view.text.toString()
        else if (view is TextView) view.text.toString() else "Not text."
    }

    override fun setItemSelected(id: Int, selected: Boolean?) {
        findViewById<View>(id)?.apply {
            // Any non-null value shows the view, so false shows it just as true does; only null
            // hides it.
            visibility = if (selected != null) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(msg: String) {
        binding.txtVwFirstNameInputDirector.setText(msg)
    }

    lateinit var presenter: DirectorEditPresenter

    override fun showJob(bpDirectorDto: BpDirectorDto) {
        // Finishes with RESULT_OK and the DTO under "director_key", which is the key and result
        // BPDirectorsActivity.onActivityResult reads before saving.
        val data = Intent()
        data.putExtra("director_key", bpDirectorDto)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun setVisibility(type: Int) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_bp_warning)
        // EditText.setError with a drawable needs the drawable's bounds set first, so they are
        // taken from its intrinsic size; if there is no drawable, this step is skipped.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val view = findViewById<View>(type)
        // Text fields get the standard error popup; other TextViews get the warning icon on the
        // end side, which setLayoutType removes.
        if (view is EditText) view.setError(getString(R.string.msg_error_empty_field), drawable)
        else if (view is TextView) view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    }

    override fun setSearchText(it: String) {
        binding.edTxtEmailDirector.setText(it)
    }

    override fun onStringSelected(message: String) {
        showSnackbar(binding.root, message)
    }

    override fun showLoading() {
        binding.bpDirectorsLoading.relLayLoadingContainer.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.bpDirectorsLoading.relLayLoadingContainer.visibility = View.GONE
    }

    // The binding's static inflate factory is looked up by name and invoked reflectively
    override val binding: DirectorsFormBinding by lazy {
        // invoke gets a null receiver because inflate is static; the lazy block runs on the first
        // access to binding, and the result is cast to the concrete binding type.
        DirectorsFormBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DirectorsFormBinding
    }

    private fun showBirthdateErrorAsync() {
        // Posted to the UI thread so a validity callback from another thread can touch views;
        // runOnUiThread runs the block at once if it is already on that thread.
        runOnUiThread {
            binding.txtVwDateOfBirthDirectorInput.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(this, R.drawable.error_alert), null
            )
            onStringSelected(getString(R.string.msg_birthdate_invalid_min_18))
        }
    }

    override fun showToast(message: String) {
        binding.txtVwDateOfBirthDirectorInput.setText(message)
    }

    private fun clearBirthdateError() {
        binding.txtVwDateOfBirthDirectorInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * A snapshot of the current field text; first name, last name and birthdate are passed by
     * position, and email and title by name.
     */
    override fun getNavigator(): BpPersonVM = BpPersonVM(
        binding.txtVwFirstNameInputDirector.text.toString(),
        binding.txtVwLastNameInputDirector.text.toString(),
        binding.txtVwDateOfBirthDirectorInput.text.toString(),
        email = binding.edTxtEmailDirector.text.toString(),
        title = binding.edTxtTitleDirector.text.toString()
    )

    override fun onDateValidityChanged(valid: Boolean) {
        // Both outcomes end on the UI thread: a valid date removes the end icon, and an invalid
        // one sets it and shows a snackbar.
        if (valid) runOnUiThread { clearBirthdateError() } else showBirthdateErrorAsync()
    }

    override fun showError(message: String) {
        binding.txtVwLastNameInputDirector.setText(message)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_directors_delete -> {
                val dialog = CustomDialog.Builder(this)
                    .setTitle(getString(R.string.title_remove_bp_director))
                    .setMessage(getString(R.string.desc_remove_bp_director))
                    .setPositiveButtonText(getString(R.string.btn_yes))
                    .setNegativeButtonText(getString(R.string.btn_no))
                    .setHeaderBackground(R.drawable.dialog_header_background_blue)
                    .build()
                dialog.apply {
                    // Deletion happens only on the positive button; the dialog closes in both
                    // branches.
                    setOnPositiveClickListener { presenter.delete(); dialog.dismiss() }
                    setOnNegativeClickListener { dialog.dismiss() }
                }
            }
            R.id.btn_directors_cancel -> {
                GarveNexUtils.hideKeyboard(this)
                // Cancel sets no result, so the list screen gets RESULT_CANCELED and saves
                // nothing.
                onBackPressed()
            }
            R.id.btn_directors_done -> {
                GarveNexUtils.hideKeyboard(this)
                presenter.save()
            }
            R.id.txt_vw_date_of_birth_director_input -> {
                GarveNexUtils.showDatePickerDialog(
                    binding.txtVwDateOfBirthDirectorInput,
                    this,
                    true,
                    getString(R.string.personal_info_date_format),
                    18
                )

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setTitle(it: String) {
        binding.edTxtTitleDirector.setText(it)
    }

    override fun setLayoutType(layoutType: Int) {
        val layout = findViewById<View>(layoutType)
        if (layout is EditText) layout.error = null
        else if (layout is TextView) layout.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    }

    private fun setupViews() {
        // Listeners are attached before the presenter exists, but they only reach presenter on a
        // click, after this method has assigned it.
        GarveNexUtils.tintChildProgressBars(binding.bpDirectorsLoading.relLayLoadingContainer, R.color.aquamarine)
        binding.btnDirectorsDelete.setOnClickListener(this)
        binding.btnDirectorsCancel.setOnClickListener(this)
        binding.btnDirectorsDone.setOnClickListener(this)
        binding.txtVwDateOfBirthDirectorInput.setOnClickListener(this)
        val dto = intent.getParcelableExtra<BpDirectorDto>("director_key")
        val ownerInfo = intent.getParcelableExtra<BusinessPartnerForm>("matrixFields")
        presenter = DirectorEditPresenter(this, dto, ownerInfo)
        presenter.bindViews()
        applyToolbarStyle(binding.vwToolbarBpDirectors)
    }

    companion object {
    }
}
