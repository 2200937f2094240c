/*
 * Maps each language-click intent to a new state: the current language list is re-checked around
 * the clicked id, and the result is emitted downstream through the view model's state builder.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

internal class ClickLanguageMapCollector(
    private val downstream: FlowCollector<Pair<StateChanges, List<EffectChanges>>>,
    private val viewModel: CommunicationLanguagesViewModel
) : FlowCollector<Intent.ClickItemLanguageIntent> {
    override suspend fun emit(value: Intent.ClickItemLanguageIntent) {
        // Отмечается только язык, на который нажал пользователь, с остальных отметка снимается
        val updatedLanguages = viewModel
            .currentState
            .languages
            .map { language -> language.copy(isChecked = language.id == value.id) }
        // If no language has the clicked id, every item ends up unchecked and the button is
        // disabled.
        val isAcceptButtonEnable = updatedLanguages.any(State.CommunicationLanguageViewObject::isChecked)
        downstream.emit(viewModel.state(
            StateWithUpdatedLanguages(
                updatedLanguages = updatedLanguages,
                isAcceptButtonEnable = isAcceptButtonEnable
            )
        ))
    }
}
