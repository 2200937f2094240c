/*
 * Collector adapter that turns each member ID intent into a text-updating state pair and emits it
 * downstream, suspending until the downstream collector accepts it.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTextMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: BonusTransferViewModel,
) : FlowCollector<Intent.ChangeTextMemberIdIntent> {
    override suspend fun emit(value: Intent.ChangeTextMemberIdIntent) =
        collector.emit(model.state(UpdateTextStateChange(value)))
}
