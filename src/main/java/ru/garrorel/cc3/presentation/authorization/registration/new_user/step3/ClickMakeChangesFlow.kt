/*
 * Adapts an untyped source flow into a stream of state-reducer and effect-list pairs by collecting
 * it through a ClickMakeChangesCollector, giving one output per source value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickMakeChangesFlow(
    private val source: Flow<Any?>,
    private val viewModel: RegistrationNewStep3ViewModel,
    private val handle: SavedStateHandle,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call collects the source again, and any exception from the source or the
        // cast propagates to the caller.
        source.collect(
            ClickMakeChangesCollector<Any?>(
                downstream = collector,
                viewModel = viewModel,
                handle = handle,
            )
        )
    }
}
