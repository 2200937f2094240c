package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ShareLinkEffectCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CartViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value throws ClassCastException, so upstream must carry only share clicks. The
        // cart is read per click.
        val intent = value as Intent.ClickActionShareIntent

        // Emits the share effect only when the cart has a share link.
        viewModel._cart?.shareLink?.let { link ->
            downstream.emit(viewModel.effect(ShareTextEffect(link)))
        }
    }
}
