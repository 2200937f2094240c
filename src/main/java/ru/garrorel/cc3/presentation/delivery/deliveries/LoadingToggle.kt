/*
 * Hands ToggleLoadingCover to the builder's toggle, so a loading flag becomes a cover-state action
 * on this view model.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class LoadingToggle(private val viewModel: DeliveriesViewModel) : (LoadingBuilder<Actions>) -> Unit {
    override fun invoke(indicator: LoadingBuilder<Actions>) {
        indicator.toggle(ToggleLoadingCover(viewModel))
    }
}
