package unnamed

import java.util.Locale

/**
 * The language picker's presenter: shows the given language codes (every ISO language when none
 * are given) by their names in their own language, as the legal entity form names them, and hands
 * the picked one to the view.
 */
class LanguagesPresenter(private val languages: List<String>?, private val view: LanguagesView) {

    fun start() {
        val codes = languages ?: Locale.getISOLanguages().toList()
        view.showLanguages(codes.map { code ->
            val locale = Locale(code)
            LanguageVm(code, locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) })
        })
    }

    fun onLanguageClicked(language: LanguageVm) {
        view.onLanguageSelected(language)
    }
}
