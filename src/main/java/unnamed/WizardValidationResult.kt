package unnamed

/**
 * One state of the profile wizard's answers (a [WizardUserInfoData] draft), as the wizard's pages
 * and UserProfileWizardActivity read it. [isComplete] is true once the server has taken the answers;
 * [text] is the "about me" answer and [items] every tag answered (workplaces, positions, languages,
 * interests, studies).
 */
class WizardValidationResult(val data: WizardUserInfoData, private val complete: Boolean) {

    val aboutMe: String? get() = data.aboutMe
    val interests: List<Tag2> get() = data.interests
    val languages: List<Tag2> get() = data.languages
    val studies: List<Tag2> get() = data.studies
    val workplaces: List<Tag2> get() = data.workplaces
    val positions: List<Tag2> get() = data.positions
    val industries: List<OwnerInfo> get() = data.industries
    val whoCanFollow: String get() = data.whoCanFollow

    fun isComplete(): Boolean = complete

    fun text(): String? = data.aboutMe

    fun items(): List<Tag2> =
        data.workplaces + data.positions + data.languages + data.interests + data.studies
}
