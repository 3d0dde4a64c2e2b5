package unnamed

/**
 * What the business profile form (BPFormActivity.collectFormData) reads off its fields, trimmed,
 * for LegalEntityPresenter to validate and copy into the profile; permission is the action bar's
 * active switch.
 */
class BpFormData {
    var address: String = ""
    var addressLine2: String = ""
    var city: String = ""
    var state: String = ""
    var zip: String = ""
    var name: String = ""
    var phone: String = ""
    var referralId: String = ""
    var taxId: String = ""
    var website: String = ""
    var permission: Boolean = false
    var title: String = ""
}
