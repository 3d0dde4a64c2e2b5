/*
 * Shows and edits the personal details of a business partner's representative, acting as the
 * RepresentativeView for a RepresentativePresenter. onCreate inflates the layout and calls
 * setupViews, which wires the click listeners, reads the "user", "bpdto" and "matrixFields" intent
 * extras, builds the presenter and calls run on it. The show*, set* and error callbacks fill and
 * flag the form, and many of them move to the UI thread through runOnUiThread and companion
 * helpers that take the activity as a parameter. getPersonVM reads the whole form back into a
 * BpPersonVM. onPersonSaved returns the Person to the caller under "item" with RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.garvenex.android.R
import unnamed.ActivityHandler
import unnamed.GarveNexUtils
import unnamed.RepresentativeView
import unnamed.BaseActivity
import unnamed.BusinessProfile
import unnamed.BpPersonVM
import unnamed.DatePickerFragment
import unnamed.BusinessPartnerForm
import unnamed.RepresentativePresenter
import unnamed.ResourceUtils
import unnamed.TimeHelper
import unnamed.Person

class BPRepresentativeActivity : BaseActivity(), RepresentativeView,
    DatePickerFragment.OnDateValidityListener, View.OnClickListener {
    /**
     * Assigned only in setupViews; every later use is null-safe, so a click that arrives with no
     * presenter does nothing.
     */
    private var presenter: ActivityHandler? = null
    /**
     * Must run after setContentView, because each lookup uses !! and throws if the layout lacks
     * the view; the presenter is built and run before the toolbar becomes the support action bar.
     */
    fun setupViews() {
        val progressView: ViewGroup = findViewById(R.id.progressOverlay)!!
        GarveNexUtils.tintChildProgressBars(
            progressView,
            R.color.tangerine
        )

        findViewById<AppCompatButton>(R.id.btn_cancel)!!
            .setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_bp_done)!!
            .setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_date_of_birth_input)!!
            .setOnClickListener(this)
        findViewById<TextView>(R.id.txt_vw_linkedin_link)!!
            .setOnClickListener(this)
        findViewById<ImageView>(R.id.img_vw_linked_in_icon)!!
            .setOnClickListener(this)
        val user: Person? = intent.getParcelableExtra("user")
        // "bpdto" is required and a missing extra throws here, while "user" and "matrixFields" may
        // be null and are passed to the presenter as they are.
        val bpDto: BusinessProfile = intent.getParcelableExtra<BusinessProfile>("bpdto")!!
        val matrixFields: BusinessPartnerForm? = intent.getParcelableExtra("matrixFields")
        val representativePresenter = RepresentativePresenter(this, user, bpDto, matrixFields)
        presenter = representativePresenter
        representativePresenter.run()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * EditText is a TextView subclass, so both branches read the text the same way; any other view
     * type, or a missing id (null matches neither branch), returns the literal "Not text.".
     */
    override fun getFieldText(id: Int) =
        when (val ele = findViewById<View>(id)) {
            is EditText -> ele.text.toString()
            is TextView -> ele.text.toString()
            else -> "Not text."
        }

    override fun showError(message: String) =
        showSnackbar(findViewById<ConstraintLayout>(R.id.rootLayout), message)

    override fun onPersonSaved(userDTO: Person) {
        // The result is set only when the snackbar is dismissed, for any reason, so the "updated"
        // message is shown before the activity finishes; the dismiss event code is ignored.
        GarveNexUtils.showSnackbarWithCallback(
            findViewById<ConstraintLayout>(R.id.rootLayout), getString(R.string.lbl_updated),
            object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    super.onDismissed(snackbar, event)
                    //return updated representative info to parent on finish
                    val intent = Intent()
                    intent.putExtra("item", userDTO)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })

    }

    // any non-null state shows the view
    override fun setFieldState(id: Int, state: Boolean?) {
        // For example, setFieldState(id, false) gives VISIBLE and setFieldState(id, null) gives
        // GONE, which also removes the view from the layout.
        val visibility = if (state != null) View.VISIBLE else View.GONE
        // An id with no matching view is ignored.
        findViewById<View>(id)?.visibility = visibility
    }

    override fun showFirstName(text: String?) {
        findViewById<AppCompatEditText>(R.id.txt_vw_first_name_input)
            ?.setText(text)
    }

    override fun showLastName(text: String?) {
        findViewById<AppCompatEditText>(R.id.txt_vw_last_name_input)
            ?.setText(text)
    }

    override fun showDateOfBirth(text: String?) {
        findViewById<AppCompatTextView>(R.id.txt_vw_date_of_birth_input)?.text = text
    }

    override fun showAddressLine1(text: String?) {
        findViewById<AppCompatEditText>(R.id.ed_vw_rep_address1_input)
            ?.setText(text)
    }

    override fun showCountry(text: String?) {
        findViewById<AppCompatEditText>(R.id.countryInput)
            ?.setText(text)
    }

    override fun showState(text: String?) {
        // Posting through runOnUiThread lets callers use this from any thread; on the UI thread it
        // runs at once.
        runOnUiThread { setStateText(this@BPRepresentativeActivity, text) }
    }

    override fun showCity(text: String?) {
        runOnUiThread { setCityText(this@BPRepresentativeActivity, text) }
    }

    fun hideLinkedInWarning() {
        // Throws if the layout has no warning icon; the same holds for showLinkedInRequired.
        findViewById<ImageView>(R.id.linkedInWarningIcon)!!.visibility = View.GONE
    }

    override fun showLinkedInRequired() {
        findViewById<ImageView>(R.id.linkedInWarningIcon)!!.visibility = View.VISIBLE
    }

    fun setEmailTextAsync(text: String?) {
        runOnUiThread { setEmailText(this@BPRepresentativeActivity, text) }
    }

    /**
     * Every field is read with !!, so one missing view makes the whole call throw; the birth date
     * text is passed through TimeHelper with the same pattern as both input and output format.
     */
    override fun getPersonVM(): BpPersonVM {
        val dateFormat = ResourceUtils.getString(R.string.personal_info_date_format)
        return BpPersonVM(
            firstName = findViewById<AppCompatEditText>(R.id.txt_vw_first_name_input)!!.text.toString(),
            lastName = findViewById<AppCompatEditText>(R.id.txt_vw_last_name_input)!!.text.toString(),
            birthDate = TimeHelper.INSTANCE.formatDateString(
                findViewById<AppCompatTextView>(R.id.txt_vw_date_of_birth_input)!!.text.toString(), dateFormat,
                dateFormat, false, true
            ),
            personalId = findViewById<AppCompatEditText>(R.id.txt_vw_personal_id_title_input)!!.text.toString(),
            addressLine1 = findViewById<AppCompatEditText>(R.id.ed_vw_rep_address1_input)!!.text.toString(),
            addressLine2 = findViewById<AppCompatEditText>(R.id.ed_vw_rep_address2_input)!!.text.toString(),
            country = findViewById<AppCompatEditText>(R.id.countryInput)!!.text.toString(),
            state = findViewById<AppCompatEditText>(R.id.txt_vw_state_province_input)!!.text.toString(),
            city = findViewById<AppCompatEditText>(R.id.ed_vw_city_input)!!.text.toString(),
            zipCode = findViewById<AppCompatEditText>(R.id.txt_vw_zip_code_input)!!.text.toString(),
            phone = findViewById<AppCompatEditText>(R.id.phoneInput)!!.text.toString(),
            email = findViewById<AppCompatEditText>(R.id.emailInput)!!.text.toString(),
            linkedInUrl = findViewById<AppCompatEditText>(R.id.ed_vw_rep_linkedin_profile)!!.text.toString()
        ).apply { ssn4 = findViewById<AppCompatEditText>(R.id.txt_vw_social_security_number_input)!!.text.toString() }
    }

    override fun showPersonalId(personalId: String?) {
        findViewById<AppCompatEditText>(R.id.txt_vw_personal_id_title_input)?.setText(personalId)
    }

    override fun showSsn4(ssn4: String?) {
        findViewById<AppCompatEditText>(R.id.txt_vw_social_security_number_input)?.setText(ssn4)
    }

    override fun showAddressLine2(addressLine2: String?) {
        findViewById<AppCompatEditText>(R.id.ed_vw_rep_address2_input)?.setText(addressLine2)
    }

    /** The LinkedIn page's result is read by the presenter; the link state comes with updatePerson. */
    override fun onActivityResultHandled() {
    }

    override fun showLoading() {
        runOnUiThread {
            showOverlay(
                this@BPRepresentativeActivity
            )
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            hideOverlay(
                this@BPRepresentativeActivity
            )
        }
    }

    /**
     * Both branches end on the UI thread: the valid path posts the clear itself, and the invalid
     * path posts through showBirthdateErrorDeferred.
     */
    override fun onDateValidityChanged(valid: Boolean) {
        if (valid)
            runOnUiThread {
                clearBirthdateError(
                    this@BPRepresentativeActivity
                )
            } else
            showBirthdateErrorDeferred()
    }

    fun showBirthdateErrorDeferred(){
        runOnUiThread {
            showBirthdateError(
                this@BPRepresentativeActivity
            )
        }
    }

    override fun showFieldError(id: Int) {
        var d: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_bp_warning)
        // setError with an icon needs the drawable's bounds set, so they are set to its intrinsic
        // size first.
        d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        val ele: View? = findViewById(id)
        // An EditText gets the empty-field message plus the icon; any other TextView shows only
        // the icon as its end drawable; other view types and missing ids are left unchanged.
        when {
            ele is EditText -> ele.setError(getString(R.string.msg_error_empty_field), d)
            ele is TextView -> ele.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null)
        }
    }

    override fun showSsnError(id: Int) {
        // Differs from showFieldError: it uses the error_alert drawable, shows no message and
        // changes only AppCompatEditText views.
        runOnUiThread { showFieldErrorOnUi(this@BPRepresentativeActivity, id) }
    }

    /**
     * Undoes showFieldError; for a plain TextView it removes all four compound drawables, not only
     * the warning icon.
     */
    override fun clearFieldError(id: Int) {
        val ele = findViewById<View>(id)
        when (ele) {
            is EditText -> ele.error = null
            is TextView -> ele.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun setNameLabelAsync(name: String) {
        runOnUiThread { setNameLabel(this@BPRepresentativeActivity, name) }
    }

    fun setPhoneTextAsync(text: String?) {
        runOnUiThread { setPhoneText(this@BPRepresentativeActivity, text) }
    }

    override fun updatePerson(user: Person?) {
        runOnUiThread {
            updateLinkedInState(
                user, this@BPRepresentativeActivity
            )
        }
    }

    override fun showZipCode(text: String?) {
        runOnUiThread { setZipCodeText(this@BPRepresentativeActivity, text) }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first; only an RESULT_OK result with data and request code 827 reaches the
        // presenter, so cancelled results and other request codes are dropped here.
        if (requestCode == 827 &&
            resultCode == Activity.RESULT_OK && data != null
        )
            presenter?.handleResult(data, requestCode, resultCode)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                GarveNexUtils.hideKeyboard(this)
                // No result is set on this path, so the caller receives the default
                // RESULT_CANCELED.
                onBackPressed()
            }
            R.id.btn_bp_done -> {
                GarveNexUtils.hideKeyboard(this)
                // Saving is left to the presenter; success comes back through onPersonSaved.
                presenter?.release()
            }
            // The picker writes into the date text view, and this activity, which implements
            // OnDateValidityListener, is passed along with the date format and the literal 18.
            R.id.txt_vw_date_of_birth_input ->
                GarveNexUtils.showDatePickerDialog(
                    findViewById<AppCompatTextView>(R.id.txt_vw_date_of_birth_input), this, true,
                    getString(R.string.personal_info_date_format), 18
                )
            // The link text and its icon both start the same LinkedIn flow through the presenter.
            R.id.txt_vw_linkedin_link, R.id.img_vw_linked_in_icon -> presenter?.attachActivity(this)
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bprepresentative)
        setupViews()
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy.
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Each helper takes the activity explicitly and looks its view up null-safely, so a missing
     * view is ignored.
     */
    companion object {
        fun setStateText(activity: BPRepresentativeActivity, text: String?) {
            val fieldView = activity.findViewById<AppCompatEditText>(R.id.txt_vw_state_province_input)
            fieldView?.setText(text)
        }

        fun setCityText(activity: BPRepresentativeActivity, text: String?) {
            val fieldView = activity.findViewById<AppCompatEditText>(R.id.ed_vw_city_input)
            fieldView?.setText(text)
        }

        fun updateLinkedInState(user: Person?, activity: BPRepresentativeActivity) {
            // A null linkedInId or the value "-1" selects the link prompt, and any other id
            // selects the unlink prompt; for example, "-1" shows lbl_link_question. The variable
            // holds a string resource, not a drawable.
            val drawableId: Int = if (user?.linkedInId != null && user.linkedInId != "-1")
                R.string.lbl_unlink_question
            else R.string.lbl_link_question
            activity.findViewById<TextView>(R.id.txt_vw_linkedin_link)?.setText(drawableId)
            val linkedInUrl = activity.findViewById<AppCompatEditText>(R.id.ed_vw_rep_linkedin_profile)!!
            // The URL is filled only when the field is empty, so an edit already typed in is kept;
            // a null profile URL becomes "".
            if (linkedInUrl.text.isNullOrEmpty())
                linkedInUrl.setText(user?.linkedInProfileUrl ?: "")
        }

        fun setZipCodeText(activity: BPRepresentativeActivity, text: String?) {
            val fieldView = activity.findViewById<AppCompatEditText>(R.id.txt_vw_zip_code_input)
            fieldView?.setText(text)
        }

        fun setPhoneText(activity: BPRepresentativeActivity, text: String?) {
            val fieldView = activity.findViewById<AppCompatEditText>(R.id.phoneInput)
            fieldView?.setText(text)
        }

        fun setEmailText(activity: BPRepresentativeActivity, text: String?) {
            val fieldView = activity.findViewById<AppCompatEditText>(R.id.emailInput)
            fieldView?.setText(text)
        }

        fun setNameLabel(activity: BPRepresentativeActivity, name: String) {
            val viewById = activity.findViewById<AppCompatTextView>(R.id.nameLabel)
            viewById?.text = name
        }

        fun showOverlay(activity: BPRepresentativeActivity) {
            activity.findViewById<View>(R.id.progressOverlay)?.visibility = View.VISIBLE
        }

        fun hideOverlay(activity: BPRepresentativeActivity) {
            activity.findViewById<View>(R.id.progressOverlay)?.visibility = View.GONE
        }

        fun showFieldErrorOnUi(activity: BPRepresentativeActivity, id: Int){
            val d: Drawable? = ContextCompat.getDrawable(activity,R.drawable.error_alert)
            val ele: View? = activity.findViewById(id)
            when(ele){
                is AppCompatEditText -> ele.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
            }
        }

        /**
         * Marks the date field with the error icon and also shows the minimum-age message in a
         * snackbar through showError.
         */
        fun showBirthdateError(activity: BPRepresentativeActivity){
            val ele= activity.findViewById<AppCompatTextView>(R.id.txt_vw_date_of_birth_input)
            ele?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity.getContext(),R.drawable.error_alert), null)
            activity.showError(activity.getString(R.string.msg_birthdate_invalid_min_18))
        }

        fun clearBirthdateError(activity: BPRepresentativeActivity){
            val ele= activity.findViewById<AppCompatTextView>(R.id.txt_vw_date_of_birth_input)
            ele?.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
    }
}
