/*
 * Maps each delete-by-member click intent to exactly one reducer–effects pair for the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickDeleteCartProductByMemberCollector(
    private val collector: FlowCollector<Pair<Reducer, Effects>>,
    private val viewModel: CartViewModel,
) : FlowCollector<Intent.ClickButtonDeleteCartProductByMemberIntent> {

    override suspend fun emit(value: Intent.ClickButtonDeleteCartProductByMemberIntent) {
        // viewModel.state must return a Pair<Reducer, Effects>; emitting suspends until downstream
        // accepts it.
        collector.emit(viewModel.state(ShowDeleteCartProductByMemberDialog(value)))
    }
}
