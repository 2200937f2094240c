/*
 * Cold flow of reducer–effects pairs built from tab click intents, one pair per intent.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTabFlow(
    private val source: Flow<Intent.ClickTabIntent>,
    private val viewModel: CartViewModel,
) : Flow<Pair<Reducer, Effects>> {

    override suspend fun collect(collector: FlowCollector<Pair<Reducer, Effects>>) {
        // Each collect call subscribes to the source again, creating a fresh ClickTabCollector.
        source.collect(ClickTabCollector(collector, viewModel))
    }
}
