/*
 * Turns a share click into a share effect carrying an intent built from the view model's shop
 * link.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.presentation.base.extensions.toShareIntent

class ShareIntentCollector<T>(
    private val viewModel: ProductDetailsViewModel
) : (T) -> Pair<State.() -> State, List<State.() -> Effect>> where T: Intent.ClickActionShareIntent {

    override fun invoke(
        intent: T
    ): Pair<State.() -> State, List<State.() -> Effect>> {
        // The link is read on each click, so the effect uses its value at that moment.
        val shareIntent = viewModel._shopLink.toShareIntent()
        return viewModel.effect(ShareEffect(shareIntent))
    }

}
