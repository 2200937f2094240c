/*
 * Invoking it collects the source flow through a PrimaryHotlineCollector, so each state-reducer
 * and effect-builder pair sent to the given collector comes from a primary-hotline click.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrimaryHotlineTransform(private val source: Flow<Any>, private val model: SupportViewModel) :
    suspend (FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        source.collect(PrimaryHotlineCollector<Any>(collector, model))
    }
}
