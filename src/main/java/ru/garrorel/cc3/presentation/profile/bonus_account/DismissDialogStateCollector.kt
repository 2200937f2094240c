/*
 * Maps each dismiss intent of the operation dialog to one HideStateUpdate state pair.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

internal class DismissDialogStateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusAccountViewModel
) : FlowCollector<Intent.DismissDialogOperationIntent> {

    /**
     * The intent's data is not read, only its arrival.
     */
    override suspend fun emit(value: Intent.DismissDialogOperationIntent) {
        collector.emit(
            // Dismissal only hides the sheet, so repeated dismiss intents produce the same
            // state.
            viewModel.state(HideStateUpdate)
        )
    }
}
