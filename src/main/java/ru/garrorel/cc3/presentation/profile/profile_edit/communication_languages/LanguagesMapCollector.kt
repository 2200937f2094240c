/*
 * Converts each loaded language list into view objects through the view model's toObject
 * extension, and emits a state carrying them downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguagesMapCollector(
    private val downstream: FlowCollector<Pair<StateChanges, List<EffectChanges>>>, private val viewModel: CommunicationLanguagesViewModel
) : FlowCollector<List<Language>> {
    override suspend fun emit(value: List<Language>) {
        val languages = value
        val languagesAsObjects = languages.map { with(viewModel) { it.toObject() } }
        // The accept button starts enabled only when toObject marks at least one language checked;
        // an empty list disables it.
        val enableAcceptButton = languagesAsObjects.any(State.CommunicationLanguageViewObject::isChecked)

        downstream.emit(viewModel.state(
            StateWithLanguages(
                languageViewObjects = languagesAsObjects,
                isAcceptButtonEnable = enableAcceptButton
            )
        ))
    }
}
