package unnamed

/**
 * A job applicant's profile as the applicant details screen shows it (BPJobApplicantDetailsActivity,
 * through ApplicantQueueViewModel): the applying user's contact, work, studies and personal
 * details, each with whether the screen has anything to show for it. Lists are shown joined
 * ("Cook, Waiter"); the first two phones and e-mails fill the two rows of each.
 */
class ApplicantProfile(private var person: Person) {

    /** The person the profile shows; the queue hands a profile back in when it moves past it. */
    fun currentState(): Person = person

    fun applyState(state: Person) {
        person = state
    }

    fun picture(): String? = person.pictureDTO?.url

    fun firstName(): String? = person.name

    fun lastName(): String? = person.lastName

    fun phoneNumber(): String? = person.phones?.getOrNull(0)?.let { DefaultCountryProvider.formatPhone(it) }

    fun phoneNumber2(): String? = person.phones?.getOrNull(1)?.let { DefaultCountryProvider.formatPhone(it) }

    fun emailOne(): String? = person.emails?.getOrNull(0)?.email

    fun emailTwo(): String? = person.emails?.getOrNull(1)?.email

    fun linkedin(): String? = person.linkedInProfileUrl

    fun workedAt(): String? = NameFormatter.join(person.workPlaces)

    fun positions(): String? = NameFormatter.join(person.workPositions)

    fun industries(): String? = NameFormatter.join(person.workIndustries)

    fun studies(): String? = NameFormatter.join(person.studies)

    fun homeTown(): String? = person.hometown

    fun currentCity(): String? = person.currentCity

    fun languages(): String? = NameFormatter.join(person.languages)

    fun interest(): String? = NameFormatter.join(person.interests)

    fun aboutMe(): String? = person.aboutMe

    fun hasParticipantName(): Boolean = !person.name.isNullOrBlank() || !person.lastName.isNullOrBlank()

    fun hasPhoneNumber(): Boolean = !phoneNumber().isNullOrBlank()

    fun hasPhoneNumber2(): Boolean = !phoneNumber2().isNullOrBlank()

    fun hasEmailOne(): Boolean = !emailOne().isNullOrBlank()

    fun hasEmailTwo(): Boolean = !emailTwo().isNullOrBlank()

    fun hasLinkedin(): Boolean = !linkedin().isNullOrBlank()

    fun hasWorkedAt(): Boolean = !workedAt().isNullOrBlank()

    fun hasPositions(): Boolean = !positions().isNullOrBlank()

    fun hasIndustries(): Boolean = !industries().isNullOrBlank()

    fun hasStudies(): Boolean = !studies().isNullOrBlank()

    fun hasHomeTown(): Boolean = !homeTown().isNullOrBlank()

    fun hasCurrentCity(): Boolean = !currentCity().isNullOrBlank()

    fun hasLanguages(): Boolean = !languages().isNullOrBlank()

    fun hasInterest(): Boolean = !interest().isNullOrBlank()

    fun hasAboutMe(): Boolean = !aboutMe().isNullOrBlank()

    companion object {
        @JvmStatic
        fun from(person: Person): ApplicantProfile = ApplicantProfile(person)
    }
}
