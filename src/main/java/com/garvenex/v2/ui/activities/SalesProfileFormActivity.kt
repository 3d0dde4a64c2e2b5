/*
 * Tangerine-themed variant of the business profile form that builds on BPFormActivity, overriding
 * its color hooks and adding a sales profile type selector. After the base initViews it tints the
 * progress bars and runs applyStyling, which sets the toolbar, the floating button background,
 * shows the profile type row and locks the legal entity type. Most view changes are wrapped in
 * runOnUiThread so worker threads can call them; on the main thread the block runs at once. The
 * overrides of onDataCleared and onDataReset answer with a confirmation dialog or by hiding and
 * locking fields.
 */
package com.garvenex.v2.ui.activities

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.garvenex.android.R
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import unnamed.ViewIds2
import unnamed.GarveNexUtils

open class SalesProfileFormActivity() : BPFormActivity() {

    override fun initViews() {
        super.initViews()

        val progress = findViewById<ViewGroup>(R.id.lay_progress)
        GarveNexUtils.tintChildProgressBars(progress, R.color.tangerine)
        applyStyling()
    }

    fun setFloatingButtonBackground() {
        //set the background of the floating button into tangerine
        findViewById<AppCompatImageButton>(R.id.btn_add_logo)?.let {
            it.setBackgroundResource(R.drawable.selector_tangerine_floating_button_border)
        }
    }

    /**
     * Shows the ambassador warning dialog unless one is already showing
     */
    @SuppressLint("InflateParams")
    override fun onDataCleared() {
        super.runOnUiThread {
            // deleteInProgress keeps repeated calls from stacking dialogs; the dismiss listener
            // clears it on both proceed and cancel.
            if (deleteInProgress == false) {
                deleteInProgress = true

                // Inflated with a null parent, hence the InflateParams suppression; the
                // AlertDialog hosts this view.
                val dialog = LayoutInflater.from(this).inflate(R.layout.dialog_sp_ambassador_warning, null)
                val dProceed = dialog.findViewById<AppCompatButton>(R.id.btn_sp_ammbas_dialog_proceed)!!
                val dCancel = dialog.findViewById<AppCompatButton>(R.id.btn_sp_ammbas_dialog_cancel)!!
                val alertDialog = AlertDialog.Builder(this)
                        .setView(dialog)
                        .create()
                // Cancel only dismisses; the dismiss listener then clears deleteInProgress.
                dCancel.setOnClickListener { _ -> alertDialog.dismiss() }
                dProceed.setOnClickListener {
                    // The presenter is told before dismissal, so the flag stays set until the
                    // confirmed action has been handed off.
                    presenter.onAmbassadorWarningConfirmed()
                    alertDialog.dismiss()
                }
                // A transparent window background lets the inflated layout's own shape show in
                // place of the default dialog frame.
                alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                // Set before show so every way of closing, including back, resets the flag.
                alertDialog.setOnDismissListener { deleteInProgress = false }
                alertDialog.show()
            }
        }
    }

    /**
     * Returns a color resource id, not a resolved color value; the other two getters likewise
     * return resource ids.
     */
    override fun getToolbarColor(): Int {
        return R.color.tangerine
    }

    override fun getStatusBarColor(): Int {
        return R.color.tangerine_dark
    }

    override fun getDialogHeaderBackground(): Int {
        return R.drawable.dialog_header_background_tangerine
    }

    /**
     * Shows the profile type selection dialog
     */
    fun openProfileTypeDialog() {
        super.runOnUiThread {
            val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.lbl_type_of_profile)
                    .setItems(R.array.sales_profile_types) { _, which ->
                        presenter.setSalesProfileType(which)
                        // The label comes from the same array as the dialog items, so which picks
                        // the tapped text; for example, which 1 stores type 1 and shows the
                        // array's second entry.
                        val values = resources.getStringArray(R.array.sales_profile_types)
                        findViewById<TextView>(R.id.txt_vw_sales_profile_type)?.setText(values[which])
                    }
                    .create()
            dialog.show()
        }
    }

    /**
     * Shows the profile type fields and lets them open the type dialog
     */
    fun showProfileFieldsAsync() {
        super.runOnUiThread {
            findViewById<TextView>(R.id.txt_vw_sales_profile_type)?.visibility = View.VISIBLE
            findViewById<TextView>(ViewIds2.profileTypeLabel)?.visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds2.profileTypeArrow)?.visibility = View.VISIBLE
            findViewById<View>(ViewIds2.profileTypeDivider)?.visibility = View.VISIBLE

            // Arrow and label both open the same dialog, giving two tap targets for one choice.
            findViewById<AppCompatImageView>(ViewIds2.profileTypeArrow)!!.setOnClickListener {
                openProfileTypeDialog()
            }

            findViewById<AppCompatTextView>(R.id.txt_vw_sales_profile_type)!!.setOnClickListener {
                openProfileTypeDialog()
            }
        }
    }

    /**
     * Hides the profile fields and locks the entry type
     */
    override fun onDataReset() {
        // Referred-by fields are hidden and the legal entity type is locked; the sales profile
        // type row is left as it is.
        hideProfileFieldsAsync()
        disableProfileTypeEntryAsync()
    }

    fun hideProfileFieldsAsync() {
        super.runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_vw_referred_by)!!.visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.ed_vw_referred_by_input)!!.visibility = View.GONE
        }
    }

    fun disableProfileTypeEntryAsync() {
        super.runOnUiThread {
            // Removing the listener alone would leave the view focusable, so enabled, clickable
            // and focusable are also cleared to block both touch and keyboard.
            findViewById<AppCompatTextView>(R.id.txt_vw_type_of_legal_entity_input)!!.setOnClickListener(null)
            findViewById<TextView>(R.id.txt_vw_type_of_legal_entity_input)?.isEnabled = false
            findViewById<TextView>(R.id.txt_vw_type_of_legal_entity_input)?.isClickable = false
            findViewById<TextView>(R.id.txt_vw_type_of_legal_entity_input)?.isFocusable = false

            findViewById<AppCompatImageView>(R.id.img_type_of_legal_entity)!!.setOnClickListener(null)
            findViewById<ImageView>(R.id.img_type_of_legal_entity)?.isEnabled = false
            findViewById<ImageView>(R.id.img_type_of_legal_entity)?.isClickable = false
            findViewById<ImageView>(R.id.img_type_of_legal_entity)?.isFocusable = false
            // The arrow and its separator leave the layout, so only the locked text remains.
            findViewById<ImageView>(R.id.img_type_of_legal_entity)?.visibility = View.GONE
            findViewById<View>(R.id.separator_type_of_legal_entity)?.visibility = View.GONE
        }
    }

    fun applyToolbarStyle() {
        super.runOnUiThread {
            // Looked up twice, as Toolbar for the title and as ViewGroup for the background; a
            // missing view silently skips that step.
            findViewById<Toolbar>(ViewIds2.toolbar)?.let {
                it.title = getString(R.string.btn_sp_sales_profile)
            }

            findViewById<ViewGroup>(ViewIds2.toolbar)?.let {
                it.setBackgroundColor(ContextCompat.getColor(this, R.color.tangerine))
            }
        }
    }

    /** Applies the tangerine sales profile styling to the form **/
    fun applyStyling() {
        // On the main thread each step runs immediately, so the type row is shown before the legal
        // entity entry is locked.
        applyToolbarStyle()
        setFloatingButtonBackground()
        showProfileFieldsAsync()
        disableProfileTypeEntryAsync()
    }
}
