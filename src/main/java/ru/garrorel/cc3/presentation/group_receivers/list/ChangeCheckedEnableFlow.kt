/*
 * Adapts an upstream flow of arbitrary values into state-reducer and effect pairs by collecting it
 * with a ReceiversStateMapCollector.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedEnableFlow(
    private val flow: Flow<Any?>,
    private val model: GroupReceiversViewModel,
    private val intent: Intent.ChangeCheckedEnableIntent
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // A fresh collector is built on every collect call, so each collection has its own
        // collector.
        flow.collect(ReceiversStateMapCollector(collector, model, intent))
    }
}
