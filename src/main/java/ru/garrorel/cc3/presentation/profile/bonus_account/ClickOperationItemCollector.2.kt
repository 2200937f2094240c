package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

internal class ClickOperationItemCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusAccountViewModel
) : FlowCollector<Intent.ClickOperationItemIntent> {

    override suspend fun emit(value: Intent.ClickOperationItemIntent) {
        collector.emit(
            viewModel.state {
                // A second click overwrites the selected operation; nothing checks whether one is
                // already open.
                it.copy(
                    operation = value.operation
                )
            }
        )
    }
}
