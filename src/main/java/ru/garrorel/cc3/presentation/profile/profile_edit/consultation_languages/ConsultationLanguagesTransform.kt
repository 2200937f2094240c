/*
 * Acts as a suspend function whose type matches a flow builder block: it collects
 * ClickButtonAcceptIntent values and passes each to ConsultationLanguagesTransformCollector, which
 * emits pairs to the given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsultationLanguagesTransform(
    private val upstream: Flow<Intent.ClickButtonAcceptIntent>,
    private val viewModel: ConsultationLanguagesViewModel,
) : suspend (FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>) {
        // Returns only when upstream completes, so one invocation may emit many pairs.
        upstream.collect(
            ConsultationLanguagesTransformCollector<Intent.ClickButtonAcceptIntent>(collector, viewModel)
        )
    }
}
