package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

internal class DismissDialogCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusAccountViewModel
) : FlowCollector<Intent.DismissDialogOperationIntent> {

    override suspend fun emit(value: Intent.DismissDialogOperationIntent) {
        collector.emit(
            viewModel.state {
                // Dismissal only nulls operation, so repeated dismiss intents produce the same
                // state.
                it.copy(
                    operation = null
                )
            }
        )
    }
}
