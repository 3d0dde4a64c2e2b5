/*
 * Drives a promo create-or-edit form inside an Android fragment. newInstance packs the arguments,
 * onViewCreated wires the views and builds a PromoCreationPresenter, and the presenter calls back
 * into the PromoDetailsView overrides (populateForm, the on...EnabledChanged hooks,
 * showPromoPhoto) to fill and lock fields. The three discount buttons decide which range, spend
 * and coupon-value views are visible, and getDiscountType turns the checked one into a code. On
 * submit, buildPromoCreationModel reads every field into a PromoCreationVm; validateForm and one
 * type-specific validator mark errors, and only a fully valid model reaches presenter.submitPromo.
 * Camera, gallery, permission and branch screens are started with request codes that
 * onActivityResult maps back to presenter calls, and because presenter is lateinit those calls
 * depend on onViewCreated having run.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.BPSelectLocationsActivity
import com.garvenex.v2.ui.activities.CameraActivity
import com.garvenex.v2.ui.activities.MediaChooserActivity
import com.garvenex.widget.CircleCheckButton
import com.garvenex.widget.PromoCheckButton
import java.text.DecimalFormat
import java.util.Calendar
import org.joda.time.DateTime

/**
 * Also acts as the click listener for the views registered in attachClickListeners, and dispatches
 * on view id in onClick.
 */
class PromoFormFragment : BindingFragment<PromoDetailBinding>(), PromoDetailsView,
    View.OnClickListener {
    companion object {
        /**
         * Each value goes into the Bundle under the key that a lazy field below reads back. A key
         * renamed on only one side makes that field fall back to its default.
         */
        fun newInstance(
            id: Int,
            promoDto: BPPromoRemoteDTO?,
            drawableRes: Int,
            picture: Boolean,
            bpDTO: BusinessProfile,
            toolbarTitle: String
        ): PromoFormFragment {
            val frag = PromoFormFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putInt("icon_key", drawableRes)
            args.putBoolean("picture", picture)
            args.putParcelable("promoDto", promoDto)
            args.putParcelable("bpdto", bpDTO)
            args.putString("toolbarTitleKey", toolbarTitle)
            frag.arguments = args
            return frag
        }
    }



    /**
     * Each lazy reads arguments only on first access, so the Bundle set in newInstance must be in
     * place before these fields are touched, and later changes to arguments are not seen.
     */
    private val promoDto by lazy { arguments?.getParcelable<BPPromoRemoteDTO>("promoDto") }
    /**
     * Bundle.getInt already returns 0 for a missing key, so the elvis default only applies when
     * arguments itself is null.
     */
    private val bpId by lazy { arguments?.getInt("id") ?: 0 }
    private val bpDto by lazy { arguments?.getParcelable<BusinessProfile>("bpdto") }
    private var listener: Listener? = null
    /**
     * This single instance unformats currency text in buildPromoCreationModel, formats spends in
     * populateForm and creates the input watchers there.
     */
    private val formatter = CurrencyFormatter(false)

    /**
     * Held so that updateRangeFields can detach and reattach the watchers on the min and max
     * amount inputs. Both stay null until populateForm creates them.
     */
    private var textWatcher: TextWatcher? = null
    private var textWatcher3: TextWatcher? = null
    /**
     * Bundle.getBoolean returns false for a missing key, so the default is false whether the key
     * or the whole Bundle is absent.
     */
    private val pictureFlag by lazy { arguments?.getBoolean("picture") ?: false }
    /**
     * Because getInt yields 0 for an absent key, -1 only appears when there are no arguments at
     * all. onViewCreated treats -1 as having no icon to show.
     */
    private val iconKey by lazy { arguments?.getInt("icon_key") ?: -1 }
    /**
     * Assigned in onViewCreated. Any call made through it before then, onDestroy included,
     * requires that assignment to have happened.
     */
    private lateinit var presenter: PromoCreationContract
    /**
     * Inflated lazily with no parent on first use and then reused, so getBinding always returns
     * the same instance.
     */
    private val promoBinding: PromoDetailBinding by lazy { PromoDetailBinding.inflate(layoutInflater) }
    override fun getBinding(): PromoDetailBinding = promoBinding
    /**
     * onAttach makes the host implement this interface, even though it declares no members.
     */
    interface Listener {


    }

    /**
     * Hides the soft keyboard, then shows the string resource as a long toast. getString needs the
     * fragment to be attached.
     */
    fun showToast(msgId: Int) {
        GarveNexUtils.hideKeyboard(requireActivity())
        Toast.makeText(context, getString(msgId), Toast.LENGTH_LONG).show()
    }
    /**
     * validateForm always runs first, so its field errors show even when the range check fails.
     * Exactly one range validator runs, chosen by the checked discount button. With no button
     * checked, isRangeOk stays false and nothing is submitted.
     */
    override fun submitPromo() {

        val promo = buildPromoCreationModel()
        val isFormOk = validateForm(promo)
        var isRangeOk = false

        when {
            binding.btnGift.isChecked -> {
                if (validateStartAmount(promo)) {   isRangeOk = true

                }
            }

            binding.btnFixedAmount.isChecked -> {
                if (validateAmountRange(promo)) {
                    isRangeOk = true
                }
            }

            binding.btnPercentageDiscount.isChecked -> {
                if (validatePercentageRange(promo)) {
                    isRangeOk = true
                }
            }
        }

        // The presenter only receives a model that passed both the general checks and the
        // type-specific range check.
        if (isFormOk && isRangeOk) {
            presenter.submitPromo(promo)
        }
    }

    /**
     * Only requires a minimum value. Unlike the other validators, it moves focus to the failing
     * field.
     */
    private fun validateStartAmount(promo: PromoCreationVm): Boolean {
        if (promo.minVal.isEmpty()) {
            showFieldError(binding.txtVwMinValInput, R.string.msg_error_empty_field)
            binding.txtVwMinValInput.requestFocus()
            return false
        }
        return true
    }

    /**
     * Failures accumulate into isOk, so every bad field is marked in one pass. In each condition
     * the empty check comes first in the ||, so parseDouble never receives an empty string.
     * Example: min 30 and max 20 pass the empty checks, but 30 > 20 marks the min percentage input
     * with the empty-field message.
     */
    private fun validatePercentageRange(promo: PromoCreationVm): Boolean {
        var isOk = true
        if (promo.minVal.isEmpty()) {
            showFieldError(binding.txtVwMinValPercentageInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.maxVal.isEmpty() || parseDouble(promo.maxVal) == 0.0) {
            showFieldError(binding.txtVwMaxValPercentageInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.minVal.isNotEmpty() && promo.maxVal.isNotEmpty() && parseDouble(promo.minVal) > parseDouble(promo.maxVal)) {
            showFieldError(binding.txtVwMinValPercentageInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.minSpend.isEmpty() || parseDouble(promo.minSpend) == 0.0) {
            showFieldError(binding.edTxtMinimumSpendsInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.maxSpend.isEmpty() || parseDouble(promo.maxSpend) == 0.0){
            showFieldError(binding.edTxtMaximumSpendsInput, R.string.msg_error_empty_field)
            isOk = false
        }
        // Unlike the checks above, a minimum spend larger than the maximum returns false at once.
        // Errors found earlier in this method have already been shown by then.
        if (promo.minSpend.isNotEmpty() && promo.maxSpend.isNotEmpty() && parseDouble(promo.minSpend) > parseDouble(promo.maxSpend)) {

            showFieldError(binding.edTxtMinimumSpendsInput, R.string.msg_error_empty_field)
            return false}
        return isOk
    }

    /**
     * Applies the same empty, zero and min-over-max checks as validatePercentageRange, but to the
     * currency inputs. Here a zero maximum counts as missing, while a zero minimum is allowed.
     */
    private fun validateAmountRange(promo: PromoCreationVm): Boolean {
        var isOk = true
        if (promo.minVal.isEmpty()) {
            showFieldError(binding.txtVwMinValInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.maxVal.isEmpty() || parseDouble(promo.maxVal) == 0.0){
            showFieldError(binding.txtVwMaxValInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.minVal.isNotEmpty() && promo.maxVal.isNotEmpty() && parseDouble(promo.minVal) > parseDouble(promo.maxVal)) {
            showFieldError(binding.txtVwMinValInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.minSpend.isEmpty() || parseDouble(promo.minSpend) == 0.0) {
            showFieldError(binding.edTxtMinimumSpendsInput, R.string.msg_error_empty_field)
            isOk = false
        }
        if (promo.maxSpend.isEmpty() || parseDouble(promo.maxSpend) == 0.0){
            showFieldError(binding.edTxtMaximumSpendsInput, R.string.msg_error_empty_field)
            isOk = false
        }
        return isOk
    }

    /**
     * Unchecks all three discount buttons and hides every range, spend and coupon-value view. This
     * gives each select method the same blank starting state, from which it shows only its own
     * subset.
     */
    private fun resetDiscountViews() {
        binding.btnGift.isChecked = false
        binding.lblGift.isSelected = false
        binding.btnFixedAmount.isChecked = false
        binding.lblFixedAmount.isSelected = false
        binding.btnPercentageDiscount.isChecked = false
        binding.lblPercentageDiscount.isSelected = false

        binding.txtVwValueRange.visibility = View.GONE
        binding.txtVwValueRangeCurrency.visibility = View.GONE
        binding.txtVwMinValInput.visibility = View.GONE
        binding.txtVwMinValPercentageInput.visibility = View.GONE
        binding.txtRangePercentageMin.visibility = View.GONE
        binding.txtSeparator.visibility = View.GONE
        binding.txtSeparatorPercentage.visibility = View.GONE
        binding.txtVwMaxValInput.visibility = View.GONE
        binding.txtVwMaxValPercentageInput.visibility = View.GONE
        binding.txtRangePercentageMax.visibility = View.GONE
        binding.txtVwWhyRange.visibility = View.GONE
        binding.txtVwValid.visibility = View.GONE
        binding.txtVwDiscAppliesCurrency.visibility = View.GONE
        binding.edTxtMinimumSpendsInput.visibility = View.GONE
        binding.txtSeparator2.visibility = View.GONE
        binding.edTxtMaximumSpendsInput.visibility = View.GONE
        binding.txtVwMaxCouponValueTitle.visibility = View.GONE
        binding.txtVwMaxCoupValCurrency.visibility = View.GONE
        binding.txtVwMaxCouponValue.visibility = View.GONE
    }

    /**
     * Shows either the currency min/max pair or the percentage pair with its % labels, never both.
     * The range title and the why-range link show in both cases.
     */
    private fun showRangeFields(isPercentage: Boolean) {
        binding.txtVwValueRange.visibility = View.VISIBLE
        binding.txtVwValueRangeCurrency.visibility = if (isPercentage) View.GONE else View.VISIBLE
        binding.txtVwMinValInput.visibility = if (isPercentage) View.GONE else View.VISIBLE
        binding.txtVwMinValPercentageInput.visibility = if (isPercentage) View.VISIBLE else View.GONE
        binding.txtRangePercentageMin.visibility = if (isPercentage) View.VISIBLE else View.GONE
        binding.txtSeparator.visibility = if (isPercentage) View.GONE else View.VISIBLE
        binding.txtSeparatorPercentage.visibility = if (isPercentage) View.VISIBLE else View.GONE
        binding.txtVwMaxValInput.visibility = if (isPercentage) View.GONE else View.VISIBLE
        binding.txtVwMaxValPercentageInput.visibility = if (isPercentage) View.VISIBLE else View.GONE
        binding.txtRangePercentageMax.visibility = if (isPercentage) View.VISIBLE else View.GONE
        binding.txtVwWhyRange.visibility = View.VISIBLE
    }

    /**
     * Shows both spend bounds with their separator. Only selectPercentage calls this; the other
     * types use showDiscountFields, which shows the minimum only.
     */
    private fun showSpendFields() {
        binding.txtVwValid.visibility = View.VISIBLE
        binding.txtVwDiscAppliesCurrency.visibility = View.VISIBLE
        binding.edTxtMinimumSpendsInput.visibility = View.VISIBLE
        binding.txtSeparator2.visibility = View.VISIBLE
        binding.edTxtMaximumSpendsInput.visibility = View.VISIBLE
    }

    /**
     * Only selectPercentage reveals these views. The value itself is computed by the watcher from
     * createAmountWatcher.
     */
    private fun showCouponValueFields() {
        binding.txtVwMaxCouponValueTitle.visibility = View.VISIBLE
        binding.txtVwMaxCoupValCurrency.visibility = View.VISIBLE
        binding.txtVwMaxCouponValue.visibility = View.VISIBLE
    }

    /**
     * Hides only the percentage inputs and their separator. The % labels keep whatever visibility
     * they had.
     */
    private fun hidePercentageFields() {
        binding.txtVwMinValPercentageInput.visibility = View.GONE
        binding.txtVwMaxValPercentageInput.visibility = View.GONE
        binding.txtSeparatorPercentage.visibility = View.GONE
    }

    /**
     * Moves focus off any input first. The extras ask for a single still photo with the optional
     * steps hidden. The result comes back under code 130, which onActivityResult passes to
     * handleSelectedContents.
     */
    private fun openCamera() {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        val cameraIntent = Intent(activity, CameraActivity::class.java)
        cameraIntent.putExtra("hide_privacy", true)
        cameraIntent.putExtra("hide_share_with", true)
        cameraIntent.putExtra("hide_caption", true)
        cameraIntent.putExtra("hide_set_as_profile", true)
        cameraIntent.putExtra("video", false)
        cameraIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        cameraIntent.putExtra("limit", 1)
        startActivityForResult(cameraIntent, 130)
    }

    /**
     * Code 7 must match the onActivityResult branch that forwards
     * MediaChooserActivity.getResultFiles to the presenter. Only image formats are offered.
     */
    private fun openMediaChooser() {
        MediaChooserActivity.startPickerFromFragment(
            this,
            7,
            fileFormats = MediaType.images()
        )
    }


    /**
     * Does nothing when the arguments carried no business profile. The chosen branches return
     * under request code 14.
     */
    override fun openLocationSelector(selectableOperations: SelectableOperations) {
        bpDto?.let {


            // The positional arguments are the given operations, the profile and the promo from
            // the arguments, followed by literal values.
            val selectActivityParams =
                BpLocationSelectionState(
                    selectableOperations, it, promoDto, null, null, null, null, null, false, false, 14,
                    null, false, false, false, false, false, false, false, false, null
                )

            val locationIntent =
                Intent(context, BPSelectLocationsActivity::class.java)

            locationIntent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("PARAMS", selectActivityParams)
                promoDto?.let {
                    // The promo's branch count is the total. This mutates the shared
                    // operations object after it was placed in params.
                    selectableOperations.totalCount = it.qtyTotalBranches
                }
            }

            startActivityForResult(locationIntent, 14)

        }

    }

    /**
     * The name check and the picture check each run on their own. The date-range, days and terms
     * checks form one else-if chain, so only the first failure among those three is reported per
     * submit. Example: an end date before the start date plus no selected days shows only the
     * date-range toast. The days message appears on a later submit, once the dates pass.
     */
    private fun validateForm(promoCreationVM: PromoCreationVm): Boolean {
        var isOk = true
        if (promoCreationVM.name.isEmpty()) {
            showFieldError(binding.txtVwNameInput, R.string.msg_error_empty_field)
            isOk = false
        }

        // Skipped while good-till-cancelled is checked. Otherwise the two displayed date strings
        // are compared using the wall_post_date_format pattern.
        if ((!promoCreationVM.goodTillCancelled) && !TimeHelper.INSTANCE.isStartNotAfterEnd(
                binding.txtVwTimeOfDateValidityValue.text.toString(),
                binding.txtVwTimeOfDateEndValidityValue.text.toString(),
                ResourceUtils.getString(R.string.wall_post_date_format)
            )
        ) {
            showFieldError(binding.txtVwTimeOfDateValidityValue, R.string.msg_error_empty_field)
            showFieldError(binding.txtVwTimeOfDateEndValidityValue, R.string.msg_error_empty_field)
            showErrorToast(R.string.lbl_date_range_invalid)
            isOk = false
        } else if (promoCreationVM.days.isEmpty()) {
            showErrorToast(R.string.lbl_must_select)
            isOk = false
        } else if (promoCreationVM.tos.length == 0) {
            showErrorToast(R.string.lbl_must_complete_tos)
            showFieldError(binding.txtVwTosValue, R.string.lbl_must_complete_tos)
            isOk = false
        }



        // Asks the presenter rather than the local hasPicture, which only mirrors the argument
        // flag.
        if (!presenter.hasPicture()) {

            showErrorToast(R.string.msg_error_missing_promo_picture)
            isOk = false
        }


        return isOk
    }


    /**
     * Mirrors only the picture argument. onViewCreated uses it to show or hide the add-image
     * button and the icon.
     */
    private fun hasPicture() = pictureFlag

    /**
     * Posts to the UI thread and does nothing if the fragment has no context. The transparent
     * window background lets the inflated layout's own background show.
     */
    override fun showWhyRangeDialog() {
        runOnUi {
            context?.let { context ->
                val builder = AlertDialog.Builder(context)
                builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_bp_promo_why_a_range, null))
                builder.create().apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)

                    show()
                }
            }
        }
    }

    /**
     * The buttons are tested in the order gift, fixed, percentage, so if more than one were
     * checked the earliest wins. With none checked, none of the three codes comes back and
     * submitPromo's range step cannot pass.
     */
    fun getDiscountType(): String {
        return if (binding.btnGift.isChecked) {
            "gif"

        } else if (binding.btnFixedAmount.isChecked) {
            "abs"

        } else if (binding.btnPercentageDiscount.isChecked) {
            "per"
        } else {
            ""
        }
    }


    /**
     * Reads every field straight from the views at call time, including inputs that are currently
     * hidden.
     */
    private fun buildPromoCreationModel(): PromoCreationVm {
        val name = binding.txtVwNameInput.text.toString()
        val typeDiscount = getDiscountType()
        var minVal = ""
        var maxVal = ""

        // Currency inputs go through formatter.unformat to drop their display formatting, while
        // percentage inputs are taken exactly as typed. The "gif" code uses only a minimum and
        // leaves maxVal empty.
        when (typeDiscount) {
            "gif" -> {
                minVal = formatter.unformat(binding.txtVwMinValInput.text.toString())
            }
            "abs" -> {
                minVal = formatter.unformat(binding.txtVwMinValInput.text.toString())
                maxVal = formatter.unformat(binding.txtVwMaxValInput.text.toString())
            }
            "per" -> {
                minVal = binding.txtVwMinValPercentageInput.text.toString()
                maxVal = binding.txtVwMaxValPercentageInput.text.toString()

            }
            else -> {
            }
        }


        // Both spend bounds are read for every discount type, even when their views are hidden.
        val minSpend = formatter.unformat(binding.edTxtMinimumSpendsInput.text.toString())
        val maxSpend = formatter.unformat(binding.edTxtMaximumSpendsInput.text.toString())
        val timeAt = binding.txtVwTimeOfStartValue.text.toString()
        val timeDayEndAt = binding.txtVwTimeOfEndValue.text.toString()

        val selectedDate = binding.txtVwTimeOfDateValidityValue.text.toString()
        val selectedDate2 = binding.txtVwTimeOfDateEndValidityValue.text.toString()
        // Both dates go through formatDateString with the same pattern as input and output.
        val formattedDate = TimeHelper.INSTANCE.formatDateString(
            selectedDate,
            ResourceUtils.getString(R.string.wall_post_date_format),
            ResourceUtils.getString(R.string.wall_post_date_format),
            true, false
        )
        val formattedDate2 = TimeHelper.INSTANCE.formatDateString(
            selectedDate2,
            ResourceUtils.getString(R.string.wall_post_date_format),
            ResourceUtils.getString(R.string.wall_post_date_format),
            true, false
        )
        val timeAllDay = binding.btnTimeOfDay.isChecked
        val goodTillCancelled = binding.btnValidity.isChecked
        val automaticValidateCoupons = binding.switchAutomaticallyValidateCoupons.isChecked
        val days = getSelectedDays()
        val tos = binding.txtVwTosValue.text.toString()
        val requestTableNumber = binding.switchRequestTable.isChecked

        // An empty limit field becomes null rather than a number. The unit text, which
        // onDiscountTypeChosen fills with a lowercased translation, is mapped to a value by
        // translationToValue.
        var maxBusinessLimit = binding.txtVwPromoLimit.text.toString().ifEmpty { null }?.toInt()
       val maxBusinessLimitUnit=   BpAnalyticsFilter.Companion.translationToValue(binding.txtVwPromoLimitTime.text.toString())

        var maxUserLimit = binding.txtVwPromoPersonLimit.text.toString().ifEmpty { null }?.toInt()
       val  maxUserLimitUnit= BpAnalyticsFilter.Companion.translationToValue(binding.txtVwPromoPersonLimitTime.text.toString())


        return PromoCreationVm(
            name,
            typeDiscount,
            minVal,
            maxVal,
            minSpend,
            maxSpend,
            timeAt,
            timeDayEndAt,
            formattedDate,
            formattedDate2,
            timeAllDay,
            goodTillCancelled,
            automaticValidateCoupons,
            days,
            tos,
            requestTableNumber,
            maxBusinessLimit,
            maxBusinessLimitUnit,
            maxUserLimit,
            maxUserLimitUnit

        )
    }

    /**
     * Posts through runOnUi before calling showToast, which itself runs on whatever thread calls
     * it.
     */
    fun showErrorToast(msgId: Int) {
        runOnUi {
            showToast(msgId)
        }
    }


    /**
     * A null list leaves the current day selection untouched.
     */
    private fun setSelectedDays(daysSelectedIds: List<String>?) {

        daysSelectedIds?.let {
            binding.vwDayOfWeek.setSelectedDays(it)
        }
    }

    private fun getSelectedDays(): List<String> {
        return binding.vwDayOfWeek.getSelectedDays()
    }


    /**
     * Fails fast with a RuntimeException when the host context is not a Listener. onDetach clears
     * the reference again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

    }

    /**
     * Covers the limit and percentage inputs. The currency inputs get their watchers from
     * formatter in populateForm instead.
     */
    private fun attachNumberFormatters() {
        ArabicHelper.attachFormatter(binding.txtVwPromoLimit)
        ArabicHelper.attachFormatter(binding.txtVwPromoPersonLimit)
        ArabicHelper.attachFormatter(binding.txtVwMinValPercentageInput)
        ArabicHelper.attachFormatter(binding.txtVwMaxValPercentageInput)
    }

    /**
     * Every view routed here has its selected state flipped before dispatch, including the
     * day-of-week children. Views with no matching id only get that toggle and the refocus at the
     * end.
     */
    override fun onClick(v: View) {

        v.isSelected = !v.isSelected
        when (v.id) {
            R.id.txt_vw_why_range -> {
                presenter.onRefresh()
            }
            R.id.txt_vw_branches -> {
                presenter.openLocationSelector()
            }
            // Reports whether camera and storage permissions are held. The casts require the host
            // activity to be a BaseActivity.
            R.id.btn_add_promo_image -> {
                presenter.onCameraPermission(
                    (activity as BaseActivity).hasPermission("android.permission.CAMERA"),
                    (activity as BaseActivity).hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                )

            }
            // false edits the business limit unit and true the per-person unit, as
            // onDiscountTypeChosen shows.
            R.id.txt_vw_promo_limit_time -> {
                showLimitPicker(false)

            }
            R.id.txt_vw_promo_person_limit_time -> {
                showLimitPicker(true)
            }




            R.id.branch_selection_clickable_area -> {
                presenter.openLocationSelector()
            }

        }


        // Runs after every branch, so focus always leaves the tapped view and the keyboard closes.
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
    }

    override fun setAvailableAtWarningVisible(visible: Boolean) {
        binding.imgAvailableAtWarning.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Lets the presenter clean up before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Lists every BpAnalyticsFilter translation in enum order. The tapped index is looked up in
     * that same array, so the list and the lookup stay aligned.
     */
    private fun showLimitPicker(isUserLimit: Boolean) {
        val limitUnits = BpAnalyticsFilter.values()

      val translations=  limitUnits.map { it.translation }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setItems(translations) { _, which ->
            onDiscountTypeChosen(translations, isUserLimit, which)

        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Writes the lowercased translation into the per-person or business unit field.
     * buildPromoCreationModel reads that text back through translationToValue.
     */
    private fun onDiscountTypeChosen(translations: Array<String>, isUserLimit: Boolean, which: Int) {
        val selectedItem: String = translations[which]
        val selectedId: String = selectedItem.lowercase()

        if (isUserLimit) {
            binding.txtVwPromoPersonLimitTime.setText(selectedId)
        } else {
            binding.txtVwPromoLimitTime.setText(selectedId)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Listeners, formatters, default dates and image state are set up before the presenter is
     * built. That way anything presenter.run triggers finds views that are already wired.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachClickListeners()
        attachNumberFormatters()

        // Each check listener calls its select method whatever isChecked says. The gift and
        // percentage listeners pass false, which loads the percentage presets; gift then hides
        // those inputs again.
        binding.btnGift.listener = object : PromoCheckButton.PromoCheckListener {
            override fun onCheckChanged(isChecked: Boolean) {
                    selectGift()
                updateRangeFieldsFromCheck(false)
                hidePercentageFieldsFromGift()
            }

        }
        binding.btnFixedAmount.listener = object : PromoCheckButton.PromoCheckListener {
            override fun onCheckChanged(isChecked: Boolean) {
                    selectFixedAmount()
                updateRangeFieldsFromCheck(true)
            }
        }

        binding.btnPercentageDiscount.listener = object : PromoCheckButton.PromoCheckListener {
            override fun onCheckChanged(isChecked: Boolean) {
                    selectPercentage()
                updateRangeFieldsFromCheck(false)
            }
        }


        // Tapping a label selects the option and loads its presets through the Clicked helpers.
        binding.lblGift.setOnClickListener {
            onGiftClicked()
        }
        binding.lblFixedAmount.setOnClickListener {
            onFixedAmountClicked()
        }
        binding.lblPercentageDiscount.setOnClickListener {
            onPercentageClicked()
        }

        // Both validity dates start as today, formatted with personal_info_date_format.
        val currentDate = Calendar.getInstance()
        val simpleDateFormat = DateTime(currentDate.timeInMillis).toString(getString(R.string.personal_info_date_format))

        binding.txtVwTimeOfDateValidityValue.text = simpleDateFormat
        binding.txtVwTimeOfDateEndValidityValue.text = simpleDateFormat
        binding.txtVwMinValInput.setOnClickListener { clearMinInputError(it) }
        binding.txtVwMaxValInput.setOnClickListener { clearMaxInputError(it) }
        binding.txtVwMinValPercentageInput.setOnClickListener { clearMaxPercentageError(it) }
        binding.txtVwMaxValPercentageInput.setOnClickListener { clearMinPercentageError(it) }
        binding.edTxtMinimumSpendsInput.setOnClickListener { clearMaxSpendError(it) }
        binding.edTxtMaximumSpendsInput.setOnClickListener { clearMinSpendError(it) }

        binding.vwTimeOfStartArea.setOnClickListener { onStartTimeClicked() }
        binding.vwTimeOfEndArea.setOnClickListener { onEndTimeClicked() }
        binding.vwTimeOfStartValidityArea.setOnClickListener { onValidityStartClicked() }
        binding.vwTimeOfEndValidityArea.setOnClickListener { onValidityEndClicked() }
        // The check listener copies the new value onto the button and updates the date rows.
        // Tapping the label instead flips the current value.
        binding.btnValidity.listener = CircleCheckButton.OnCheckedChangeListener { onValidityChecked(it) }
        binding.txtValidityValue.setOnClickListener { onValidityClicked() }
        // performClick runs onValidityClicked once now, which inverts btnValidity's starting state
        // and syncs the label and date rows to it.
        binding.txtValidityValue.performClick()

        binding.btnTimeOfDay.listener = CircleCheckButton.OnCheckedChangeListener { onTimeOfDayChecked(it) }
        binding.txtTimeOfDay.setOnClickListener { onTimeOfDayClicked() }

        binding.btnAddPromoImage.visibility = if (hasPicture()) View.VISIBLE else View.GONE

        // -1 means no icon came in the arguments.
        if (iconKey != -1) {
            binding.imgBpImage.setImageResource(iconKey)
            binding.txtPromoAddPhotoLabel.visibility = View.GONE
        }

        // Runs after the icon branch, so without the picture flag any icon set above is cleared
        // and replaced by a flat background color.
        if (!hasPicture()) {
            binding.imgBpImage.setImageDrawable(null)
            binding.imgBpImage.setBackgroundColor(ResourceUtils.getColor(R.color.garvenex_dark_shape_color))
        }
        val screenInfo = ScreenDTO(
            ComponentProvider.getScreenWidth(activity),
            ComponentProvider.getScreenHeight(activity)
        )
        // Built only once the views are wired, so the presenter's callbacks can touch them right
        // away.
        presenter = PromoCreationPresenter(
            this,
            bpId,
            promoDto,
            screenInfo
        )



        presenter.run()

        // In edit mode the day buttons are shown at half alpha.
        if (!presenter.isCreating()) {
            dimChildren()
        }
    }

    private fun hidePercentageFieldsFromGift() {
        hidePercentageFields()

    }

    private fun updateRangeFieldsFromCheck(minAmount: Boolean) {
        updateRangeFields(minAmount)

    }

    /**
     * Moving focus to a non-input view takes it from whatever text field held it, and then the
     * keyboard is hidden. Pickers, dialogs and option changes call this first.
     */
    private fun focusAndHideKeyboard(view: View) {
        view.requestFocus()
        GarveNexUtils.hideKeyboard(activity)
    }

    private fun dimChildren() {
        binding.vwDayOfWeek.setChildrenAlpha(0.5f)

    }

    /**
     * The item order matters: onPhotoSourceChosen sends index 0 to the camera and 1 to the
     * gallery. Without a context the builder is null and no dialog appears. This is also reopened
     * after a camera permission result.
     */
    override fun showPhotoSourceDialog() {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        val items = arrayOf(
            getString(R.string.btn_from_camera),
            getString(R.string.btn_from_gallery)
        )

        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(R.string.pick_image_intent_chooser_title)?.setItems(items)
        { dialog, which: Int -> onPhotoSourceChosen(which, dialog) }
        val dialog = builder?.create()
        dialog?.show()
    }

    private fun onPhotoSourceChosen(which: Int, dialog: DialogInterface) {
        when (which) {
            0 -> openCamera()
            1 -> openMediaChooser()
        }
    }

    /**
     * These views share onClick. The discount labels and the time and validity areas get their own
     * lambdas in onViewCreated.
     */
    private fun attachClickListeners() {
        binding.txtVwBranches.setOnClickListener(this)
        binding.vwDayOfWeek.setOnChildClickListener(this)

        binding.btnAddPromoImage.setOnClickListener(this)
        binding.txtVwWhyRange.setOnClickListener(this)
        binding.branchSelectionClickableArea.setOnClickListener(this)
        binding.txtVwPromoLimitTime.setOnClickListener(this)
        binding.txtVwPromoPersonLimitTime.setOnClickListener(this)

    }

    /**
     * Seeds the picker by parsing the current text as hh:mm a and shows it in 12-hour mode. The
     * chosen time is written back by updateTimeText.
     */
    private fun showTimePickerDialog(timeTextView: AppCompatTextView) {
        val userTime = timeTextView.text.toString()
        val timeParts = TimeHelper.INSTANCE.parseHourMinute(userTime, "hh:mm a")
        val initialHour = timeParts.first
        val initialMinute = timeParts.second
        val timePickerDialog = TimePickerDialog(
            context,
            { _, hour, minute -> updateTimeText(timeTextView, hour, minute) },
            initialHour,
            initialMinute,
            false
        )

        timePickerDialog.show()
    }

    /**
     * Copies the listener's value onto the button, then syncs the label and the time rows to it.
     */
    private fun onTimeOfDayChecked(checked: Boolean) {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        binding.btnTimeOfDay.isChecked = checked
        binding.txtTimeOfDay.isSelected = binding.btnTimeOfDay.isChecked

        updateTimeOfDayViews(binding.btnTimeOfDay.isChecked)
        binding.btnTimeOfDay.requestFocus()
    }

    private fun updateRangeFields(minAmount: Boolean) {
        // Don't fire text changed listeners when setting state
        binding.txtVwMinValInput.removeTextChangedListener(textWatcher)
        binding.txtVwMaxValInput.removeTextChangedListener(textWatcher3)
        // true loads the presenter's absolute presets into the currency inputs. false loads
        // percentage presets into the percentage inputs. Example: onFixedAmountClicked passes
        // true, which also hides the percentage pair and its separator below.
        if (minAmount) {
            binding.txtVwMinValInput.setText(presenter.getMinAbsoluteValue())
            binding.txtVwMaxValInput.setText(presenter.getMaxAbsoluteValue())
        } else {
            binding.txtVwMinValPercentageInput.setText(presenter.getMinPercentageValue())
            binding.txtVwMaxValPercentageInput.setText(presenter.getMaxPercentageValue())
        }
        binding.txtVwMinValPercentageInput.visibility = if (minAmount) View.GONE else View.VISIBLE
        binding.txtVwMaxValPercentageInput.visibility = if (minAmount) View.GONE else View.VISIBLE
        binding.txtSeparatorPercentage.visibility = if (minAmount) View.GONE else View.VISIBLE
        // Reattached after the setText calls so later typing is formatted again. Only these two
        // watchers were removed, so the amount watcher on txtVwMaxValInput still sees the presets,
        // but it returns early unless percentage is checked.
        binding.txtVwMinValInput.addTextChangedListener(textWatcher)
        binding.txtVwMaxValInput.addTextChangedListener(textWatcher3)
    }

    /**
     * When btnTimeOfDay is checked, the start and end time rows, labels and clock icons hide, and
     * their errors are cleared so hidden fields carry no error mark.
     */
    private fun updateTimeOfDayViews(hourly: Boolean) {
        if (hourly) {
            binding.txtVwTimeOfStartValue.error = null
            binding.txtVwTimeOfEndValue.error = null
        }

        binding.txtVwTimeOfStartValue.visibility = if (hourly) View.GONE else View.VISIBLE
        binding.txtVwTimeOfEndValue.visibility = if (hourly) View.GONE else View.VISIBLE
        binding.txtVwTimeOfStart.visibility = if (hourly) View.GONE else View.VISIBLE
        binding.txtVwTimeOfEnd.visibility = if (hourly) View.GONE else View.VISIBLE

        binding.imgClockStart.visibility = if (hourly) View.GONE else View.VISIBLE
        binding.imgClockEnd.visibility = if (hourly) View.GONE else View.VISIBLE
    }

    /**
     * When good-till-cancelled is checked, both date rows hide and their errors are cleared first.
     */
    private fun updateValidityViews(freeForever: Boolean) {
        if (freeForever) {
            clearDateErrors()
        }

        binding.txtVwTimeOfStartValidity.visibility = if (freeForever) View.GONE else View.VISIBLE
        binding.imgDateStartValidity.visibility = if (freeForever) View.GONE else View.VISIBLE
        binding.txtVwTimeOfDateValidityValue.visibility = if (freeForever) View.GONE else View.VISIBLE
        binding.txtVwTimeOfEndValidity.visibility = if (freeForever) View.GONE else View.VISIBLE
        binding.imgDateEndValidity.visibility = if (freeForever) View.GONE else View.VISIBLE
        binding.txtVwTimeOfDateEndValidityValue.visibility = if (freeForever) View.GONE else View.VISIBLE
    }

    private fun clearDateErrors() {
        binding.txtVwTimeOfDateValidityValue.error = null
        binding.txtVwTimeOfDateEndValidityValue.error = null
    }

    /**
     * Writing a picked time also clears any error mark on that field.
     */
    private fun updateTimeText(timeTextView: AppCompatTextView, hour: Int, minute: Int) {
        timeTextView.text = TimeHelper.INSTANCE.formatHourMinuteDefault(hour, minute)
        timeTextView.error = null
    }

    /**
     * Start and end both go through pickStartTime with their own target view.
     */
    private fun onStartTimeClicked() {

        pickStartTime(binding.txtVwTimeOfStartValue)
    }
    private fun onEndTimeClicked() {

        pickStartTime(binding.txtVwTimeOfEndValue)
    }
    private fun onValidityStartClicked() {

        pickValidityDate(binding.txtVwTimeOfDateValidityValue)
    }
    private fun onValidityEndClicked() {
        pickValidityDate(binding.txtVwTimeOfDateEndValidityValue)
    }

    /**
     * Flips the current check state, then runs the same label and row updates as
     * onTimeOfDayChecked.
     */
    private fun onTimeOfDayClicked() {

        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        binding.btnTimeOfDay.isChecked = !binding.btnTimeOfDay.isChecked
        binding.txtTimeOfDay.isSelected = binding.btnTimeOfDay.isChecked
        updateTimeOfDayViews(binding.btnTimeOfDay.isChecked)

        binding.btnTimeOfDay.requestFocus()
    }

    /**
     * Copies the listener's value onto btnValidity, then syncs the label and the date rows to it.
     */
    private fun onValidityChecked(checked: Boolean) {

        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        binding.btnValidity.isChecked = checked
        binding.txtValidityValue.isSelected = binding.btnValidity.isChecked
        updateValidityViews(binding.btnValidity.isChecked)
        binding.btnValidity.requestFocus()
    }

    /**
     * Flips btnValidity, so each call, including the performClick in onViewCreated, inverts the
     * validity state.
     */
    private fun onValidityClicked() {

        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        binding.btnValidity.isChecked = !binding.btnValidity.isChecked
        binding.txtValidityValue.isSelected = binding.btnValidity.isChecked
        updateValidityViews(binding.btnValidity.isChecked)
        binding.btnValidity.requestFocus()
    }

    /**
     * After the reset this shows the currency range and the minimum spend only. The maximum spend
     * and the coupon value stay hidden.
     */
    private fun selectFixedAmount() {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        resetDiscountViews()
        selectOption(binding.lblFixedAmount, binding.btnFixedAmount)
        showRangeFields(false)
        showDiscountFields()
        binding.txtVwValid.setText(R.string.lbl_discount_applies)
    }
    /**
     * selectFixedAmount resets the visibility, then updateRangeFields(true) loads the absolute
     * presets with the currency watchers detached.
     */
    private fun onFixedAmountClicked() {

        selectFixedAmount()

        updateRangeFields(true)
    }

    /**
     * The only type that shows both spend bounds and the max coupon value, which the amount
     * watcher fills.
     */
    private fun selectPercentage() {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        resetDiscountViews()
        selectOption(binding.lblPercentageDiscount, binding.btnPercentageDiscount)
        showRangeFields(true)
        showSpendFields()
        showCouponValueFields()
        binding.txtVwValid.setText(R.string.lbl_discount_applies_percentage)
    }
    /**
     * Loads percentage presets after the views are reset and shown.
     */
    private fun onPercentageClicked() {
        selectPercentage()
        updateRangeFields(false)
    }

    /**
     * After the reset this shows no range inputs, only the validity label, currency and minimum
     * spend.
     */
    private fun selectGift() {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        resetDiscountViews()
        selectOption(binding.lblGift, binding.btnGift)
        showDiscountFields()
        binding.txtVwValid.setText(R.string.lbl_discount_applies)
    }
    /**
     * Percentage presets are loaded and then hidden again by hidePercentageFields.
     */
    private fun onGiftClicked() {
        selectGift()

        updateRangeFields(false)
        hidePercentageFields()
    }

    /**
     * Marks the label selected and the button checked; a null view is skipped.
     */
    private fun selectOption(button: AppCompatTextView?, radioButton: PromoCheckButton?) {
        button?.isSelected = true
        radioButton?.isChecked = true
    }
    /**
     * Shows the minimum spend only, without the separator and maximum that showSpendFields adds.
     */
    private fun showDiscountFields() {
        binding.txtVwValid.visibility = View.VISIBLE
        binding.txtVwDiscAppliesCurrency.visibility = View.VISIBLE
        binding.edTxtMinimumSpendsInput.visibility = View.VISIBLE
    }

    /**
     * Request codes pair with their launchers: 7 for the media chooser, 130 for the camera and 14
     * for the location selector, while 2000 carries a permission result. The 130 branch skips the
     * resultCode check and needs only a non-null intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {

            7 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    presenter.onPhotosSelected(MediaChooserActivity.getResultFiles(intent))
                }
            }
            130 -> {
                handleSelectedContents(intent)
            }
            // Reopens the photo source dialog only for a result flagged as a permission result of
            // type camera_request_photo.
            2000 -> if (resultCode == Activity.RESULT_OK && intent != null) {
                val permission = intent.extras?.getParcelable<PermissionRequest>("permission_code")
                if (permission != null && permission.isPermissionResult) {
                    if (permission.permissionType == "camera_request_photo") {
                        showPhotoSourceDialog()
                    }
                }
            }

            14 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {

                    val selectableYouModel =
                        intent.getParcelableExtra<SelectableOperations?>("selectable_list")
                    selectableYouModel?.let {
                        // The returned selection replaces the promo's branches (removeAll) before
                        // the presenter sees it.
                        it.removeAll = true
                        presenter.onLocationsSelected(it)
                    }
                }
            }
        }
    }

    /**
     * A null intent is ignored. A missing contents extra reaches the presenter as null.
     */
    private fun handleSelectedContents(intent: Intent?) {
        if (intent != null) {
            val contents = intent.getParcelableArrayListExtra<ChatMedia>(
                "contents"
            )
            presenter.onImagesSelected(contents)
        }
    }


    /**
     * Posts the toast to the UI thread through runOnUi.
     */
    override fun showMessage(message: String) {
        runOnUi {
            showToastMessage(message)
        }
    }

    private fun showToastMessage(msg: String) {
        Toast.makeText(context,msg, Toast.LENGTH_LONG).show()
    }

    /**
     * The add-photo label hides at once, while the image load is posted through runOnUi.
     */
    override fun onStringSelected(imagePath: String) {
        binding.txtPromoAddPhotoLabel.visibility = View.GONE
        runOnUi {
            loadPromoImage(imagePath)
        }
    }

    override fun requestPermission(permissionDTO: PermissionRequest) {
        (activity as BaseActivity).handlePermissionResult(permissionDTO)
    }

    /**
     * The scale type is not set here; populateForm sets it before calling this.
     */
    override fun showPromoPhoto(photo: ImageRequest?) {
        binding.txtPromoAddPhotoLabel.visibility = View.GONE

        runOnUi {
            showPromoImage(photo)
        }
    }


    /**
     * Loads from a path or URL and then crops the image to fill the view.
     */
    private fun loadPromoImage(filePath: String) {
        ImageLoader.getInstance().loadUrl(
            binding.imgBpImage, filePath, null
        )
        binding.imgBpImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun showPromoImage(photo: ImageRequest?) {
        ImageLoader.getInstance().load(binding.imgBpImage, photo, null)
    }


    /**
     * Each call returns a new watcher. populateForm attaches one to the max amount, max percentage
     * and max spend inputs, so the coupon value follows whichever of them changes.
     */
    private fun createAmountWatcher(): TextWatcher {
        return object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // do nothing unless the percentage discount is selected
                if (!binding.btnPercentageDiscount.isChecked) {
                    return
                }
                // Max coupon value equals percentage / 100 × max spend. Example: 20 and 500 give
                // 0.2 × 500 = 100.0, which formatAmount turns into 100.00 in a locale with a dot
                // separator before formatAmountOrZero runs. If either field is empty, the value
                // shows 0 in ArabicHelper's number format.
                try {
                    val readableAmount = binding.txtVwMaxValPercentageInput.text.toString()
                    val maxPurchaseAmountString = binding.edTxtMaximumSpendsInput.text.toString()
                    if (readableAmount.isNotEmpty() && maxPurchaseAmountString.isNotEmpty()) {
                        val discountRate = ArabicHelper.cleanNumber(readableAmount).toLong() / 100.0 * parseDouble(
                            maxPurchaseAmountString
                        )
                        binding.txtVwMaxCouponValue.text =PriceFormatter().formatAmountOrZero(formatAmount(discountRate))
                    } else {
                        binding.txtVwMaxCouponValue.text = ArabicHelper.numberFormat.format(0L)
                    }
                } catch (r: RuntimeException) {
                    r.printStackTrace()
                }
            }
        }
    }

    /**
     * Posts the note to the branches text on the UI thread.
     */
    override fun setNoteText(msg: String) {
        runOnUi {
            binding.txtVwBranches.text = msg
        }
    }

    /**
     * Parses using the app locale's grouping and decimal symbols. Example: with comma grouping,
     * 1,250.5 gives 1250.5. Parsing stops at the first unusable character, so 12abc gives 12,
     * which is why callers check for empty strings first.
     */
    private fun parseDouble(value: String): Double {
        val parser = DecimalFormat.getNumberInstance(LocaleProvider.getLocale()) as DecimalFormat
        return parser.parse(value).toDouble()
    }

    /**
     * Creates the currency watchers and keeps the min/max ones for updateRangeFields. The discount
     * type is applied before any values are written, because the select methods reset visibility.
     * The stored min and max then fill both the currency and the percentage inputs, and the type
     * alone decides which pair is visible.
     */
    override fun populateForm(
        promoCreationVM: PromoCreationVm,
        currency: String?,
        note: String?,
        shouldShowAvailableAtWarning: Boolean,
        photo: ImageRequest?,
        photoType: String?,
        hasBranches: Boolean
    ) {
        // Only the min and max amount watchers are stored. The spend watchers are never detached
        // later.
        textWatcher = formatter.createWatcher(binding.txtVwMinValInput)
        textWatcher3 = formatter.createWatcher(binding.txtVwMaxValInput)
        formatter.createWatcher(binding.edTxtMinimumSpendsInput)
        formatter.createWatcher(binding.edTxtMaximumSpendsInput)
        binding.txtVwMaxValInput.addTextChangedListener(createAmountWatcher())
        binding.txtVwMaxValPercentageInput.addTextChangedListener(createAmountWatcher())
        binding.edTxtMaximumSpendsInput.addTextChangedListener(createAmountWatcher())
        when (promoCreationVM.promoType) {
            "abs" -> {
                selectFixedAmount()
            }
            "gif" -> {
                selectGift()
            }
            "per" -> {
                selectPercentage()

            }
            else -> {
            }
        }

        // Sets the check, the label selection and the date rows together from the model.
        binding.btnValidity.isChecked = promoCreationVM.goodTillCancelled
        binding.txtValidityValue.isSelected = promoCreationVM.goodTillCancelled
        updateValidityViews(promoCreationVM.goodTillCancelled)


        // The "cus" photo type fills the view by cropping; any other type fits the whole image
        // inside the view. The scale type is set before the photo loads.
        if (photo != null) {
            binding.imgBpImage.scaleType = if (photoType == "cus") ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE

            showPromoPhoto(photo)
        }
        binding.txtVwBranches.setText(note)
        setAvailableAtWarningVisible(shouldShowAvailableAtWarning)


        // A profile whose status matches INCOMPLETE, ignoring case, gets its branch text disabled
        // and tinted orange.
        bpDto?.let {
            if (it.status.equals(
                    AccountStatus.INCOMPLETE.value,
                    ignoreCase = true
                )
            ) {
                binding.txtVwBranches.setTextColor(ResourceUtils.getColor(R.color.orange_disabled))
                binding.txtVwBranches.isEnabled = false
            }
        }

        binding.txtVwTosValue.setText(promoCreationVM.tos)
        binding.txtVwNameInput.setText(promoCreationVM.name)
        binding.txtVwDiscAppliesCurrency.text = currency
        binding.txtVwValueRangeCurrency.text = currency
        binding.txtVwMaxCoupValCurrency.text = currency
        // The check, the label selection and the time rows are synced in the same way as the
        // validity block above.
        binding.btnTimeOfDay.isChecked = promoCreationVM.allDay

        binding.txtTimeOfDay.isSelected = promoCreationVM.allDay
        updateTimeOfDayViews(promoCreationVM.allDay)
        binding.txtVwTimeOfDateValidityValue.text = promoCreationVM.dateStartAt
        binding.txtVwTimeOfDateEndValidityValue.text = promoCreationVM.dateEndAt

        binding.txtVwTimeOfStartValue.text = promoCreationVM.timeDayStartAt
        binding.txtVwTimeOfEndValue.text = promoCreationVM.timeDayEndAt

        setSelectedDays(promoCreationVM.days)
        // Spend values pass through formatter.format for display, while min and max are written as
        // stored.
        binding.edTxtMinimumSpendsInput.setText(formatter.format(promoCreationVM.minSpend))
        binding.edTxtMaximumSpendsInput.setText(formatter.format(promoCreationVM.maxSpend))
        binding.txtVwMinValInput.setText(promoCreationVM.minVal)
        binding.txtVwMaxValInput.setText(promoCreationVM.maxVal)
        binding.txtVwMinValPercentageInput.setText(promoCreationVM.minVal)
        binding.txtVwMaxValPercentageInput.setText(promoCreationVM.maxVal)

        binding.switchRequestTable.isChecked = (promoCreationVM.requestTableNumber)
        binding.switchAutomaticallyValidateCoupons.isChecked = (promoCreationVM.automaticValidateCoupons)

        // The blocking overlay is hidden only when the promo has no branches.
        if (!hasBranches) {
            binding.promoFormBlocking.hide()
        }
        // A null limit leaves the field's current text in place.
        promoCreationVM.maxBusinessLimit?.let {
            binding.txtVwPromoLimit.setText(it.toString())
        }
        binding.txtVwPromoLimitTime.setText(promoCreationVM.maxBusinessLimitUnit)
        promoCreationVM.maxUserLimit?.let {
            binding.txtVwPromoPersonLimit.setText(it.toString())
        }
        binding.txtVwPromoPersonLimitTime.setText(promoCreationVM.maxUserLimitUnit)


    }

    /**
     * %.2f follows the default locale, so 100.0 becomes 100.00 or 100,00 depending on it.
     */
    private fun formatAmount(value: Double): String {
        return "%.2f".format(value)

    }

    /**
     * TextView.setError with a drawable needs the drawable's bounds set, hence the intrinsic-size
     * bounds. AppCompatEditText does not extend AppCompatTextView, so each class gets its own
     * branch: text views get the custom icon and edit texts the default one. Any other view stays
     * unmarked.
     */
    private fun showFieldError(view: View, resource: Int) {
        var errorDrawable: Drawable? = null
        context?.let {
            errorDrawable = AppCompatResources.getDrawable(it, R.drawable.error_alert)
        }
        errorDrawable?.setBounds(
            0,
            0,
            errorDrawable!!.getIntrinsicWidth(),
            errorDrawable!!.getIntrinsicHeight()
        )
        if (view is AppCompatTextView) {
            view.setError(getString(resource), errorDrawable)
        } else if (view is AppCompatEditText) {
            view.error = getString(resource)
        }
    }

    /**
     * Ignored while btnTimeOfDay is checked. Both time errors clear as soon as the dialog opens,
     * before any time is picked.
     */
    private fun pickStartTime(textViewVal: AppCompatTextView) {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        if (!binding.btnTimeOfDay.isChecked) {
            showTimePickerDialog(textViewVal)
            binding.txtVwTimeOfStartValue.error = null
            binding.txtVwTimeOfEndValue.error = null
        }
    }

    /**
     * Ignored while btnValidity is checked. Both date errors clear when the picker opens.
     */
    private fun pickValidityDate(textViewVal: AppCompatTextView) {
        focusAndHideKeyboard(binding.vwDummyPromoDetails)
        if (!binding.btnValidity.isChecked) {
            showDatePickerDialogFor(textViewVal)
            clearDateErrors()
        }
    }

    private fun showDatePickerDialogFor(textViewVal: AppCompatTextView) {

        showDatePickerDialog(textViewVal)

    }

    /**
     * Uses personal_info_date_format, the same pattern as the default dates set in onViewCreated.
     */
    private fun showDatePickerDialog(initView: AppCompatTextView) {
        GarveNexUtils.showDefaultDatePickerDialog(
            initView,
            activity,
            false,
            getString(R.string.personal_info_date_format)
        )

    }

    private fun clearMinInputError(view: View) {
        binding.txtVwMaxValInput.error = null

    }
    private fun clearMaxInputError(view: View) {
        binding.txtVwMinValInput.error = null

    }
  private fun clearMaxPercentageError(view: View) {
        binding.txtVwMaxValPercentageInput.error = null

    }
 private fun clearMinPercentageError(view: View) {
        binding.txtVwMinValPercentageInput.error = null

    }
    private fun clearMaxSpendError(view: View) {
        binding.edTxtMaximumSpendsInput.error = null

    }
    private fun clearMinSpendError(view: View) {
        binding.edTxtMinimumSpendsInput.error = null

    }


    /**
     * Disabled views are drawn at half alpha; enabled ones at full.
     */
    private fun setEnabledWithAlpha(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * activity?.runOnUiThread skips the update entirely when the fragment has no activity.
     */
    override fun onDiscountEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setDiscountButtonsEnabled(enabled) }
    }


    private fun setDiscountButtonsEnabled(enabled: Boolean) {
        setEnabledWithAlpha(binding.btnGift, enabled)
        setEnabledWithAlpha(binding.lblGift, enabled)
        setEnabledWithAlpha(binding.btnFixedAmount, enabled)
        setEnabledWithAlpha(binding.lblFixedAmount, enabled)
        setEnabledWithAlpha(binding.btnPercentageDiscount, enabled)
        setEnabledWithAlpha(binding.lblPercentageDiscount, enabled)
    }

    override fun onValidityEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setValidityEnabled(enabled) }
    }

    override fun onTimeOfDayEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setTimeOfDayEnabled(enabled) }
    }

    override fun onDaysEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setDaysEnabled(enabled) }
    }
    override fun onTosEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setTosEnabled(enabled) }
    }

    override fun onSpendFieldsEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setSpendInputsEnabled(enabled) }
    }
    override fun onRangeInputsEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setRangeInputsEnabled(enabled) }
    }
    override fun onRequestTableEnabledChanged(enabled: Boolean) {
        activity?.runOnUiThread { setRequestTableEnabled(enabled) }
    }

   /**
    * Uses runOnUi rather than activity?.runOnUiThread, unlike the hooks above.
    */
   override fun onNameInputEnabledChanged(enabled: Boolean) {
        runOnUi { setNameInputEnabled(enabled) }
    }

    /**
     * Also covers the time start and end values that setTimeOfDayEnabled controls, so whichever of
     * the two runs last decides their state.
     */
    private fun setValidityEnabled(enabled: Boolean) {
        setEnabledWithAlpha(binding.btnValidity, enabled)
        setEnabledWithAlpha(binding.txtValidityValue, enabled)
        setEnabledWithAlpha(binding.txtVwTimeOfDateValidityValue, enabled)
        setEnabledWithAlpha(binding.txtVwTimeOfDateEndValidityValue, enabled)
        setEnabledWithAlpha(binding.txtVwTimeOfStartValue, enabled)
        setEnabledWithAlpha(binding.txtVwTimeOfEndValue, enabled)
    }
    private fun setTimeOfDayEnabled(enabled: Boolean) {
        setEnabledWithAlpha(binding.btnTimeOfDay, enabled)
        setEnabledWithAlpha(binding.txtVwTimeOfStartValue, enabled)
        setEnabledWithAlpha(binding.txtVwTimeOfEndValue, enabled)
        setEnabledWithAlpha(binding.txtTimeOfDay, enabled)
    }

    private fun setDaysEnabled(enabled: Boolean) {
        binding.vwDayOfWeek.setButtonsEnabled(enabled)
    }

    /**
     * Disabling also removes the field's background.
     */
    private fun setTosEnabled(enabled: Boolean) {
        binding.txtVwTosValue.isEnabled = enabled
        if (!enabled) {
            binding.txtVwTosValue.background = null
        }
    }

    private fun setSpendInputsEnabled(enabled: Boolean) {
        setEnabledWithAlpha(binding.edTxtMinimumSpendsInput, enabled)
        setEnabledWithAlpha(binding.edTxtMaximumSpendsInput, enabled)
    }
    /**
     * Covers both the currency and the percentage inputs, whichever pair is visible.
     */
    private fun setRangeInputsEnabled(enabled: Boolean) {
        setEnabledWithAlpha(binding.txtVwMinValInput, enabled)
        setEnabledWithAlpha(binding.txtVwMaxValInput, enabled)
        setEnabledWithAlpha(binding.txtVwMinValPercentageInput, enabled)
        setEnabledWithAlpha(binding.txtVwMaxValPercentageInput, enabled)
    }
    private fun setRequestTableEnabled(enabled: Boolean) {
        setEnabledWithAlpha(binding.txtRequestTable, enabled)
        setEnabledWithAlpha(binding.switchRequestTable, enabled)
    }

    /**
     * Acts only on false, disabling the name field and removing its background. A true value
     * changes nothing.
     */
    private fun setNameInputEnabled(enabled: Boolean) {
        if (!enabled) {
            binding.txtVwNameInput.isEnabled = false
            binding.txtVwNameInput.background = null
        }

    }

}
