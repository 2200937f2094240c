/*
 * Wraps a consultant stream so that each consultant becomes one state and effect pair, handing the
 * per-item work to SearchConsultantCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Consultant

/**
 * coverState is captured once at construction, so every consultant from this flow is paired with
 * the same cover state.
 */
class SearchConsultantFlow(
    private val upstream: Flow<Consultant>,
    private val viewModel: RegistrationNewStep2ViewModel,
    private val coverState: State.CoverState.Search
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = upstream.collect(
        SearchConsultantCollector(
            collector,
            viewModel,
            coverState
        )
    )

}
