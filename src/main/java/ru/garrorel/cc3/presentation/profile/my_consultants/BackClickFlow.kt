/*
 * Wraps an intent flow so that each collection runs the source through a fresh BackClickCollector,
 * which casts every value; the source must carry back-click intents only.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackClickFlow(
    private val flow: Flow<Intent>,
    private val model: MyConsultantsViewModel
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = flow.collect(BackClickCollector(collector, model))
}
