/*
 * Converts each consultant from upstream into a state update that stores the consultant together
 * with a fixed search cover state, then emits it downstream wrapped by viewModel.state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Consultant

class SearchConsultantCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep2ViewModel,
    private val coverState: State.CoverState.Search
) : FlowCollector<T> {

    /**
     * The value is cast to Consultant, so a non-Consultant item throws ClassCastException;
     * SearchConsultantFlow feeds this collector from a Flow of Consultant.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            viewModel.state(
                SearchConsultantStateUpdate(
                    viewModel,
                    value as Consultant,
                    coverState
                )
            )
        )
    }
}
