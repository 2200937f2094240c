/*
 * Sets up the loading builder for switch updates: DialogLoadingToggle drives the loading cover and
 * DialogErrorHandler turns failures into an error dialog.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class DialogIndicateLoading(
    private val viewModel: SubscriptionEmailViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit by {
    it.toggle(DialogLoadingToggle(viewModel))
    it.error(DialogErrorHandler(viewModel))
}
