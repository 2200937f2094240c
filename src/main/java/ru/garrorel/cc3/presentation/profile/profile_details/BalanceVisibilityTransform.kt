/*
 * Handles a balance-visibility click by reading the current state. If the state is authorized, it
 * runs the toggle check with the profile's current mask flag and forwards every resulting reducer
 * or effect pair to the collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase

class BalanceVisibilityTransform(
    private val viewModel: ProfileDetailsViewModel,
    private val checkBalanceVisibilityToggleUseCase: CheckBalanceVisibilityToggleUseCase,
    // Supplies the view model's current state
    private val currentState: () -> State
) {

    suspend fun transform(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        it: Intent.ClickButtonAmountVisibilityIntent
    ) {
        // The state is read once, when the click is handled; a later Success result rebuilds the
        // profile from this snapshot.
        val value = (currentState().contentState as? State.ContentState.Authorized)
        // Nothing is emitted unless the profile is authorized
        collector.emitAll(
            (value?.let {
                val source = checkBalanceVisibilityToggleUseCase.invoke(value.profile.isBalanceMasked)
                BalanceVisibilityResultFlow(source, viewModel, value)
            } ?: emptyFlow()))
    }
}
