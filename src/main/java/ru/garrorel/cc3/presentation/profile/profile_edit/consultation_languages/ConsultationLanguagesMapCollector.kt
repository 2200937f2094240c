/*
 * Maps each ClickBackAppBarIntent to the pair that viewModel.effect builds for NavigateBackEffect
 * and emits it downstream at once, ignoring the intent's value.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector

internal class ConsultationLanguagesMapCollector<Upstream>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>,
    private val viewModel: ConsultationLanguagesViewModel,
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    public override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
      // Emit suspends until the downstream collector has handled the pair.
      downstream.emit(viewModel.effect { Effect.NavigateBackEffect })
    }
}
