package unnamed

/**
 * The person fields of the business-profile forms (a director, an additional owner or the
 * representative) as the form screens read them for their presenters; a form leaves out the fields
 * it does not show.
 */
data class BpPersonVM(
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val personalId: String? = null,
    val title: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val linkedInUrl: String? = null,
    val country: String? = null
) {
    /** The last four digits of the social security number (the representative form only). */
    var ssn4: String? = null

    /** The given name, as the owner and representative presenters call it. */
    val name: String?
        get() = firstName
}
