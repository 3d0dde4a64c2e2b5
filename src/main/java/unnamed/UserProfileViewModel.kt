package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.garvenex.android.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * State of the profile wizard (UserProfileWizardActivity and its pages, which share it): the draft of
 * the answers, which starts from the signed-in user's profile; whether the pager may be swiped (a page
 * holding an invalid answer blocks it); and the sending of the answers (UpdateUseCase), whose
 * accepted result the activity hands to its pages.
 */
class UserProfileViewModel : ViewModel() {

    private var draft: WizardUserInfoData = startingDraft(ProfilePictureManager.INSTANCE.getCurrentUser())
    private val draftState = MutableLiveData(WizardValidationResult(draft, false))
    private val sentState = MutableLiveData<WizardValidationResult>()
    private val swipeState = MutableLiveData(true)
    private val updateUseCase = UpdateUseCase()

    /** The answers as the pages show them: a new value after each change. */
    val validationResult: LiveData<WizardValidationResult> get() = draftState

    /** Where the user lives and comes from (the hometown page's two fields), told when either changes. */
    val userLocation: LiveData<UserLocation> =
        draftState.map { UserLocation(it.data.currentTown, it.data.homeTown) }.distinctUntilChanged()

    /** The "who can like me" answer (the like page's label). */
    val whoCanLike: LiveData<String> = draftState.map { it.data.whoCanLike }

    /** The answers once the server has taken them (complete), until the activity has handled them. */
    fun validationResult(): LiveData<WizardValidationResult> = sentState

    fun swipeEnabled(): LiveData<Boolean> = swipeState

    fun setValid(valid: Boolean) {
        swipeState.value = valid
    }

    /** The sign-up password step: whether its password is long enough (an invalid one blocks the swipe). */
    fun setPasswordValid(valid: Boolean) = setValid(valid)

    fun setPassword(password: String) = update(password = password)

    /** The sign-up gender step: "male", "female", or null when neither is picked. */
    fun setGender(gender: String?) = update(gender = gender)

    fun setAboutMe(text: String) {
        update(aboutMe = text)
    }

    /** The birth date page's text, in the date format its picker writes (personal_info_date_format). */
    fun setBirthdate(text: String) {
        val format = SimpleDateFormat(ResourceUtils.getString(R.string.personal_info_date_format), Locale.getDefault())
        try {
            format.parse(text)?.let { update(birthDate = it.time) }
        } catch (e: ParseException) {
            setValid(false)
        }
    }

    fun addInterest(value: String) = update(interests = draft.interests + Tag2(value, "int"))

    fun removeInterest(index: Int) = update(interests = draft.interests.withoutIndex(index))

    fun addWorkplace(value: String) = update(workplaces = draft.workplaces + Tag2(value, "wor"))

    fun removeWorkplace(index: Int) = update(workplaces = draft.workplaces.withoutIndex(index))

    fun addPosition(value: String) = update(positions = draft.positions + Tag2(value, "pos"))

    fun removePosition(index: Int) = update(positions = draft.positions.withoutIndex(index))

    fun addLanguage(value: String) = update(languages = draft.languages + Tag2(value, "lan"))

    fun removeLanguage(index: Int) = update(languages = draft.languages.withoutIndex(index))

    fun addStudies(value: String) = update(studies = draft.studies + Tag2(value, "stu"))

    fun removeStudies(index: Int) = update(studies = draft.studies.withoutIndex(index))

    /** The hometown page's two fields, as a suggestion was picked in one of them. */
    fun saveLocation(currentCity: String, hometown: String) = update(currentTown = currentCity, homeTown = hometown)

    fun setIndustries(industries: List<OwnerInfo>) = update(industries = industries)

    /** [which] indexes the follow options as the page lists them: anyone, no one. */
    fun selectWhoCanFollow(which: Int) =
        update(whoCanFollow = if (which == 1) PrivacySettings2.NO_ONE else PrivacySettings2.ANYONE)

    /** [which] indexes the like options in the order the page labels them: anyone, women only, no one, men only. */
    fun selectWhoCanLike(which: Int) = update(
        whoCanLike = listOf(
            PrivacySettings2.ANYONE, PrivacySettings2.WOMEN_ONLY, PrivacySettings2.NO_ONE, PrivacySettings2.MEN_ONLY
        ).getOrElse(which) { draft.whoCanLike }
    )

    /**
     * The "finish later" page: the answers given so far are sent; option 1 (don't remind me) also
     * ends the profile reminder, any other option reminds again later.
     */
    fun onFinishLaterOptionSelected(which: Int) {
        if (which == 1) {
            AppPreferences.isWizardInfoFinished = true
        } else {
            AppPreferences.wizardInfoReminderLastTime = System.currentTimeMillis()
        }
        send()
    }

    /** The wizard had nothing to ask: the profile reminder is not shown again. */
    fun onWizardSkipped() {
        AppPreferences.isWizardInfoFinished = true
    }

    /** The activity has handed the taken answers to its pages: they are not handed again. */
    fun onValidationHandled() {
        sentState.value = WizardValidationResult(draft, false)
    }

    private fun send() {
        val sent = draft
        updateUseCase.setListener(object : UpdateCallback {
            override fun onSuccess(response: ItemDetails) {
                sentState.value = WizardValidationResult(sent, true)
            }

            override fun onError(message: String?) {
                sentState.value = WizardValidationResult(sent, false)
            }
        })
        updateUseCase.execute(sent.toRequest())
    }

    override fun onCleared() {
        updateUseCase.disposable?.dispose()
    }

    private fun update(
        aboutMe: String? = draft.aboutMe,
        birthDate: Long = draft.birthDate,
        homeTown: String? = draft.homeTown,
        currentTown: String? = draft.currentTown,
        interests: List<Tag2> = draft.interests,
        workplaces: List<Tag2> = draft.workplaces,
        positions: List<Tag2> = draft.positions,
        industries: List<OwnerInfo> = draft.industries,
        languages: List<Tag2> = draft.languages,
        studies: List<Tag2> = draft.studies,
        whoCanFollow: String = draft.whoCanFollow,
        whoCanLike: String = draft.whoCanLike,
        password: String? = draft.password,
        gender: String? = draft.gender
    ) {
        draft = draft.copy(
            draft.whoCanChat, whoCanLike, whoCanFollow, birthDate, homeTown, currentTown,
            workplaces, positions, industries, languages, interests, studies, aboutMe,
            draft.linkedWithLinkedIn, password, gender, draft.hasPassword
        )
        draftState.value = WizardValidationResult(draft, false)
    }

    private fun List<Tag2>.withoutIndex(index: Int): List<Tag2> = filterIndexed { i, _ -> i != index }

    private companion object {
        /** The user's current answers; privacy choices the profile lacks start at "anyone". */
        fun startingDraft(user: Person?): WizardUserInfoData {
            val privacy = user?.privacySettingsDTO
            return WizardUserInfoData(
                privacy?.chatVisibility ?: PrivacySettings2.ANYONE,
                privacy?.likeProfileVisibility ?: PrivacySettings2.ANYONE,
                privacy?.followPolicy ?: PrivacySettings2.ANYONE,
                user?.birthDate ?: 0L,
                user?.hometown,
                user?.currentCity,
                user?.workplaceTags.orEmpty(),
                user?.positionTags.orEmpty(),
                user?.industryDTOList.orEmpty(),
                user?.languagesTags.orEmpty(),
                user?.interestsTags.orEmpty(),
                user?.studiesTags.orEmpty(),
                user?.aboutMe,
                false,
                null,
                user?.gender,
                user?.hasPassword
            )
        }
    }
}

/** The hometown page's answers: the city the user lives in and the one they come from. */
data class UserLocation(val currentCity: String?, val hometown: String?)
