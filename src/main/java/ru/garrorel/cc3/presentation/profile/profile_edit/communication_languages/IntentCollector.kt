/*
 * Handles an accept-button intent by reading the view model's current state, finding the checked
 * language and emitting two effect pairs downstream: the language result, then an app restart.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

class IntentCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val model: CommunicationLanguagesViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonAcceptIntent
        val currentState = model.currentState
        // Throws NoSuchElementException when no language is checked; if several are checked, the
        // first in list order wins.
        val selectedLanguageId = currentState.languages.first { it.isChecked }.id
        // Report the chosen language first, then request an app restart
        var pair = model.effect { Effect.SendResultEffect(selectedLanguageId) }
        collector.emit(pair)

        pair = model.effect { Effect.RestartAppEffect }
        collector.emit(pair)
    }
}
