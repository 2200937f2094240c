/*
 * Turns each emitted locale into a list of languages, one per id carried by the
 * consultation-languages input result, each named in that locale. It then forwards the list to the
 * wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.extensions.getDisplayLanguage

internal class ConsultationLanguagesCollector(
    private val downstream: FlowCollector<List<Language>>,
    private val inputResult: ProfileEditViewModel.InputResult,
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) {
        // Precondition: inputResult must be ConsultationLanguages, or this cast throws
        // ClassCastException on the first locale emitted.
        val result = (inputResult as ProfileEditViewModel.InputResult.ConsultationLanguages)
            .languageIds.map { id ->
                Language(id, id.getDisplayLanguage(value))
            }
        downstream.emit(result)
    }
}
