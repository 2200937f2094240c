/*
 * Wraps an untyped source flow so that collecting it runs the source through
 * ContactsStateCollector, yielding one state-update pair per source value.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsStateFlow(
    private val source: Flow<Any?>,
    private val model: SupportViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        source.collect(ContactsStateCollector(collector, model))
    }
}
