/*
 * Maps each operation click on the bonus account screen to one state update from
 * SelectOperationUpdate, which gets the view model and the intent.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

internal class ClickOperationItemStateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusAccountViewModel
) : FlowCollector<Intent.ClickOperationItemIntent> {

    /**
     * Exactly one pair is emitted per click, and emit suspends until downstream takes it.
     */
    override suspend fun emit(value: Intent.ClickOperationItemIntent) {
        collector.emit(
            // A second click overwrites the selected operation; nothing checks whether one is
            // already open.
            viewModel.state(SelectOperationUpdate(viewModel, value))
        )
    }
}
