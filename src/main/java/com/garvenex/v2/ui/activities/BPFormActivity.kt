/*
 * Runs the screen for creating or editing a business or sales profile and acts as the view half of
 * a presenter pair. onCreate sets the layout, then initViews wires every clickable control to
 * onClick, builds a LegalEntityPresenter from the launch extras and calls onViewReady. The
 * presenter then fills the form through the setter methods, which switch to the UI thread with
 * runOnUiThread or by posting to the root layout. Clicks go to presenter methods, and sub-screens
 * are opened for a result. onActivityResult matches the request codes those launches use and
 * passes the returned data back to the presenter, until finishWithResult hands the profile back to
 * the caller.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.makeramen.roundedimageview.RoundedImageView
import com.garvenex.android.R
import com.garvenex.widget.FormattedPhoneField
import com.garvenex.widget.LocationAutocompleteTextView
import com.garvenex.widget.GarveNexSwitchCompat

import androidx.appcompat.app.AlertDialog
import unnamed.BPFormPresenter
import unnamed.BPFormView
import unnamed.BaseActivity
import unnamed.BpFormData
import unnamed.BusinessPartnerForm
import unnamed.BusinessProfile
import unnamed.ComponentProvider
import unnamed.CustomDialog as ConfirmDialog
import androidx.core.content.ContextCompat as ContextDrawables
import unnamed.ImageLoader as ImageLoader3
import unnamed.ImageRequest
import unnamed.LanguageVm
import unnamed.LegalEntityPresenter
import unnamed.MediaType
import unnamed.PermissionRequest as PermissionResult
import unnamed.ChatMedia
import unnamed.ContentDTO
import unnamed.Person
import unnamed.ScreenDTO
import unnamed.GarveNexUtils
import unnamed.ActionType
import unnamed.ResourceUtils
import unnamed.hide
import unnamed.show

/**
 * The presenter reads the form through getTextForView and collectFormData and drives the screen
 * through the overridden view methods. The class is open, so subclasses can change the colour and
 * dialog-header getters and the empty data hooks.
 */
open class BPFormActivity : BaseActivity(), BPFormView, View.OnClickListener {

    /**
     * Assigned only in initViews, which onCreate calls, so reading it before onCreate throws
     * UninitializedPropertyAccessException. onBackPressed, onDestroy and every click branch depend
     * on it.
     */
    lateinit var presenter: BPFormPresenter
    /**
     * Set only in onCreateOptionsMenu from the state menu item's action view, so it is null until
     * the menu exists. While it is null, collectFormData reports permission as false and
     * setPermissionChecked and showNoEditPermission have no effect on it.
     */
    var actionBarSwitch: GarveNexSwitchCompat? = null
    /**
     * Guard for confirmDeleteBp, which builds a confirmation dialog only while this is exactly
     * false. Because the check is == false, a null value blocks the dialog just as true does.
     */
    var deleteInProgress: Boolean? = false
    /**
     * Kept from onCreateOptionsMenu so setStateMenuVisible can toggle the item later. It stays
     * null until the menu is inflated.
     */
    private var stateMenuItem: MenuItem? = null

    /**
     * Get value from view at [viewId]
     * */
    override fun getTextForView(viewId: Int): String {
        // EditText is tested before TextView, but both branches return the same text. A view of
        // any other type, or an id with no view (null matches no branch), returns the literal "Not
        // text.". For example, the id of a LinearLayout gives "Not text.".
        val view = findViewById<View>(viewId)
        return when (view) {
            is EditText -> view.text.toString()
            is TextView -> view.text.toString()
            else -> "Not text."
        }
    }

    /**
     * Enable/disable action buttons
     * */
    override fun enableActionButtons(postCreate: Boolean) {
        // Runs on the UI thread, so the presenter may call it from a background thread. The safe
        // calls skip any button missing from the layout. true enables done, cancel, shareholders
        // and supporting documents together, and false disables all four.
        runOnUiThread {
            findViewById<Button>(R.id.btn_bp_form_done)?.isEnabled = postCreate
            findViewById<Button>(R.id.btn_bp_form_cancel)?.isEnabled = postCreate
            findViewById<AppCompatImageButton>(R.id.btn_share_holders)?.isEnabled = postCreate
            findViewById<AppCompatImageButton>(R.id.btn_supporting_documents)?.isEnabled = postCreate
        }
    }

    /**
     * Error loading countries: show a snackbar and close the screen when it is dismissed
     * */
    override fun showCountriesLoadError() {
        // The snackbar callback finishes the screen on every dismissal event, whether timeout,
        // swipe or action. It sets RESULT_CANCELED first, so the caller receives no profile.
        showSnackbar(
            findViewById<ConstraintLayout>(R.id.lay_root),
            getString(R.string.msg_we_cannot_load_available_countries),
            object : Snackbar.Callback() {
                // super keeps the base callback behaviour before the result is set and the
                // activity closes.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        )
    }

    /**
     * Set error icon for invalid fields
     * */
    override fun markInvalidFields(fields: List<Int>?) {
        // A null list does nothing. An empty list loads the icon and changes no view. The single
        // icon instance is shared by all listed views and placed at the right end. Views that
        // match none of the three types, or ids with no view, are skipped. Nothing is posted here,
        // so the caller must already be on the UI thread.
        fields?.let {
            val icon: Drawable? =
                ContextDrawables.getDrawable(this, R.drawable.error_alert)
            it.forEach { id ->
                when (val view: View? = findViewById(id)) {
                    is AppCompatTextView -> {
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }

                    is AppCompatEditText -> {
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }

                    is LocationAutocompleteTextView -> {
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                }
            }
        }
    }

    /**
     * Any non-null data shows the view, even false, and only null hides it. For example, data =
     * false gives VISIBLE and data = null gives GONE. Posting to the root layout runs the change
     * on the UI thread after work already queued there.
     */
    override fun setVisibilityFor(viewId: Int, data: Boolean?) {

        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            val view = findViewById<View>(viewId)
            view?.visibility = data?.let {
                View.VISIBLE
            } ?: View.GONE
        }
    }

    /**
     * Writes the id into both the editable and the read-only referral views. Which of the two the
     * user sees is decided by showReferredBy.
     */
    override fun setBpReferralId(bpReferralId: String) {
        runOnUiThread {
            findViewById<AppCompatEditText>(R.id.ed_vw_referred_by_input)?.setText(bpReferralId)
            findViewById<AppCompatTextView>(R.id.txt_vw_referred_by_input)?.text = bpReferralId
        }
    }

    /**
     * Hides the "logo" label and shows the rounded image. The gradient becomes INVISIBLE rather
     * than GONE, so it keeps its layout space. The image loader then loads the local file into the
     * rounded view.
     */
    override fun showLocalImage(localPath: String) {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            findViewById<AppCompatTextView>(R.id.txt_logo_label)!!.visibility = View.GONE
            val rounded: RoundedImageView = findViewById(R.id.img_bp_image_content)!!
            rounded.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_bp_image_gradient)!!.visibility = View.INVISIBLE
            ImageLoader3.getInstance().loadFile(rounded, localPath)
        }
    }

    /**
     * action is compared with the ids of four buttons, which equal their R.id values, and a match
     * shows that button's warning icon. An unmatched action does nothing. The branch conditions
     * are evaluated in order with !!, so each earlier button must exist in the layout for a later
     * one to be reached.
     */
    override fun showWarningFor(action: Int) {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            when (action) {
                findViewById<AppCompatImageButton>(R.id.btn_share_holders)!!.id -> {
                    findViewById<ImageView>(R.id.img_vw_share_hold_warning)!!.visibility = View.VISIBLE
                }

                findViewById<AppCompatImageButton>(R.id.btn_directors_details)!!.id -> {
                    findViewById<ImageView>(R.id.img_vw_directors_warning)!!.visibility =
                        View.VISIBLE
                }

                findViewById<AppCompatImageButton>(R.id.btn_supporting_documents)!!.id -> {
                    findViewById<ImageView>(R.id.img_vw_sup_docs_warning)!!.visibility = View.VISIBLE
                }

                findViewById<AppCompatImageButton>(R.id.btn_add_logo)!!.id -> {
                    findViewById<ImageView>(R.id.img_vw_logo_warning)!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The same text goes to the representative field and the legal-entity description. onClick
     * routes both of these views to onRepresentativeClicked.
     */
    override fun setSubtitle(text: String?) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_representative_input)?.text = text
            findViewById<AppCompatTextView>(R.id.txt_vw_legal_entity_descrip)?.text = text
        }
    }


    /**
     * Puts the same warning drawable at the right end of both representative views.
     * clearFieldError removes it when the representative screen returns.
     */
    override fun showFieldWarnings() {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            val icon = ContextDrawables.getDrawable(this, R.drawable.ic_bp_warning)
            findViewById<AppCompatTextView>(R.id.txt_vw_representative_input)!!
                .setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            findViewById<AppCompatTextView>(R.id.txt_vw_legal_entity_descrip)!!
                .setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }

    override fun setWebSite(webSite: String) {
        runOnUiThread {
            findViewById<AppCompatEditText>(R.id.ed_vw_web_site)?.setText(webSite)
        }
    }

    override fun setZipCode(zipCode: String) {
        runOnUiThread {
            findViewById<AppCompatEditText>(R.id.ed_vw_zip_code)?.setText(zipCode)
        }
    }

    /**
     * Only the done button is disabled here. Cancel keeps its current state, and
     * enableActionButtons is what turns done back on.
     */
    override fun disableDoneAndCancel() {
        runOnUiThread {
            findViewById<Button>(R.id.btn_bp_form_done)!!.isEnabled = false
        }
    }

    /**
     * EditTexts get setError, which shows the empty-field message together with the icon; setError
     * with a drawable needs the bounds set on the line above. Other TextViews get the icon in the
     * relative end slot, so it appears on the left in right-to-left layouts. clearFieldError
     * undoes both cases through matching branches.
     */
    override fun showFieldErrorIcon(fieldId: Int) {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            // Resolve the resource first
            val icon = ContextDrawables.getDrawable(this, R.drawable.ic_bp_warning)

            // Set bounds so the icon can be drawn next to the field
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            val view = findViewById<View>(fieldId)
            when (view) {
                is EditText -> view.setError(getString(R.string.msg_error_empty_field), icon)
                is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    icon,
                    null
                )
            }
        }
    }

    override fun setAuthorityType(authorityTypeLabel: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_authority)!!.text = authorityTypeLabel
        }
    }

    /**
     * countryShortCode sets the phone field's formatter, phoneNumber is shown in the area-code
     * label, and resId is the flag image passed to the image loader. The flag view uses !!, so it
     * must exist.
     */
    override fun setPhone(resId: Int, phoneNumber: String, countryShortCode: String) {
        runOnUiThread {
            findViewById<FormattedPhoneField>(R.id.ed_vw_phone)?.setPhoneCodeFormatter(countryShortCode)
            findViewById<TextView>(R.id.txt_vw_area_code)?.text = phoneNumber
            ImageLoader3.getInstance().loadImage(findViewById<ImageView>(R.id.img_vw_flag)!!, resId)
        }
    }

    /**
     * true shows the "add logo" label and false collapses it with GONE.
     */
    override fun setLogoLabelVisibility(visible: Boolean) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_logo_label)!!.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

    }

    override fun setLegalEntityTypeLabel(legalEntyTypeLabel: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_entity_input)?.text = legalEntyTypeLabel
        }
    }

    override fun setSalesProfileTypeLabel(salesProfileTypeLabel: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_sales_profile_type)!!.text = salesProfileTypeLabel
        }
    }

    override fun setTimezone(formatTimezone: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_timezone_input)?.text = formatTimezone
        }
    }

    override fun setCountryName(name: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_country_input)?.text = name
        }
    }

    /**
     * Init UI elements
     * */
    open fun initViews() {

        // The cast throws ClassCastException if lay_progress is not a ViewGroup. The child
        // progress bars are tinted before the overlay is used by show/hideBlockingView.
        val progress = findViewById<View>(R.id.lay_progress) as ViewGroup
        GarveNexUtils.tintChildProgressBars(progress, R.color.aquamarine)

        // The form starts with done disabled. The presenter re-enables it with enableActionButtons
        // or showDuplicateIndividual(false).
        disableDoneAndCancel()

        // Making the toolbar the action bar lets onCreateOptionsMenu inflate the state switch into
        // it.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Every listener below points to onClick, which dispatches on the view id. A view
        // registered here with no matching branch in onClick ignores its clicks, and each lookup
        // uses !!, so every id must exist in activity_bp_form.
        findViewById<AppCompatTextView>(R.id.txt_vw_legal_entity_descrip)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_country_input)!!.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_country_arrow)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_lay_area_code_container)!!.setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_supporting_documents)!!.setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.ed_vw_name)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_entity_input)!!.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_type_of_legal_entity)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_representative_input)!!.setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_add_logo)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_bp_form_done)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_bp_form_cancel)!!.setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_share_holders)!!.setOnClickListener(
            this
        )
        findViewById<AppCompatImageButton>(R.id.btn_directors_details)!!.setOnClickListener(
            this
        )
        findViewById<Button>(R.id.btn_delete_bp)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_timezone_input)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_timezone)!!.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_timezone_arrow)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_pref_lang)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_pref_lang_input)!!.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_pref_lang_arrow)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_authority)!!.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txt_vw_legal_authority)!!.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_type_of_authority_arrow)!!.setOnClickListener(this)
        findViewById<View>(R.id.vw_invite_clickable_area)!!.setOnClickListener(this)


        // Validates the website on every keystroke. Empty text removes the right-end icon.
        // Otherwise, a full match of Patterns.WEB_URL shows a checkmark and a failed match shows
        // the error icon; for example "example.com" gets the checkmark and "my site" gets the
        // error icon. This replaces any icon markInvalidFields put on this field.
        findViewById<AppCompatEditText>(R.id.ed_vw_web_site)?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    findViewById<AppCompatEditText>(R.id.ed_vw_web_site)
                        ?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    val isValidUrl = Patterns.WEB_URL.matcher(s).matches()
                    val icon = if (isValidUrl) {
                        R.drawable.text_validated_checkmark
                    } else {
                        R.drawable.error_alert
                    }
                    findViewById<AppCompatEditText>(R.id.ed_vw_web_site)?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextDrawables.getDrawable(
                            getContext(),
                            icon
                        ),
                        null
                    )
                }
            }

            // Both remaining TextWatcher callbacks are required by the interface and do nothing.
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        // Both profiles are nullable extras under the keys "bpdto" and "salesDto". "is_upgrade"
        // defaults to false when absent. All three are handed to the presenter unchanged.
        val bpDTO = intent.getParcelableExtra<BusinessProfile?>("bpdto")
        val salesDto = intent.getParcelableExtra<BusinessProfile?>("salesDto")
        val isUpgraded = intent.getBooleanExtra("is_upgrade", false)
        //Start presenter
        presenter = LegalEntityPresenter(this, bpDTO, isUpgraded, salesDto)

        // The screen size is sent before onViewReady, so the presenter already has it when it
        // starts filling the form.
        presenter.setScreen(
            ScreenDTO(
                ComponentProvider.getScreenWidth(this),
                ComponentProvider.getScreenHeight(
                    this
                )
            )
        )
        // Called last, after every listener is attached and presenter is assigned, so setters
        // called back from here find a wired screen.
        presenter.onViewReady()
    }


    /**
     * Always hides the label and shows the content image first. A null request falls back to the
     * gradient default at once. Otherwise the request is loaded into the rounded view, and
     * showDefaultImage is passed to the loader as its callback.
     */
    override fun showBpImage(imageRequest: ImageRequest?) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_logo_label)!!.visibility = View.GONE
            findViewById<RoundedImageView>(R.id.img_bp_image_content)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_bp_image_gradient)!!.visibility = View.INVISIBLE
            if (imageRequest == null) {
                showDefaultImage()
            } else {
                ImageLoader3.getInstance().loadImage(
                    findViewById<RoundedImageView>(R.id.img_bp_image_content)!!,
                    imageRequest,
                    null,
                    { showDefaultImage() }
                )
            }
        }
    }

    /**
     * Posting defers the hide until the root layout's queued work has run, so it also applies when
     * called off the UI thread.
     */
    override fun hideBusinessIdInputDelayed() {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            hideBusinessIdInput()
        }
    }

    /**
     * Switches referral entry to read-only: the text view appears and the editable field is
     * removed from layout.
     */
    override fun showReferredBy() {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            findViewById<AppCompatTextView>(R.id.txt_vw_referred_by_input)!!.visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.ed_vw_referred_by_input)!!.visibility = View.GONE
        }
    }

    /**
     * Posts hideWarningIcons so it runs on the UI thread.
     */
    override fun clearWarnings() {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            hideWarningIcons()
        }
    }

    /**
     * Picks the sales-profile or business-profile gradient from presenter.isSalesProfile. It hides
     * the content image, shows the gradient view and puts the drawable into the now-hidden content
     * view. Nothing is posted, so callers such as showBpImage must already be on the UI thread.
     */
    fun showDefaultImage() {

        val drawable =
            if (presenter.isSalesProfile()) R.drawable.sp_gradient_circular_background else R.drawable.bp_gradient_background
        findViewById<RoundedImageView>(R.id.img_bp_image_content)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.img_bp_image_gradient)!!.visibility = View.VISIBLE
        findViewById<RoundedImageView>(R.id.img_bp_image_content)!!.setImageDrawable(
            ResourceUtils.getDrawable(
                drawable
            )
        )
    }

    /**
     * Applies the read-only state to the banner, the blocking overlay and the done/cancel buttons
     * at once. The switch change is posted because actionBarSwitch may still be null. If the menu
     * is still not created when the post runs, the switch stays enabled.
     */
    override fun showNoEditPermission() {
        findViewById<View>(R.id.lay_bp_form_no_edit_permission)!!.show()
        findViewById<View>(R.id.bp_form_blocking)!!.show()
        findViewById<Button>(R.id.btn_bp_form_cancel)!!.hide()
        findViewById<Button>(R.id.btn_bp_form_done)!!.hide()
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            actionBarSwitch?.isEnabled = false
        }

    }

    /**
     * The items list is attached only when hidePhoneDetails is true and the list is an ArrayList
     * at runtime; any other List type is dropped. The flag is sent under both "hide_phone_details"
     * and "invisibleValue". The result returns to onActivityResult under the caller's requestCode.
     */
    override fun openCountryPicker(items: List<String>?, hidePhoneDetails: Boolean, requestCode: Int) {
        startActivityForResult(
            Intent(this, AreaCodePickerActivity::class.java).apply {
                putExtra("hide_phone_details", hidePhoneDetails)
                if (hidePhoneDetails) {
                    (items as? ArrayList<String>)?.let {
                        putExtra("items", it)
                    }
                }
                putExtra("invisibleValue", hidePhoneDetails)
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(
                    "status_bar_color_key",
                    getStatusBarColor()
                )
                putExtra("toolbar_color_key", getToolbarColor())
            },
            requestCode
        )
    }

    /**
     * Passes the presenter's permission result to the base activity's handler.
     */
    override fun onPermissionResult(permissionDTO: PermissionResult) {
        handlePermissionResult(permissionDTO)
    }

    /**
     * Returns RESULT_OK with the profile under "bpdto", the same key the screen was launched with,
     * so callers read input and output the same way. A null profile still yields RESULT_OK.
     */
    override fun finishWithResult(data: BusinessProfile?) {
        val result = Intent()
        result.putExtra("bpdto", data)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Shows the business id row and the invite area. hideBusinessIdInput reverses these four
     * changes.
     */
    override fun showBusinessId() {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            findViewById<AppCompatTextView>(R.id.txt_vw_business_id_input)!!.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.txt_vw_business_id)!!.visibility = View.VISIBLE

            findViewById<View>(R.id.vw_invite_clickable_area)!!.show()
            findViewById<TextView>(R.id.btn_invite)!!.show()
        }
    }

    override fun setReferral(referralId: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_business_id_input)?.text = referralId
        }
    }

    override fun setPhoneNumber(phoneNumber: String) {
        runOnUiThread {
            findViewById<FormattedPhoneField>(R.id.ed_vw_phone)?.setText(phoneNumber)
        }
    }

    override fun setDisplayText(text: String?) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_pref_lang_input)!!.text = text
        }
    }

    override fun setCity(city: String) {
        runOnUiThread {
            findViewById<AppCompatEditText>(R.id.ed_vw_city)?.setText(city)
        }
    }


    override fun setHumanAddress(humanAddress: String) {
        runOnUiThread {
            findViewById<AppCompatEditText>(R.id.ed_vw_address)?.setText(humanAddress)
        }
    }

    /**
     * Launched with request code 520. The matching branch in onActivityResult reads a Person under
     * "item", not "user", and passes it to setRepresentative.
     */
    override fun openRepresentative(
        bpDTO: BusinessProfile,
        representative: Person?,
        matrixFields: BusinessPartnerForm
    ) {
        startActivityWithExtras(
            Intent(this, BPRepresentativeActivity::class.java).apply {
                putExtra("bpdto", bpDTO)
                putExtra("user", representative)
                putExtra("matrixFields", matrixFields)
            },
            520
        )

    }

    /**
     * Opened with startActivity, not for a result, so nothing from this screen reaches
     * onActivityResult.
     */
    override fun openOtherUser(representative: Person) {
        startActivity(
            Intent(this, OtherUserActivity::class.java).apply {
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("user", representative)
                putExtra("status_bar_color_key", getStatusBarColor())
                putExtra("toolbar_color_key", getToolbarColor())
            }
        )
    }

    /**
     * The cast needs a non-null ArrayList; null or another List type throws. The chosen language
     * comes back under request code 1852.
     */
    override fun openLanguages(preloadedLanguages: List<String>?) {
        val intent = Intent(this, LanguagesActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("languages", preloadedLanguages as ArrayList<*>)
            putExtra("status_bar_color_key", getStatusBarColor())
            putExtra("toolbar_color_key", getToolbarColor())
        }
        startActivityForResult(intent, 1852)
    }

    /**
     * Request code 795. On return, only a non-null additionalOwners list is forwarded to the
     * presenter.
     */
    override fun openShareHolders(
        bpDTO: BusinessProfile?,
        matrixFields: BusinessPartnerForm
    ) {
        startActivityWithExtras(
            Intent(this, BPShareHoldersActivity::class.java).apply {
                putExtra("bpdto", bpDTO)
                putExtra("matrixFields", matrixFields)
            },
            795
        )
    }

    /**
     * Request code 645. CLEAR_TOP set here is also set again by startActivityWithExtras.
     */
    override fun openSupportingDocuments(
        bpDTO: BusinessProfile,
        matrixFields: BusinessPartnerForm?
    ) {
        startActivityWithExtras(
            Intent(this, BPSupportingDocumentsActivity::class.java).apply {
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("bpdto", bpDTO)
                putExtra("matrixFields", matrixFields)
            },
            645
        )
    }

    /**
     * Request code 885. The returned directors reach presenter.setDirectors, even when they are
     * null.
     */
    override fun openDirectors(
        bpDTO: BusinessProfile?,
        matrixFields: BusinessPartnerForm
    ) {
        startActivityWithExtras(
            Intent(this, BPDirectorsActivity::class.java).apply {
                putExtra("bpdto", bpDTO)
                putExtra("matrixFields", matrixFields)
            },
            885
        )
    }


    /**
     * true puts the error icon on the legal-entity type, shows a toast and disables done. false
     * clears the icon and enables done. The flag alone decides the done button's state.
     */
    override fun showDuplicateIndividual(hasDuplicate: Boolean) {

        runOnUiThread {
            val icon: Drawable? =
                if (hasDuplicate) ContextDrawables.getDrawable(
                    this,
                    R.drawable.error_alert
                ) else null
            findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_entity_input)?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
            if (hasDuplicate) {
                showMessage(
                    getString(
                        R.string.msg_duplicated_individual_bp
                    )
                )
            }
            findViewById<Button>(R.id.btn_bp_form_done)?.isEnabled =
            !hasDuplicate
        }
    }

    /**
     * Every field is trimmed, so "  Acme  " becomes "Acme" and a blank field becomes an empty
     * string. Each lookup uses !!, so all listed views must exist. permission comes from the
     * action-bar switch and is false while the menu has not been created.
     */
    override fun collectFormData(): BpFormData {
        return BpFormData().apply {

            address = findViewById<AppCompatEditText>(R.id.ed_vw_address)!!.text.toString().trim()
            addressLine2 = findViewById<AppCompatEditText>(R.id.ed_vw_address_line2)!!.text.toString().trim()
            city = findViewById<AppCompatEditText>(R.id.ed_vw_city)!!.text.toString().trim()
            state = findViewById<AppCompatEditText>(R.id.ed_vw_state)!!.text.toString().trim()
            zip = findViewById<AppCompatEditText>(R.id.ed_vw_zip_code)!!.text.toString().trim()
            name = findViewById<AppCompatEditText>(R.id.ed_vw_name)!!.text.toString().trim()
            phone = findViewById<FormattedPhoneField>(R.id.ed_vw_phone)!!.text.toString().trim()
            referralId = findViewById<AppCompatEditText>(R.id.ed_vw_referred_by_input)!!.text.toString().trim()
            taxId = findViewById<AppCompatEditText>(R.id.ed_vw_tax_id)!!.text.toString().trim()
            website = findViewById<AppCompatEditText>(R.id.ed_vw_web_site)!!.text.toString().trim()
            permission = actionBarSwitch?.isChecked() ?: false
            title = findViewById<AppCompatEditText>(R.id.ed_vw_title)!!.text.toString().trim()
        }

    }

    /**
     * Applied 200 ms later through the root layout. If actionBarSwitch or its inner switch is
     * still null at that moment, the value is dropped.
     */
    override fun setPermissionChecked(value: Boolean) {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.postDelayed({
            actionBarSwitch?.getSwitch()?.setChecked(value)
        }, 200)

    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread. The visibility change happens 200 ms later and
     * is skipped while stateMenuItem is null.
     */
    override fun setStateMenuVisible(visible: Boolean) {
        Handler().postDelayed({
            stateMenuItem?.isVisible = visible
        }, 200)
    }

    /**
     * Posted so the delete button's visibility changes on the UI thread.
     */
    override fun setDeleteButtonVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            findViewById<Button>(R.id.btn_delete_bp)!!.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Writes into the form's title field. The parameter is String?, so this is a separate overload
     * and leaves the window title untouched.
     */
    override fun setTitle(text: String?) {
        runOnUiThread {
            findViewById<EditText>(R.id.ed_vw_title)?.setText(text)
        }

    }

    override fun setEntityName(name: String) {
        runOnUiThread {
            findViewById<AppCompatEditText>(R.id.ed_vw_name)?.setText(name)
        }
    }

    override fun setTaxId(taxId: String) {
        runOnUiThread {
            findViewById<EditText>(R.id.ed_vw_tax_id)?.setText(taxId)
        }
    }

    override fun setState(state: String) {
        runOnUiThread {
            findViewById<EditText>(R.id.ed_vw_state)?.setText(state)
        }
    }

    /**
     * Removing the country text's click listener stops it from opening the picker. The arrow is
     * only hidden and keeps its listener. Nothing is posted, so this must run on the UI thread.
     */
    override fun hideCountrySection() {
        findViewById<View>(R.id.bp_country_separator)!!.visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.img_country_arrow)!!.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.txt_vw_country_input)!!.setOnClickListener(null)
    }

    /**
     * The field error is cleared before the presenter hears about the choice. The chosen index
     * goes to the presenter, and the label is read from the same string array, so index and text
     * always match.
     */
    override fun showAuthorityPicker() {
        runOnUiThread {
            val authorityType = AlertDialog.Builder(this)
            authorityType.setTitle(R.string.place_holder_type_of_authority)
                .setItems(R.array.legal_authority_type) { _, choice ->
                    clearFieldError(R.id.txt_vw_type_of_legal_authority)
                    presenter.onLegalAuthorityChanged(choice)
                    val array = getResources().getStringArray(R.array.legal_authority_type)
                    findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_authority)?.setText(array[choice])
                }
            val dialog = authorityType.create()
            dialog.show()
        }
    }

    /**
     * Uses runOnUiThread, so the presenter can report messages from any thread. The toast is long.
     */
    override fun showMessage(message: String) {
        runOnUiThread {
            Toast.makeText(
                this,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The keyboard is hidden first. Index 0 opens the camera (request 130) and index 1 opens the
     * media chooser (request 7), following the order of options.
     */
    override fun showImagePickerDialog() {
        GarveNexUtils.hideKeyboard(this)
        val options = arrayOf(
            getString(R.string.btn_from_camera),
            getString(R.string.btn_from_gallery)
        )
        val imageSource = AlertDialog.Builder(this)
        imageSource.setTitle(R.string.pick_image_intent_chooser_title)
            .setItems(options) { _, which ->
                when (which) {
                    0 -> openCamera()
                    1 -> openMediaChooser()
                }
            }
        val dialog = imageSource.create()
        dialog.show()
    }

    /**
     * super is not called, so back does not finish the activity by itself; presenter.cancel
     * decides what happens.
     */
    override fun onBackPressed() {
        presenter.cancel()
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            // The keyboard is hidden before the presenter validates and submits the form.
            R.id.btn_bp_form_done -> {
                GarveNexUtils.hideKeyboard(this)
                presenter.onNextClicked()

            }

            // The invite uses the profile from the launch intent, not the presenter's state. A
            // missing profile passes null for both id and name.
            R.id.vw_invite_clickable_area -> {
                val bpDTO = intent.getParcelableExtra<BusinessProfile?>("bpdto")
                ActivityBefriendMe.launchWithExtras(
                    this,
                    ActionType.INVITE.action,
                    bpDTO?.id,
                    bpDTO?.legalEntityDTO?.name
                )
            }

            R.id.txt_vw_legal_entity_descrip, R.id.txt_vw_representative_input -> presenter.onRepresentativeClicked()

            // All three timezone views open the picker with request code 895, handled in
            // onActivityResult.
            R.id.txt_vw_timezone, R.id.img_timezone_arrow, R.id.txt_vw_timezone_input ->
                startActivityForClass(
                    TimeZonePickerActivity::class.java,
                    895
                )


            R.id.img_type_of_legal_entity, R.id.txt_vw_type_of_legal_entity_input -> showLegalEntityPicker()
            R.id.txt_vw_pref_lang_input, R.id.img_pref_lang_arrow, R.id.txt_vw_pref_lang -> presenter.loadLegalTypes()

            R.id.btn_directors_details -> presenter.onSummaryClicked()
            R.id.btn_supporting_documents -> presenter.onProfileConfirm()
            R.id.btn_bp_form_cancel ->
                presenter.cancel()

            R.id.img_type_of_authority_arrow, R.id.txt_vw_legal_authority, R.id.txt_vw_type_of_legal_authority ->
                presenter.onBack()

            R.id.btn_share_holders -> presenter.onPreviewClicked()
            R.id.btn_delete_bp -> confirmDeleteBp()
            // Sends the current camera and storage permission states to the presenter. The image
            // picker reopens through the 2000 branch of onActivityResult when the
            // "camera_request_photo" result arrives.
            R.id.btn_add_logo ->
                presenter.onPermissionsRequested(
                    checkPermission(Manifest.permission.CAMERA),
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )

            R.id.lin_lay_area_code_container ->
                presenter.onPhotoPickRequested()

            R.id.img_country_arrow, R.id.txt_vw_country_input ->
                presenter.onCountryPickRequested()
        }
    }

    /**
     * Sets the guard before building the dialog, and only the dismiss listener sets it back to
     * false. Title and message depend on isSalesProfile, and the header comes from the overridable
     * getDialogHeaderBackground. The positive button calls presenter.delete and then dismisses,
     * which also clears the guard.
     */
    fun confirmDeleteBp() {
        if (this.deleteInProgress == false) {
            this.deleteInProgress = true
            val builder = ConfirmDialog.Builder(getContext())
                .setTitle(if (presenter.isSalesProfile()) getString(R.string.msg_do_you_want_to_delete_this_sp) else getString(R.string.msg_do_you_want_to_delete_this_bp))
                .setMessage(if (presenter.isSalesProfile()) getString(R.string.lbl_delete_sp_confirmation_desc) else getString(R.string.lbl_delete_bp_confirmation_desc))
                .setPositiveButtonText(getString(R.string.btn_yes))
                .setNegativeButtonText(getString(R.string.btn_no))
                .setHeaderBackground(this.getDialogHeaderBackground())
            val nk = builder.build()
            nk.setOnPositiveClickListener { v ->
                presenter.delete()
                nk.dismiss()
            }
            nk.setOnNegativeClickListener { v -> nk.dismiss() }
            nk.setOnDismissListener { dialog -> this.deleteInProgress = false }
        }
    }

    /**
     * super runs first so the base activity sees every result. Each branch requires RESULT_OK, and
     * all but 1852 also need non-null data. Unlisted request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 7 comes from openMediaChooser. The logo warning is cleared before the picked
            // files go to the presenter.
            7 -> {
                if (resultCode == RESULT_OK && data != null) {
                    findViewById<ImageView>(R.id.img_vw_logo_warning)!!.visibility = View.GONE
                    presenter.onLogoPicked(MediaChooserActivity.Launcher.getResultFiles(data))
                }
            }

            // Request 130 comes from openCamera. handleCameraResult extracts the captured media.
            130 -> {
                if (resultCode == RESULT_OK && data != null) {
                    findViewById<ImageView>(R.id.img_vw_logo_warning)!!.visibility = View.GONE
                    handleCameraResult(data)
                }
            }

            // Shareholders are forwarded only when the returned profile and its additionalOwners
            // are non-null, together with noOwnersMore25, which may be null.
            795 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val bpDTO = data.getParcelableExtra<BusinessProfile?>("bpdto")
                    findViewById<ImageView>(R.id.img_vw_share_hold_warning)!!.visibility = View.GONE
                    bpDTO?.legalEntityDTO?.additionalOwners?.let {
                        presenter.onShareHoldersChanged(
                            it,
                            bpDTO.legalEntityDTO?.noOwnersMore25
                        )
                    }
                }
            }

            // The supporting-documents list is read under "items" and forwarded only when present.
            645 -> {
                if (resultCode == RESULT_OK && data != null) {
                    findViewById<ImageView>(R.id.img_vw_sup_docs_warning)!!.visibility =
                        View.GONE
                    data.getParcelableArrayListExtra<ContentDTO>("items")?.let {
                        presenter.onSupportingDocsChanged(it)
                    }

                }
            }

            // The directors warning is cleared and the directors are passed on even when null.
            885 -> {
                if (resultCode == RESULT_OK && data != null) {
                    findViewById<ImageView>(R.id.img_vw_directors_warning)!!.visibility =
                        View.GONE
                    presenter.setDirectors(data.getParcelableExtra<BusinessProfile>("bpdto")?.legalEntityDTO?.directors)
                }
            }

            // A missing COUNTRY_ID_EXTRA becomes -1, which is forwarded unchanged. The country
            // field error is cleared first.
            203 -> if (resultCode == RESULT_OK && data != null) {
                clearFieldError(R.id.txt_vw_country_input)
                val intExtra = data.getIntExtra("COUNTRY_ID_EXTRA", -1)
                presenter.onCountryIdSelected(intExtra)
            }

            // Reads the same extra as 203, defaulting to -1, but calls onCountrySelected and
            // leaves field errors alone.
            485 ->
                if (resultCode == RESULT_OK && data != null) {

                    presenter.onCountrySelected(data.getIntExtra("COUNTRY_ID_EXTRA", -1))
                }


            // Only a parcel marked as a permission result with type "camera_request_photo" reopens
            // the image picker. Every other permission result is ignored.
            2000 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val permissionDTO = data.extras?.getParcelable<PermissionResult>("permission_code")

                    permissionDTO?.let {
                        if (it.isPermissionResult) {
                            if (it.permissionType == "camera_request_photo")
                                showImagePickerDialog()
                        }
                    }
                }
            }

            // data may be null here, in which case the presenter receives a null language.
            1852 ->
                if (resultCode == RESULT_OK) {
                    clearFieldError(R.id.txt_vw_pref_lang_input)
                    val item = data?.getParcelableExtra<LanguageVm?>("language")
                    presenter.onLanguageSelected(item)
                }

            // The time zone string is forwarded only when present. The phone update runs even
            // without a time zone and is skipped for an empty number.
            895 -> {

                if (resultCode == RESULT_OK && data != null) {
                    clearFieldError(R.id.txt_vw_timezone_input)

                    val item = data.getStringExtra("items")
                    item?.let {
                        presenter.onTimeZoneSelected(
                            it
                        )
                    }
                    // Re-apply the phone formatting to the current number
                    val editable = findViewById<FormattedPhoneField>(R.id.ed_vw_phone)!!.text.toString()
                    if (editable.isNotEmpty()) {
                        findViewById<FormattedPhoneField>(
                            R.id.ed_vw_phone
                        )!!.scheduleUpdate(editable)
                    }
                }

            }

            // Both representative views lose their error icons before the returned Person, read
            // under "item" and possibly null, reaches the presenter.
            520 -> {
                if (resultCode == RESULT_OK && data != null) {
                    clearFieldError(R.id.txt_vw_representative_input)
                    clearFieldError(R.id.txt_vw_legal_entity_descrip)
                    presenter.setRepresentative(data.getParcelableExtra<Person>("item"))
                }

            }
        }
    }

    /**
     * Show legal entity type picker
     * */
    fun showLegalEntityPicker() {
        // Follows the same pattern as showAuthorityPicker: the index goes to the presenter and the
        // label comes from the same array. No field error is cleared here.
        val legalEntityType = AlertDialog.Builder(this)
        legalEntityType.setTitle(R.string.lbl_type_of_legal_entity)
            .setItems(R.array.legal_entity_types) { dialog, which ->
                presenter.onLegalTypeSelected(which)
                val array = getResources().getStringArray(R.array.legal_entity_types)
                findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_entity_input)?.setText(
                    array[which]
                )
            }
        val dialog = legalEntityType.create()
        dialog.show()
    }

    /**
     * Stores the state item and the switch inside its action view. If the action view is null,
     * both the switch and its listener stay unset. Every toggle is forwarded to
     * presenter.onActiveChanged, and returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = this.menuInflater
        menuInflater.inflate(R.menu.bp_form_menu, menu)
        this.stateMenuItem = menu.findItem(R.id.state)
        this.stateMenuItem?.actionView?.let {
            this.actionBarSwitch = it.findViewById(R.id.switchForActionBar)
            this.actionBarSwitch?.setListener { result: Boolean ->
                this.presenter.onActiveChanged(
                    result
                )
            }
        }
        return true
    }

    /**
     * The layout must be set before initViews, whose lookups use !! and would throw on a missing
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_form)
        this.initViews()

    }

    /**
     * The extras limit the camera to a single photo, with no video, and hide its privacy, sharing,
     * caption and profile options. The result returns under request code 130.
     */
    fun openCamera() {
        GarveNexUtils.hideKeyboard(this)
        val intent = Intent(this, CameraActivity::class.java).apply {
            putExtra("hide_privacy", true)
            putExtra("hide_share_with", true)
            putExtra("hide_caption", true)
            putExtra("hide_set_as_profile", true)
            putExtra("video", false)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("limit", 1)
        }
        startActivityWithExtras(intent, 130)
    }

    /**
     * Request code 7 matches the branch in onActivityResult that reads the files with
     * Launcher.getResultFiles. Every MediaType value is allowed.
     */
    fun openMediaChooser() {
        MediaChooserActivity.Launcher.startPickerWithOptions(
            this,
            7,
            0,
            false,
            false,
            java.util.EnumSet.allOf(MediaType::class.java)
        )
    }

    /**
     * The "contents" list may be null and is forwarded as is. A null intent does nothing.
     */
    fun handleCameraResult(intent: Intent?) {
        if (intent != null) {
            val contents = intent.getParcelableArrayListExtra<ChatMedia>("contents")
            presenter.onCameraContentsPicked(contents)
        }
    }

    /**
     * Applies the same flags and colour extras as startActivityWithExtras, but builds the intent
     * from a class.
     */
    fun startActivityForClass(activityClass: Class<*>, requestCode: Int) {
        val intent = Intent(this, activityClass).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("status_bar_color_key", getStatusBarColor())
            putExtra("toolbar_color_key", getToolbarColor())
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * setFlags replaces any flags already on the intent with CLEAR_TOP alone. The colours come
     * from the overridable getters, so every sub-screen opened here uses the subclass's theme.
     */
    fun startActivityWithExtras(intent: Intent, requestCode: Int) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("status_bar_color_key", getStatusBarColor())
        intent.putExtra("toolbar_color_key", getToolbarColor())
        startActivityForResult(intent, requestCode)
    }

    /**
     * Empty hooks that subclasses may override.
     */
    override open fun onDataCleared() {

    }

    override open fun onDataReset() {

    }

    /**
     * Header background of the confirmation dialog
     * */
    open fun getDialogHeaderBackground(): Int {
        // Default blue header for the delete confirmation dialog.
        return R.drawable.dialog_header_background_blue
    }

    /**
     * Status bar color
     * */
    open fun getStatusBarColor(): Int {
        // Sent to every sub-screen under "status_bar_color_key".
        return R.color.settings_color_dark
    }

    /**
     * Toolbar color
     * */
    open fun getToolbarColor(): Int {
        // Sent to every sub-screen under "toolbar_color_key".
        return R.color.settings_color
    }

    /**
     * Both image views get the sales-profile gradient. This runs directly, so it must be called on
     * the UI thread.
     */
    override fun setGradientBackgrounds() {
        findViewById<ImageView>(R.id.img_bp_image_gradient)!!
            .setImageDrawable(ResourceUtils.getDrawable(R.drawable.sp_gradient_circular_background))
        findViewById<RoundedImageView>(R.id.img_bp_image_content)!!
            .setImageDrawable(ResourceUtils.getDrawable(R.drawable.sp_gradient_circular_background))
    }

    /**
     * Hides the four icons that showWarningFor can show. It does not post itself; clearWarnings
     * posts it.
     */
    private fun hideWarningIcons() {
        findViewById<ImageView>(R.id.img_vw_directors_warning)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.img_vw_share_hold_warning)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.img_vw_sup_docs_warning)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.img_vw_logo_warning)!!.visibility = View.GONE
    }

    /**
     * Reverses showFieldErrorIcon: an EditText loses its error and icon, and any other TextView
     * loses all its relative compound drawables, not just the warning. Posting makes it safe to
     * call off the UI thread.
     */
    override fun clearFieldError(resId: Int) {
        findViewById<ConstraintLayout>(R.id.lay_root)!!.post {
            val view = findViewById<View>(resId)
            when (view) {
                is EditText -> view.error = null
                is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * lay_progress is the overlay tinted in initViews. Hiding it uses GONE.
     */
    override fun hideBlockingView() {
        runOnUiThread {
            findViewById<View>(R.id.lay_progress)?.visibility = View.GONE
        }

    }

    override fun showBlockingView() {
        runOnUiThread {
            findViewById<View>(R.id.lay_progress)?.visibility = View.VISIBLE
        }
    }


    /**
     * The presenter is notified before super tears the activity down.
     */
    override fun onDestroy() {
        this.presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Reverses showBusinessId. It runs directly, and hideBusinessIdInputDelayed is the posted
     * variant.
     */
    fun hideBusinessIdInput() {
        findViewById<AppCompatTextView>(R.id.txt_vw_business_id_input)!!.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.txt_vw_business_id)!!.visibility = View.GONE

        findViewById<View>(R.id.vw_invite_clickable_area)!!.hide()
        findViewById<TextView>(R.id.btn_invite)!!.hide()
    }

    companion object {

    }
}
