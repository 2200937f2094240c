/*
 * Works as a suspend function over a downstream collector. Invoking it collects the show all news
 * click flow through a ShowAllNewsCollector and returns once that flow completes.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowAllNewsTransform(
    private val flow: Flow<Intent.ClickButtonNewsShowAllIntent>,
    private val model: MainViewModel
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(
            ShowAllNewsCollector(collector, model)
        )
    }
}
