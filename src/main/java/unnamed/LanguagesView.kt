package unnamed

/** The language picker screen, as its presenter drives it. */
interface LanguagesView {
    fun showLanguages(langVms: List<LanguageVm>)
    fun onLanguageSelected(languageVM: LanguageVm)
}
