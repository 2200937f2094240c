/*
 * Adapts a flow of ClickBackAppBarIntent values into a flow of state-reducer and effect-list pairs
 * by wrapping each incoming collector in a ConsultationLanguagesMapCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsultationLanguagesMapFlow(
    private val upstream: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: ConsultationLanguagesViewModel,
) : Flow<Pair<State.() -> State, List<(State) -> Effect>?>> {
    public override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>) {
        // Each collect call starts a fresh collection of upstream, so nothing is emitted until
        // someone collects this flow.
        upstream.collect(ConsultationLanguagesMapCollector<Intent.ClickBackAppBarIntent>(collector,
                viewModel))
    }
}
