/*
 * invoke collects transformFlow through a ShareLinkEffectCollector, emitting a share-text effect
 * downstream for each share intent while the cart has a share link.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareLinkEffectTransform(
    private val transformFlow: Flow<Any?>,
    private val viewModel: CartViewModel
) {

    suspend fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        transformFlow.collect(ShareLinkEffectCollector(collector, viewModel))
    }
}
