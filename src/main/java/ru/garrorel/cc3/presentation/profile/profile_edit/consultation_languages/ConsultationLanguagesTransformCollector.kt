/*
 * Handles the accept intent by reading the view model's current state, keeping checked languages
 * in list order, and emitting a send-result pair then a navigate-back pair.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector

internal class ConsultationLanguagesTransformCollector<Upstream>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>,
    private val viewModel: ConsultationLanguagesViewModel,
) : FlowCollector<Intent.ClickButtonAcceptIntent> {
    // Sends the ids of the checked languages as the result, then emits a second effect.
    public override suspend fun emit(value: Intent.ClickButtonAcceptIntent) {
      // State is read at emit time, so earlier toggles count; with nothing checked an empty list
      // is still sent.
      val languages = viewModel.currentState.languages.filter {
          it.isChecked
      }.map {
          it.id
      }
      downstream.emit(viewModel.effect { Effect.SendResultEffect(languages) })
      // Comes second, so downstream receives the result pair before the navigate-back pair.
      downstream.emit(viewModel.effect { Effect.NavigateBackEffect })
    }
}
