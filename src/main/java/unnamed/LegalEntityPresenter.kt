/*
 * Drives the form for creating and editing a business profile's legal-entity data, keeping one
 * mutable BusinessProfile in step with a BPFormView. onViewReady fills the view from the profile.
 * Choosing a country and legal type (and a sub type for sales profiles) sends a matrix request
 * whose BusinessPartnerForm result decides, through the fieldRequirements map, which views are
 * shown and which are mandatory. Edits are written straight into the profile or collected on Next,
 * validated against that form, and saved through BusinessProfileRepository. A snapshot taken at
 * construction lets save and the ambassador check compare against the starting state, and
 * onDestroy drops the view so late callbacks reach nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import com.google.gson.Gson
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import com.garvenex.v2.misc.Constants
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 *
 * @param view view to communicate with this presenter
 * @param profile BP profile being edited
 * @param upgradeMatrix true if this operation shall upgrade matrix when we update BP profile
 * @param registrarProfile registrar profile when this is a client profile, null otherwise
 */
internal class LegalEntityPresenter(private var view: BPFormView?,
                                    private val profile: BusinessProfile?,
                                    private val upgradeMatrix: Boolean,
                                    private val registrarProfile: BusinessProfile?) : BasePresenter6(), BPFormPresenter {

    /**
     * Requirements from the last completed matrix request. This is null until one arrives, so the
     * checks that read it treat their rule as not required, and the directors, share holders and
     * own-representative screens do not open.
     */
    private var businessPartnerForm: BusinessPartnerForm? = null
    /**
     * Country of the legal entity, set only by onCountryIdSelected. Together with the legal type
     * it gates refreshLegalEntity, and loadLegalInfo needs it to be non-null.
     */
    private var countryCode: CountryCode? = null
    /**
     * Selected preferred language. It is copied to the profile on save, so leaving it null clears
     * preferredLanguage there.
     */
    private var languageVm: LanguageVm? = null
    /**
     * Phone prefix such as "+1", built by applyCountry from the phone's country. That country can
     * differ from countryCode.
     */
    private var dialCode: String? = null
    /**
     * Short code of the phone's country, also set by applyCountry. Phone validation and the saved
     * PhoneDto use this value, not countryCode.
     */
    private var countryCodeShort: String? = null
    /**
     * Screen size used for remote logo requests. Width and height 0 are sent until setScreen is
     * called.
     */
    private var screenDTO: ScreenDTO? = null
    /**
     * Read once at construction and compared with the representative's id in
     * onRepresentativeClicked.
     */
    private val currentUserId: String = GarveNexUtils.getUserToken()
    /**
     * Maps view ids to the requirement value of the current form, kept in insertion order. It
     * drives visibility, mandatory-text checks and error clearing, and is rebuilt on every
     * applyRequirements call.
     */
    private var fieldRequirements: LinkedHashMap<Int, Boolean?> = LinkedHashMap()
    /**
     * Snapshot of the profile as it was when the presenter was built. It is used by
     * canEditSalesAmbassador and passed along on save.
     */
    private var originalProfile: BusinessProfile? = null

    init {
        // keep an untouched copy of the original profile
        profile?.let {
            // Serialising to JSON and parsing it back builds a separate object graph, so later
            // edits to profile leave this snapshot unchanged.
            originalProfile = Gson().run { fromJson(toJson(it), BusinessProfile::class.java) }
        }
        // Fills fieldRequirements from a default form so that onViewReady has visibility values
        // for a new profile before any matrix request returns.
        applyRequirements(
                requirements = BusinessPartnerForm()
        )
    }


    /**
     * Shows the duplicate-individual warning when BusinessProfileHelper's isIndividual reports
     * true and the repository already holds a profile for the representative user in the same
     * country with a different id. A new profile with a null id matches any profile found. Every
     * other path, including an unset country, hides the warning.
     */
    private fun checkDuplicateProfile() {
        if (with(BusinessProfileHelper) { profile.isIndividual }) {
            val code = countryCode?.shortCode

            if (code != null) {
                val representative = BusinessProfileRepository.INSTANCE.getProfileForUser(
                        code,
                        profile?.representativeDTO?.userDTO?.id
                )
                if (representative != null && (profile?.id == null || representative.id != profile?.id)) {
                    view?.showDuplicateIndividual(true)
                    return
                }
            }
        }
        view?.showDuplicateIndividual(false)
    }

    /**
     * Returns the same profile object, which already carries edits written directly by setters
     * such as setDirectors or onActiveChanged. Text fields are copied in only on save.
     */
    override fun cancel() {
        view?.finishWithResult(profile)
    }

    override fun setDirectors(directors: List<BpDirectorDto>?) {
        profile?.legalEntityDTO?.directors = directors
    }

    /**
     * Stores the zone id and shows the DateFormatter text for it. refreshProfileUi also calls this
     * to restore a saved zone.
     */
    override fun onTimeZoneSelected(timeZoneId: String) {
        profile?.timeZoneId = timeZoneId
        val globalTime = DateFormatter().format(timeZoneId)
        view?.setTimezone(globalTime)
    }

    /**
     * Order matters here. The default country sets the phone prefix first, so a phone country
     * stored on the profile, applied inside refreshProfileUi, overrides it. refreshStatusUi runs
     * after refreshProfileUi, so its status-based permission check replaces the active flag set
     * there.
     */
    override fun onViewReady() {
        view?.setGradientBackgrounds()

        // For sales profiles the legal-type label is set before the view is told its data was
        // reset.
        profile?.takeIf { it.isSalesProfile }?.run {
            // we should set new UI element if we are editing sales profile
            updateLegalType(this)
            view?.onDataReset()
        }


        // Only new profiles take visibility from the default requirements built in init. Existing
        // ones with both country and legal type get it from the matrix response started while
        // refreshProfileUi restores the country.
        if (!hasBusinessId()) {
            // apply initial field visibility for new profiles
            applyFieldVisibility(fieldRequirements)
        }

        view?.setStateMenuVisible(false)
        view?.disableDoneAndCancel()

        applyDefaultCountry()
        refreshProfileUi()
        refreshStatusUi()
        view?.hideBusinessIdInputDelayed()

        if (isClientProfile()) {

            view?.showBusinessId()
        }
    }

    /**
     * Action buttons are disabled while values are pushed into the view and enabled again at the
     * end.
     */
    private fun refreshProfileUi() {
        view?.setDeleteButtonVisible(!profile?.id.isNullOrEmpty() && canDelete())

        if (!profile?.id.isNullOrEmpty() && !canUpdate()) {
            // if it is not editable, hide action buttons so that no actions will be possible
            view?.showNoEditPermission()
        }

        view?.enableActionButtons(false)

        // update referral id section (if any)
        loadReferral()


        val curProfile = profile
        if (curProfile != null) {
            updateLogo()


            if (curProfile.isSalesProfile) {
                // The sub-type label is only set for sales profiles; other profiles have no sub
                // type shown.
                updateSubType(curProfile)
            }

            // update timezone id item
            if (curProfile.timeZoneId != null) {
                onTimeZoneSelected(curProfile.timeZoneId!!)

            } else if (Constants.timezoneStrings.contains(TimeZone.getDefault().id)) {
                // Without a stored zone, the device zone is used only when
                // Constants.timezoneStrings lists it; otherwise no zone is set.
                onTimeZoneSelected(TimeZone.getDefault().id)
            }
            val representative = curProfile.representativeDTO
            if (representative != null && representative.userDTO != null) {
                setRepresentative(representative.userDTO)
            }
            val countryCode = curProfile.legalEntityDTO?.countryCode
            if (countryCode != null) {
                val country = CountryCode.fromCode(countryCode)
                if (country != null) {
                    // onCountryIdSelected clears the address views when the country changes, so
                    // the stored address must be written after this call, as it is below. The call
                    // also starts the requirements request.
                    onCountryIdSelected(country.countryId)
                }
            }

            // The first phone's own country sets the dial prefix, replacing the default applied in
            // onViewReady, and then its number is shown.
            if (curProfile.legalEntityDTO?.phones?.firstOrNull()?.countryShortCode != null) {
                val country = CountryCode.fromCode(curProfile.legalEntityDTO?.phones?.firstOrNull()?.countryShortCode)
                applyCountry(country)
                curProfile.legalEntityDTO?.phones?.firstOrNull()?.number?.let {
                    view?.setPhoneNumber(it)
                }
            }
            curProfile.legalEntityDTO?.bpAddressDTO?.addressLine1?.let { view?.setHumanAddress(it) }
            curProfile.legalEntityDTO?.bpAddressDTO?.city?.let { view?.setCity(it) }
            curProfile.legalEntityDTO?.bpAddressDTO?.state?.let { view?.setState(it) }
            curProfile.legalEntityDTO?.bpAddressDTO?.zipCode?.let { view?.setZipCode(it) }
            // This check state can be replaced by refreshStatusUi, which sets it from status
            // instead.
            curProfile.active?.let { view?.setPermissionChecked(it) }

            // restore input values
            curProfile.legalEntityDTO?.taxId?.let { view?.setTaxId(it) }
            curProfile.legalEntityDTO?.webSite?.let { view?.setWebSite(it) }
            curProfile.legalEntityDTO?.generatedReferralId?.let { view?.setReferral(it) }
            curProfile.bpReferralId?.let { view?.setBpReferralId(it) }
            curProfile.legalEntityDTO?.name?.let { view?.setEntityName(it) }

            updateLegalType(curProfile)

            // update language info
            val updatedLang = curProfile.preferredLanguage?.let { updateLanguage(it) }
            // updateLanguage returns null when there is no stored language or no view. In that
            // case the device language is tried through fetchLanguage.
            if (updatedLang == null) {
                fetchLanguage(curProfile)
            }
            val title = curProfile.representativeDTO?.title
            val legalAuthority = curProfile.representativeDTO?.legalAuthorityType
            // A null authority type shows an empty label; the title is passed through even when
            // null.
            view?.setAuthorityType(legalAuthorityLabel(legalAuthority))
            view?.setTitle(title)
        }
        view?.enableActionButtons(true)
    }

    /**
     * Picks the first available logo source. A local path from a just-picked image comes first,
     * then a remote image request sized to the screen (0 by 0 before setScreen). With no logo at
     * all, only the add-logo label is shown, and only when both legal type and country are set.
     */
    private fun updateLogo() {

        val logoContent = profile?.legalEntityDTO?.logoContent?.localPath

        if (logoContent != null) {
            view?.showLocalImage(logoContent)
        } else {
            val logo = profile?.legalEntityDTO?.logoContent
            if (logo != null) {
                val request = ImageRequest.buildFullScreenRequest(
                        screenDTO?.width ?: 0,
                        screenDTO?.height ?: 0,
                        profile?.legalEntityDTO?.logoContent?.url,
                        profile?.legalEntityDTO?.logoContent?.aspectRatio ?: 0f
                )
                view?.showBpImage(request)

            } else {
                val legalType = profile?.legalEntityDTO?.legalType


                val country = profile?.legalEntityDTO?.countryCode
                val allowLogo = legalType != null && country != null
                view?.setLogoLabelVisibility(allowLogo)
            }
        }
    }

    private fun updateSubType(profile: BusinessProfile) {
        val typeStr: String = profile.subType.subTypeLabel()
        view?.setSalesProfileTypeLabel(typeStr)
    }

    /**
     * With a null legal type nothing is sent, so the view keeps whatever label it showed before.
     */
    private fun updateLegalType(profile: BusinessProfile) {
        val legalType = profile.legalEntityDTO?.legalType
        if (legalType != null) {
            view?.setLegalEntityTypeLabel(legalTypeLabel(legalType))
        }
    }

    /**
     * Requires countryCode to be set. It is only called from onRequirementsLoaded, whose request
     * is sent only after refreshLegalEntity has checked countryCode. The result replaces the
     * representative's legal info, and a null result clears it.
     */
    private fun loadLegalInfo() {
        BusinessProfileRepository.INSTANCE.fetchLegalInfo(countryCode?.shortCode!!, object : BpCallback<LegalInfoDTO> {

            override fun onComplete(result: LegalInfoDTO?) {
                profile?.representativeDTO?.userDTO?.legalInfoDTO = result
            }

            override fun onError(msg: String) {
                showError(msg)
            }
        })
    }

    /**
     * Position 0 stores "ind" and 1 stores "comp", the values legalTypeLabel maps to the
     * individual and company labels. Any other position keeps the old type but still reloads the
     * requirements.
     */
    override fun onLegalTypeSelected(position: Int) {
        when (position) {
            0 -> {
                profile?.legalEntityDTO?.legalType = "ind"
            }
            1 -> {
                profile?.legalEntityDTO?.legalType = "comp"
            }
        }

        refreshLegalEntity()
    }

    /**
     * The choice is only shown here; applyFormToProfile copies its code into the profile on save.
     */
    override fun onLanguageSelected(languageVm: LanguageVm?) {
        this.languageVm = languageVm
        view?.setDisplayText(languageVm?.name)
    }

    /**
     * Position 0 selects the ambassador sub type and 1 the influencer sub type. Any change reloads
     * requirements for the new sub type.
     */
    override fun setSalesProfileType(position: Int) {
        when (position) {
            0 -> {
                profile?.subType = BpSubType.WF_SALES_AMBASSADOR
            }
            1 -> {
                profile?.subType = BpSubType.INFLUENCER
            }
        }

        refreshLegalEntity()
    }


    /**
     * True when saving should wait for the ambassador warning. A new sales profile gives true
     * whenever its sub type is ambassador; an existing one gives true only when it becomes
     * ambassador compared with originalProfile. For example, an existing influencer switched to
     * ambassador gives true, while an ambassador saved again gives false. Non-sales or null
     * profiles give false.
     */
    private fun canEditSalesAmbassador(): Boolean {
        return profile?.let {
            if (it.isSalesProfile) {
                if (hasBusinessId()) {
                    it.subType == BpSubType.WF_SALES_AMBASSADOR
                            && originalProfile?.subType != BpSubType.WF_SALES_AMBASSADOR
                    // only warn when an existing profile becomes an ambassador
                } else {
                    it.subType == BpSubType.WF_SALES_AMBASSADOR
                }
            } else false
        } ?: false
    }

    /**
     * Sends a requirements request only when both country and legal type are known. Sales profiles
     * send their sub type and others a local-business type. Each call sends a fresh request, so
     * changing country, type or sub type all reload the form.
     */
    private fun refreshLegalEntity() {
        if (countryCode != null && profile?.legalEntityDTO?.legalType != null) {
            if (profile!!.isSalesProfile) {
                submitLegalEntityWithType(
                        countryCode = countryCode!!,
                        legalType = profile!!.legalEntityDTO?.legalType!!,
                        subType = profile!!.subType,
                        upgradeMatrix = upgradeMatrix)
            } else {
                submitLegalEntityForCountry(
                        countryCode = countryCode!!,
                        legalType = profile!!.legalEntityDTO?.legalType.toString(),
                        upgradeMatrix = upgradeMatrix)
            }
        }
    }

    /**
     * Every entry is passed to the view with its value, null included.
     */
    private fun applyFieldVisibility(requirements: HashMap<Int, Boolean?>) {
        requirements.forEach { view?.setVisibilityFor(it.key, it.value) }
    }

    /**
     * @param form form containing details to build profile
     */
    fun applyFormToProfile(addressDTO: AddressDTOForSales?, form: BpFormData) {

        // An empty name is stored as null; the referral id below follows the same rule.
        profile?.legalEntityDTO?.name = if (form.name.isNotEmpty()) form.name else null

        // An existing first phone is updated in place, while a new PhoneDto is added only when the
        // list is null or empty. An empty phone field leaves the stored phones untouched.
        if (!form.phone.isNullOrEmpty()) {
            val phone: PhoneDto = profile?.legalEntityDTO?.phones
                    ?.firstOrNull() ?: PhoneDto()
            phone.number = form.phone
            phone.countryShortCode = countryCodeShort

            // if phone list is empty we need to add it again
            if (profile?.legalEntityDTO?.phones == null || profile?.legalEntityDTO?.phones?.isEmpty() == true) {
                profile?.legalEntityDTO?.phones = ArrayList()
                profile?.legalEntityDTO?.phones?.add(phone)
            }
        }

        profile?.bpReferralId = if (form.referralId.isNotEmpty()) form.referralId else null


        // Website and tax id are stored exactly as typed, empty strings included.
        profile?.legalEntityDTO?.webSite = form.website
        profile?.legalEntityDTO?.taxId = form.taxId
        // This is null when the street line was empty (see buildAddress), which removes any stored
        // address.
        profile?.legalEntityDTO?.bpAddressDTO = addressDTO
        profile?.active = form.permission
        // An existing status is kept; only a profile without one gets "inc", the value
        // isNotIncomplete tests.
        profile?.status = profile?.status ?: "inc"
        // With no language selected this writes null.
        profile?.preferredLanguage = languageVm?.code

        profile?.representativeDTO?.title = form.title
        profile?.upgradeMatrix = upgradeMatrix
    }

    override fun onBack() {
        view?.showAuthorityPicker()
    }

    override fun onPhotoPickRequested() {
        // Both this and onCountryPickRequested load the repository's country list and open the
        // picker. They differ only in the multiple-choice flag and the request code handed to the
        // view.
        loadPickerItems(false, 485)
    }

    /**
     * Only the phone prefix changes; the legal-entity country stays as it is.
     */
    override fun onCountrySelected(id: Int) {
        applyCountry(CountryCode.fromId(id))
    }

    /**
     * For example, reselecting the current country keeps the address views but still resends the
     * request, while choosing another country first clears street, city, state and zip.
     */
    override fun onCountryIdSelected(id: Int) {

        // reset fields if country does not match
        if (countryCode == null || id != countryCode!!.countryId) {
            clearAddressFields()
        }

        // If fromId finds no country, countryCode becomes null, the legal entity's country code is
        // cleared and refreshLegalEntity sends nothing.
        countryCode = CountryCode.fromId(id)

        countryCode?.name?.let { view?.setCountryName(it) }

        // always update country code for legal entity
        profile?.legalEntityDTO?.countryCode = countryCode?.shortCode
        refreshLegalEntity()
    }

    override fun onCountryPickRequested() {
        loadPickerItems(true, 203)
    }

    /**
     * Position 0 sets owner and 1 sets executive; other positions leave the type unchanged.
     */
    override fun onLegalAuthorityChanged(position: Int) {
        when (position) {
            0 -> {
                profile?.representativeDTO?.legalAuthorityType = LegalAuthorityType.OWNER
            }
            1 -> {
                profile?.representativeDTO?.legalAuthorityType = LegalAuthorityType.EXECUTIVE
            }
        }
    }

    override fun onActiveChanged(active: Boolean) {
        profile?.active = active
    }

    /**
     * validateShareHolders accepts an empty owner list only when noOwnersMore25 is exactly true,
     * so null counts as unset.
     */
    override fun onShareHoldersChanged(shareHolders: List<ShareHolderDTO>, noOwnersMore25: Boolean?) {
        profile?.legalEntityDTO?.additionalOwners = shareHolders
        profile?.legalEntityDTO?.noOwnersMore25 = noOwnersMore25
    }

    /**
     * The given list is stored at once. For a saved profile the server copy is then fetched and,
     * if it has documents, they replace the local list. A failed fetch is ignored, leaving the
     * local list in place.
     */
    override fun onSupportingDocsChanged(contentDTOS: List<ContentDTO>) {
        profile?.supportingDocs = contentDTOS as MutableList<ContentDTO>
        val profileId = profile?.id
        if (!profileId.isNullOrEmpty()) {
            BusinessProfileRepository.INSTANCE.fetchBusinessProfile(profileId, object : BpCallback<BusinessProfile?> {
                override fun onComplete(result: BusinessProfile?) {
                    result?.let {
                        it.supportingDocs?.let { profile?.supportingDocs = it }
                    }
                }

                override fun onError(msg: String?) {
                }
            })
        }
    }


    /**
     * Only the first picked Uri is used. It is resolved to a file and stored as a file Uri string,
     * which updateLogo then shows as a local image ahead of any remote logo.
     */
    override fun onLogoPicked(paths: List<Uri>) {
        if (paths.isNotEmpty()) {
            val picked = ContentItem().apply {
                localPath = Uri.fromFile(FileHelper.INSTANCE.resolveUriToFile(paths.first())).toString()
                contentType = "img"
            }

            profile?.legalEntityDTO?.logoContent = picked
            updateLogo()

        }
    }

    /**
     * Uses the first camera item's local path; a null list leaves the logo unchanged.
     */
    override fun onCameraContentsPicked(items: List<ChatMedia>?) {
        if (items != null) {
            val picked = ContentItem().apply {
                contentType = "img"
                localPath = items.first().localPath
            }

            profile?.legalEntityDTO?.logoContent = picked
            updateLogo()

        }
    }

    private fun applyDefaultCountry() {
        val defaultCountry = DefaultCountryProvider().getDefaultCountry()
        applyCountry(defaultCountry)
    }

    /**
     * Rebuilds fieldRequirements from scratch, so entries from an earlier form or profile type do
     * not linger. Sales profiles first get null for the legal-type rows. Each key then takes the
     * value of the requirement that governs it, and the map keeps this insertion order for
     * visibility and validation.
     */
    private fun applyRequirements(requirements: BusinessPartnerForm): HashMap<Int, Boolean?> {
        fieldRequirements.clear()

        if (isSalesProfile()) {

            fieldRequirements[R.id.txt_vw_type_of_legal_entity] = null

            fieldRequirements[R.id.txt_vw_type_of_legal_entity_input] = null

            fieldRequirements[R.id.separator_type_of_legal_entity] = null

            fieldRequirements[R.id.img_type_of_legal_entity] = null



        }

        // Both logo views share one value; validateLogoAndDocs reads the btn_add_logo entry to
        // decide whether a logo is required.
        fieldRequirements[R.id.img_bp_image_content] = requirements.legalEntityLogo

        fieldRequirements[R.id.btn_add_logo] = requirements.legalEntityLogo

        fieldRequirements[R.id.txt_vw_legal_entity_name] = requirements.legalEntityName

        fieldRequirements[R.id.ed_vw_name] = requirements.legalEntityName

        fieldRequirements[R.id.txt_vw_tax_id] = requirements.legalEntityTaxId

        fieldRequirements[R.id.ed_vw_tax_id] = requirements.legalEntityTaxId



        fieldRequirements[R.id.txt_vw_address] = requirements.legalEntityLine1

        fieldRequirements[R.id.ed_vw_address] = requirements.legalEntityLine1

        fieldRequirements[R.id.ed_vw_address_line2] = requirements.legalEntityLine2

        fieldRequirements[R.id.txt_vw_city] = requirements.legalEntityCity

        fieldRequirements[R.id.ed_vw_city] = requirements.legalEntityCity

        fieldRequirements[R.id.txt_vw_state_province] = requirements.legalEntityState

        fieldRequirements[R.id.ed_vw_state] = requirements.legalEntityState

        fieldRequirements[R.id.txt_vw_zip_code] = requirements.legalEntityPostalCode

        fieldRequirements[R.id.ed_vw_zip_code] = requirements.legalEntityPostalCode



        fieldRequirements[R.id.txt_vw_phone_number_bp_form] = requirements.legalEntityPhone

        fieldRequirements[R.id.ed_vw_phone] = requirements.legalEntityPhone

        fieldRequirements[R.id.lin_lay_phone_container] = requirements.legalEntityPhone



        fieldRequirements[R.id.txt_vw_website] = requirements.legalEntityWww

        fieldRequirements[R.id.ed_vw_web_site] = requirements.legalEntityWww

        fieldRequirements[R.id.txt_vw_timezone] = requirements.timeZone

        fieldRequirements[R.id.txt_vw_timezone_input] = requirements.timeZone

        fieldRequirements[R.id.img_timezone_arrow] = requirements.timeZone

        fieldRequirements[R.id.separator_timezone] = requirements.timeZone

        fieldRequirements[R.id.txt_vw_pref_lang] = requirements.language

        fieldRequirements[R.id.txt_vw_pref_lang_input] = requirements.language

        fieldRequirements[R.id.img_pref_lang_arrow] = requirements.language

        fieldRequirements[R.id.separator_pref_language] = requirements.language

        fieldRequirements[R.id.txt_vw_referred_by] = requirements.referredBy

        fieldRequirements[R.id.ed_vw_referred_by_input] = requirements.referredBy

        // update representative based on legal type
        if (profile?.legalEntityDTO?.legalType == "comp") {
            // For "comp" the representative rows take the representative requirement and the title
            // rows are nulled. Any other value, including a null type before one is chosen, does
            // the opposite.
            fieldRequirements[R.id.txt_vw_representative_of_le] = requirements.hasRepresentative()

            fieldRequirements[R.id.txt_vw_representative_input] = requirements.hasRepresentative()

            fieldRequirements[R.id.txt_vw_legal_entity_title] = null

            fieldRequirements[R.id.txt_vw_legal_entity_descrip] = null

        } else {
            fieldRequirements[R.id.txt_vw_legal_entity_title] = requirements.hasRepresentative()

            fieldRequirements[R.id.txt_vw_legal_entity_descrip] = requirements.hasRepresentative()

            fieldRequirements[R.id.txt_vw_representative_of_le] = null

            fieldRequirements[R.id.txt_vw_representative_input] = null

        }

        fieldRequirements[R.id.txt_vw_legal_authority] = requirements.representativeLegalAuthority

        fieldRequirements[R.id.txt_vw_type_of_legal_authority] = requirements.representativeLegalAuthority


        fieldRequirements[R.id.img_type_of_authority_arrow] = requirements.representativeTitle

        fieldRequirements[R.id.separator_type_of_authority] = requirements.representativeTitle

        fieldRequirements[R.id.txt_vw_title_comp_position] = requirements.representativeTitle

        fieldRequirements[R.id.ed_vw_title] = requirements.representativeTitle

        // These button rows follow the form's owner, director and document flags; the matching
        // validators read the same flags from businessPartnerForm directly.
        fieldRequirements[R.id.txt_vw_share_holders_details] = requirements.hasOwner()

        fieldRequirements[R.id.btn_share_holders] = requirements.hasOwner()

        fieldRequirements[R.id.btn_directors_details] = requirements.hasDirector()

        fieldRequirements[R.id.txt_vw_directors_details] = requirements.hasDirector()

        fieldRequirements[R.id.btn_supporting_documents] = requirements.hasSupportingDocs()

        fieldRequirements[R.id.txt_vw_supporting_documents] = requirements.hasSupportingDocs()

        return fieldRequirements
    }

    /**
     * Sets the language only when the server list contains the device language exactly. For
     * example, device "fr" with ["en","fr"] stores "fr" on the profile and shows its own-language
     * name, while "fr" with ["en"] changes nothing.
     */
    private fun fetchLanguage(bpProfile: BusinessProfile) {
        val current: String = LocaleProvider.current().language

        BusinessProfileRepository.INSTANCE.loadLanguages(object : UnaryFunction<List<String>?, Unit> {

            override fun invoke(availableTags: List<String>?) {
                availableTags?.firstOrNull { it == current }?.let {
                    updateLanguage(it)
                    bpProfile.preferredLanguage = it
                }
            }
        }, null)
    }

    override fun onRepresentativeClicked() {
        // check if representative is already there, else nothing
        if (profile?.representativeDTO?.userDTO != null && profile!!.representativeDTO?.userDTO?.id != null && countryCode != null && countryCode?.shortCode != null) {


            val userId = profile!!.representativeDTO?.userDTO?.id
            val representative = profile!!.representativeDTO?.userDTO

            // The signed-in user opens their own representative editor, which needs loaded
            // requirements and does nothing before they arrive. Anyone else opens the other-user
            // view.
            if (userId == currentUserId) {
                businessPartnerForm?.let { view?.openRepresentative(profile, representative, it) }

            } else {
                view?.openOtherUser(representative)

            }
        }
    }

    /**
     * Errors from the previous attempt are cleared first. A valid form is saved at once, unless
     * canEditSalesAmbassador is true. In that case onDataCleared is called and nothing is saved
     * until onAmbassadorWarningConfirmed runs. collectFormData must return a form here.
     */
    override fun onNextClicked() {
        clearFieldErrors()
        val form = view?.collectFormData()

        val valid = validateForm(form!!)
        if (valid) {
            if (canEditSalesAmbassador()) {
                view?.onDataCleared()
            } else {
                saveForm(form)
            }
        }
    }

    /**
     * Collects the form again and saves it without running validation a second time.
     */
    override fun onAmbassadorWarningConfirmed() {
        val form = view?.collectFormData()
        if (form != null) {
            saveForm(form)
        }
    }


    /**
     * Opens the directors screen once requirements are loaded; before that it does nothing.
     */
    override fun onSummaryClicked() {
        businessPartnerForm?.let { view?.openDirectors(profile, it) }
    }

    /**
     * Opens the share holders screen once requirements are loaded; before that it does nothing.
     */
    override fun onPreviewClicked() {
        businessPartnerForm?.let { view?.openShareHolders(profile, it) }
    }

    /**
     * Needs a non-null profile; the requirements may still be null here.
     */
    override fun onProfileConfirm() {
        view?.openSupportingDocuments(profile!!, businessPartnerForm)
    }

    /**
     * Runs for each completed requirements request. It stores the form, rebuilds and applies
     * visibility, then loads legal info and refreshes status. The isTransferMatrix flag comes from
     * submitRequest.
     */
    private fun onRequirementsLoaded(isTransferMatrix: Boolean, businessPartnerForm: BusinessPartnerForm) {
        if (!isClientProfile()) {
            checkDuplicateProfile()
        }

        this.businessPartnerForm = businessPartnerForm

        applyRequirements(businessPartnerForm)
        applyFieldVisibility(fieldRequirements)

        // Profiles whose status is anything other than "inc", null included, hide the country
        // section.
        if (isNotIncomplete()) {
            view?.hideCountrySection()

        }

        view?.enableActionButtons(true)
        // load legal info
        loadLegalInfo()
        refreshStatusUi()



        if (isClientProfile()) {
            view?.showReferredBy()
        }

        // For transfer requests every validator runs at once, so missing data is flagged as soon
        // as the form loads.
        if (isTransferMatrix) {
            validateAll()
        }

        updateLogo()


    }

    private fun onRequirementsError(throwable: Throwable) {
        view?.showMessage(throwable.message)
        hideLoading()
    }

    private fun hideLoading() {
        view?.hideBlockingView()
    }

    private fun applyCountry(country: CountryCode?) {
        if (country != null) {
            // The dial code is prefixed with a plus, for example 1 becomes "+1". A null country
            // leaves prefix and code unchanged.
            dialCode = String.format("+%s", country.dialCode)
            countryCodeShort = country.shortCode
            view?.setPhone(country.flagResId, dialCode!!, country.shortCode)
        }


    }

    private fun canUpdate(): Boolean {
        return hasPrivilege(ActionType2.UPDATE)
    }

    private fun clearAddressFields() {

        view?.setCity("")
        view?.setState("")
        view?.setZipCode("")
        view?.setHumanAddress("")


    }

    private fun hasBusinessId(): Boolean {
        return !profile?.id.isNullOrEmpty()
    }

    private fun validateForm(form: BpFormData): Boolean {
        val validator = PhoneValidator()
        // Only the sub type and legal type are added to invalidFields. A bad website or phone
        // makes the form invalid without marking a field here.
        val invalidFields = ArrayList<Int>()
        var valid = true

        // The sub type goes through toString only when it is set, so a null sub type counts as empty.
        if (isSalesProfile() && validator.isEmpty(profile?.subType?.toString())) {
            invalidFields.add(R.id.txt_vw_sales_profile_type)
            valid = false
        }
        if (validator.isEmpty(profile?.legalEntityDTO?.legalType)) {
            invalidFields.add(R.id.txt_vw_type_of_legal_entity_input)
            valid = false
        }
        if (form.website.isNotEmpty() && !GarveNexUtils.isValidUrl(form.website)) {
            valid = false
        }
        // The phone is checked against countryCodeShort, the phone's country, not the legal-entity
        // country.
        if (!form.phone.isNullOrEmpty() && !GarveNexUtils.isValidPhoneNumber(countryCodeShort, form.phone)) {
            valid = false
        }
        if (!valid) {
            view?.markInvalidFields(invalidFields)
        }

        // validateAll runs even when the checks above failed, so every warning appears in one
        // pass.
        val validAll = validateAll()
        return valid && validAll
    }


    private fun saveForm(form: BpFormData) {
        // The address is built and the form copied into the profile before persisting, so the
        // saved profile carries the typed values.
        val addressDTO = buildAddress(form = form)
        applyFormToProfile(addressDTO, form)
        persistProfile()
    }

    private fun submitLegalEntityForCountry(countryCode: CountryCode, legalType: String, upgradeMatrix: Boolean) {
        // regular business profiles always request the local business matrix
        val request = MatrixDemandRequest(countryCode = countryCode.shortCode, legalEntityType = legalType, bpSubType = BpSubType.LOCAL_BUSINESS, bpId = profile?.id, bpCapability = if (upgradeMatrix) BpCapability.TRANSFERS else null)
        submitRequest(request, upgradeMatrix)
    }

    private fun submitLegalEntityWithType(countryCode: CountryCode, legalType: String, subType: BpSubType, upgradeMatrix: Boolean) {
        // sales profiles request the matrix of their selected sub type
        val request = MatrixDemandRequest(countryCode = countryCode.shortCode, legalEntityType = legalType, bpSubType = subType, bpId = profile?.id, bpCapability = if (upgradeMatrix) BpCapability.TRANSFERS else null)
        submitRequest(request, upgradeMatrix)
    }

    private fun submitRequest(bpRequest: MatrixDemandRequest, upgradeFormMatrix: Boolean) {
        // upgradeFormMatrix selects the transfer use case and is passed back to
        // onRequirementsLoaded, where it triggers validateAll. Errors go to onRequirementsError,
        // and the subscription is handed to addDisposable.
        val useCase: Single<BusinessPartnerForm> = if (upgradeFormMatrix) TransferRequestSingle(bpRequest) else StandardRequestSingle(bpRequest)

        val disposable = UseCaseExecutor.executeSingle(useCase)
                .subscribe({ onRequirementsLoaded(upgradeFormMatrix, it) }, { onRequirementsError(it) })

        addDisposable(disposable)
    }


    private fun loadPickerItems(multiple: Boolean, requestCode: Int) {
        BusinessProfileRepository.INSTANCE.loadCountries(object : UnaryFunction<List<String>?, Unit> {
            override fun invoke(items: List<String>?) {
                // The loaded country list, which may be null, goes to the picker with the caller's
                // flag and request code; a load failure shows the countries error instead.
                view?.openCountryPicker(items, multiple, requestCode)
            }
        }, object : UnaryFunction<String, Unit> {
            override fun invoke(p1: String) {
                view?.showCountriesLoadError()
            }
        })
    }

    private fun buildAddress(form: BpFormData): AddressDTOForSales? {
        // The street line decides: an empty address gives null, otherwise all five fields are
        // copied, even empty ones.
        return if (form.address.isNotEmpty()) {
            AddressDTOForSales().apply {
                city = form.city
                state = form.state
                zipCode = form.zip
                addressLine1 = form.address
                addressLine2 = form.addressLine2
            }
        } else null
    }

    /**
     * For example, code "es" gives Locale("es"), whose name in its own language is "español",
     * capitalized to "Español". The result is kept in languageVm and shown, and null is returned
     * when the view is gone.
     */
    @SuppressLint("DefaultLocale")
    private fun updateLanguage(code: String): Unit? {
        // get full language name, instead of getting translated language name
        val locale = Locale(code)
        val languageName: String = locale.getDisplayLanguage(locale)
        val capitalized = languageName.capitalize()
        languageVm = LanguageVm(code, capitalized)

        return view?.setDisplayText(capitalized)
    }

    private fun legalTypeLabel(type: String?): String {
        // Only "comp" and "ind" have labels; null or any other value gives an empty string.
        val typeStr = type?.let {
            if (it.equals("comp")) {
                GarveNexApplication.getInstance().getString(R.string.lbl_company)
            } else if (it.equals("ind")) {
                GarveNexApplication.getInstance().getString(R.string.lbl_individual)
            } else ""
        } ?: ""
        return typeStr
    }


    private fun BpSubType?.subTypeLabel(): String {
        // Only the ambassador and influencer sub types have labels; null and every other sub type
        // give an empty string.
        val typeStr: String = this?.let {
            val self: BpSubType? = this
            when (self) {
                BpSubType.WF_SALES_AMBASSADOR -> {
                    GarveNexApplication.getInstance().getString(R.string.lbl_ambassador)
                }
                BpSubType.INFLUENCER -> {
                    GarveNexApplication.getInstance().getString(R.string.lbl_influencer)
                }
                else -> ""
            }

        } ?: ""
        return typeStr
    }

    private fun isNotIncomplete(): Boolean {
        // A null status, or a null profile, also counts as not incomplete.
        return profile?.status != "inc"
    }

    private fun legalAuthorityLabel(type: LegalAuthorityType?): String {
        val text: String = when (type) {
            null -> ""
            LegalAuthorityType.OWNER -> GarveNexApplication.getInstance().getString(R.string.lbl_legal_authority_owner)
            LegalAuthorityType.EXECUTIVE -> GarveNexApplication.getInstance().getString(R.string.lbl_legal_authority_executive)
        }

        return text
    }

    override fun isSalesProfile(): Boolean {
        return profile?.isSalesProfile == true
    }

    private fun refreshStatusUi() {
        if (!profile?.bpReferralId.isNullOrEmpty()) {
            view?.showReferredBy()
        }
        // The permission check is on only for status "act", overriding the active flag shown by
        // refreshProfileUi.
        view?.setPermissionChecked(profile?.status == "act")

        // refresh form enabled flag
        view?.setStateMenuVisible(isNotIncomplete())
    }

    override fun setRepresentative(
        representativeDto: Person?) {
        // A null representative is ignored, keeping the current one.
        if (representativeDto != null) {
            // update representative user
            profile?.representativeDTO?.userDTO = representativeDto
            view?.setSubtitle(representativeDto.fullName)
        }

    }


    /**
     * All five validators are evaluated before the results are combined, so each one shows its
     * warnings even if an earlier one failed.
     */
    private fun validateAll(): Boolean {
        val validateRequired = validateRequiredFields()

        val validateLogoAndDocs = validateLogoAndDocs()

        val validRepresentative = validateRepresentative()

        val validShareHolders = validateShareHolders()

        val validDirectors = validateDirectors()

        val valid = validateRequired && validShareHolders && validateLogoAndDocs && validRepresentative && validDirectors
        return valid
    }

    /**
     * A field fails when FieldRules marks its requirement value mandatory and the view's text for
     * that id is null or empty. Every failing field gets an error icon.
     */
    private fun validateRequiredFields(): Boolean {
        var valid = true

        fieldRequirements.forEach {
            val text = view?.getTextForView(it.key)
            if (FieldRules.isMandatory(it.value) && text.isNullOrEmpty()) {
                view?.showFieldErrorIcon(it.key)
                valid = false
            }
        }

        return valid
    }

    /**
     * The logo check reads the btn_add_logo entry from fieldRequirements. Missing mandatory
     * documents return false at once, after any logo warning has already been shown.
     */
    private fun validateLogoAndDocs(): Boolean {
        var logoValid = true

        if (FieldRules.isMandatory(fieldRequirements[R.id.btn_add_logo])) {
            if (profile?.legalEntityDTO?.logoContent == null) {
                view?.showWarningFor(R.id.btn_add_logo)
                logoValid = false
            }
        }

        if (businessPartnerForm?.isSupportingDocsMandatory() == true && profile?.supportingDocs.isNullOrEmpty()) {
            view?.showWarningFor(R.id.btn_supporting_documents)
            return false
        }

        return logoValid
    }

    /**
     * Checks only when the requirements mark the representative as mandatory. With no
     * representative user the result stays true. Each mandatory field that is empty fails the
     * check, and a birth date of 0 counts as missing. One showFieldWarnings call covers all
     * failures.
     */
    private fun validateRepresentative(): Boolean {
        val representative = profile?.representativeDTO
        var valid = true

        if (businessPartnerForm?.isRepresentativeMandatory() == true) {
            val user = representative?.userDTO
            val address = user?.legalInfoDTO?.bPAddressDTO

            // without a representative user there is nothing to check
            if (user != null) {
                var userValid = !(FieldRules.isMandatory(businessPartnerForm?.representativeFirstName) && user.name.isNullOrEmpty())

                if (FieldRules.isMandatory(businessPartnerForm?.representativeLastName) && user.lastName.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeDob) && user.birthDate == 0L) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeLinkedInId) && user.linkedInId.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeLinkedInProfileUrl) && user.linkedInProfileUrl.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativePersonalId) && user.legalInfoDTO?.personalID.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeSsn4) && user.legalInfoDTO?.SSN4.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeLine1) && address?.addressLine1.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeLine2) && address?.addressLine2.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeCity) && address?.city.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativeState) && address?.state.isNullOrEmpty()) {
                    userValid = false
                }
                // The representative address country is governed by the ownerCountry requirement.
                if (FieldRules.isMandatory(businessPartnerForm?.ownerCountry) && address?.countryCode.isNullOrEmpty()) {
                    userValid = false
                }
                if (FieldRules.isMandatory(businessPartnerForm?.representativePostalCode) && address?.zipCode.isNullOrEmpty()) {
                    userValid = false
                }

                valid = userValid
            }

            if (!valid) {
                view?.showFieldWarnings()
            }
        }

        return valid
    }

    private fun validateShareHolders(): Boolean {
        // Fails only when owners are required, no additional owners are listed and noOwnersMore25
        // is not true. For example, an empty list with noOwnersMore25 true passes.
        if (businessPartnerForm?.hasOwner() == true
                && profile?.legalEntityDTO?.additionalOwners.isNullOrEmpty()
                && profile?.legalEntityDTO?.noOwnersMore25 != true) {
            view?.showWarningFor(R.id.btn_share_holders)
            return false
        }

        return true
    }

    private fun validateDirectors(): Boolean {
        var invalid = false

        // Directors are checked only when the form requires them; at least one director is needed.
        if (businessPartnerForm?.hasDirector() == true) {
            val hasDirectors = !profile?.legalEntityDTO?.directors.isNullOrEmpty()

            invalid = !hasDirectors

            if (!hasDirectors) {
                view?.showWarningFor(R.id.btn_directors_details)
            }
        }

        return !invalid
    }

    private fun canDelete(): Boolean {
        val can = hasPrivilege(ActionType2.DELETE)
        return can
    }

    /**
     * The view is dropped after the base cleanup, so callbacks that arrive later reach no view.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
    }

    override fun delete() {
        // A null profile does nothing. Sales profiles use DeleteSpUseCase and others
        // DeleteBpUseCase. Success hands this profile to onProfileDeleted.
        profile?.run {

            this@LegalEntityPresenter.view?.showBlockingView()

            val deleteProfile: Completable = if (isSalesProfile) {
                DeleteSpUseCase(profile?.id)
            } else {
                DeleteBpUseCase(profile?.id)
            }
            val disposable = UseCaseExecutor.executeCompletable(deleteProfile)
                    .subscribe(
                            { this@LegalEntityPresenter.onProfileDeleted(this) }, { onDeleteError(it) })

            addDisposable(disposable)
        }
    }

    private fun onDeleteError(throwable: Throwable) {
        // The loading indicator is always hidden; errors that have no message show no text.
        this@LegalEntityPresenter.view?.hideBlockingView()
        throwable.message?.let {
            showError(it)
        }

    }

    /**
     * Marks the profile deleted before returning it to the view. Only non-sales profiles are
     * removed from the repository cache.
     */
    private fun onProfileDeleted(bpProfile: BusinessProfile) {
        if (profile != null) {
            profile?.deleted = true
        }

        view?.hideBlockingView()
        view?.finishWithResult(profile)

        if (profile?.isSalesProfile == null || !profile?.isSalesProfile!!) {
            // remove deleted profile from cached list
            BusinessProfileRepository.INSTANCE.removeCachedProfile(bpProfile)
        }
    }

    /**
     * Client profiles show the registrar's generated referral id and take the registrar's country.
     * That runs onCountryIdSelected and so can start a requirements request. Other profiles show
     * their own referral id.
     */
    private fun loadReferral() {

        // update referral id
        if (isClientProfile()) {
            registrarProfile?.let {
                it.legalEntityDTO?.generatedReferralId?.let { view?.setBpReferralId(it) }
            }
            registrarProfile?.legalEntityDTO?.let { legalEntity ->
                legalEntity.countryCode?.let {
                    val country = CountryCode.fromCode(it)
                    if (country != null) {
                        onCountryIdSelected(country.countryId)
                    }
                }
            }

        } else {
            profile?.bpReferralId?.let { view?.setBpReferralId(it) }
        }
    }

    /**
     * Disables the buttons and blocks the view until the repository answers. The original snapshot
     * and the loaded requirements are sent along with the profile.
     */
    private fun persistProfile() {

        view?.enableActionButtons(false)

        view?.showBlockingView()
        profile?.run {
            // mark profile as client profile when a registrar profile is given
            isClientProfile = this@LegalEntityPresenter.isClientProfile()
            BusinessProfileRepository.INSTANCE.saveBusinessProfile(this, originalProfile, businessPartnerForm, object : BpCallback<BusinessProfile> {
                override fun onComplete(result: BusinessProfile) {
                    // update profile id if exists
                    id = if (result.id.isNullOrEmpty()) id else result.id
                    tosVersion = result.tosVersion ?: tosVersion
                    status = result.status

                    this@LegalEntityPresenter.view?.finishWithResult(profile)
                    this@LegalEntityPresenter.view?.hideBlockingView()
                    view?.enableActionButtons(true)
                }

                // On failure the message is shown and the form unblocked so the user can retry;
                // the profile keeps the form values copied in by saveForm.
                override fun onError(msg: String) {
                    this@LegalEntityPresenter.showError(msg)
                    view?.enableActionButtons(true)
                    this@LegalEntityPresenter.view?.hideBlockingView()
                }
            })
        }


    }

    /**
     * A profile counts as a client profile exactly when a registrar profile was given.
     */
    fun isClientProfile(): Boolean {
        return registrarProfile != null
    }

    override fun onPermissionsRequested(cameraPermissionGranted: Boolean, storagePermissionGranted: Boolean) {
        // Both permissions open the picker directly. Otherwise a request listing which permissions
        // are granted goes back to the view.
        if (cameraPermissionGranted && storagePermissionGranted) {
            view?.showImagePickerDialog()
        } else {
            val permissionDTO = PermissionRequestBuilder().createRequest(cameraPermissionGranted, storagePermissionGranted, "camera_request_photo")
            view?.onPermissionResult(permissionDTO)
        }
    }

    fun showError(message: String) {
        view?.showMessage(message)
    }

    /**
     * Clears the error on every key in fieldRequirements, then all warnings.
     */
    private fun clearFieldErrors() {
        fieldRequirements.forEach {
            view?.clearFieldError(it.key)
        }
        view?.clearWarnings()
    }

    override fun loadLegalTypes() {
        // Loads the language list from the repository and opens the language picker with it; a
        // load failure shows the error text.
        BusinessProfileRepository.INSTANCE.loadLanguages(object : UnaryFunction<List<String>?, Unit> {
            override fun invoke(items: List<String>?) {
                view?.openLanguages(items)
            }
        }, object : UnaryFunction<String, Unit> {
            override fun invoke(p1: String) {
                view?.showMessage(p1)
            }
        })
    }


    /**
     * Sales profiles always pass. Other profiles need the action in their privileges, with null
     * privileges treated as an empty list.
     */
    private fun hasPrivilege(actionType: ActionType2): Boolean {
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(profile?.privileges ?: emptyList(), BpPermissionType.BP_PROFILE, actionType) || isSalesProfile()
    }

    override fun setScreen(screenDTO: ScreenDTO) {
        this.screenDTO = screenDTO
    }

    companion object

}
