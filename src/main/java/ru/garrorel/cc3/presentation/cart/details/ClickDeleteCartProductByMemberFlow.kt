/*
 * Cold flow: nothing runs until collected, and each collection re-subscribes to the source
 * intents.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickDeleteCartProductByMemberFlow(
    private val source: Flow<Intent.ClickButtonDeleteCartProductByMemberIntent>,
    private val viewModel: CartViewModel,
) : Flow<Pair<Reducer, Effects>> {

    override suspend fun collect(collector: FlowCollector<Pair<Reducer, Effects>>) {
        // Source completion or failure ends this collect, since intents pass straight through the
        // collector.
        source.collect(ClickDeleteCartProductByMemberCollector(collector, viewModel))
    }
}
