/*
 * Sets up the loading builder for subscription fetches: LoadingToggle drives the full-screen
 * Loading cover and FullScreenErrorHandler turns failures into a full-screen error.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingFullScreen(
    private val viewModel: SubscriptionEmailViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit by {
    it.toggle(LoadingToggle(viewModel))
    it.error(FullScreenErrorHandler(viewModel))
}
