/*
 * Maps each ClickBackAppBarIntent, via ClickBackAppBarEffectCollector, to the pair of a state
 * function and effect-function list that viewModel.effect builds from NavigateBackEffectMapper,
 * once per intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarEffectFlow(
    private val flow: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: ContactEditViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        flow.collect(ClickBackAppBarEffectCollector(collector, viewModel))
}
