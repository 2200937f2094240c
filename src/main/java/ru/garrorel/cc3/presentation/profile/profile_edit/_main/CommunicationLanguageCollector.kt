/*
 * Adapts a Locale stream into Language values. Each emitted locale renders the chosen language
 * id's display name, and the resulting Language is passed downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.extensions.getDisplayLanguage

internal class CommunicationLanguageCollector(
    private val collector: FlowCollector<Language>,
    private val result: ProfileEditViewModel.InputResult
) : FlowCollector<Locale> {

    override suspend fun emit(value: Locale) {
        // The id stays fixed and only the name follows the locale. A result other than
        // CommunicationLanguage makes the cast throw.
        collector.emit(
            Language(
                id = (result as ProfileEditViewModel.InputResult.CommunicationLanguage).languageId,
                name = (result as ProfileEditViewModel.InputResult.CommunicationLanguage).languageId
                    .getDisplayLanguage(value)
            )
        )
    }
}
