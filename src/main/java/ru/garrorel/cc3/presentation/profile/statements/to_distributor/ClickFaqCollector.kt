/*
 * Turns every FAQ item click into one update that sets isFaqDialogVisible to true, built through
 * the model's state helper and emitted downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ClickFaqCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementToDistributorViewModel,
) : FlowCollector<Intent.ClickItemFaqIntent> {
    /**
     * The intent's contents are never read, so each click yields the same update.
     */
    override suspend fun emit(value: Intent.ClickItemFaqIntent) = with(model) {
        collector.emit(state { copy(isFaqDialogVisible = true) })
    }
}
