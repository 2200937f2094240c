/*
 * Cold flow that maps each member ID intent into a state pair. Each collection collects the source
 * again through UpdateTextMapCollector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTextMapFlow(
    private val source: Flow<Intent.ChangeTextMemberIdIntent>,
    private val model: BonusTransferViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = source.collect(UpdateTextMapCollector(collector, model))
}
