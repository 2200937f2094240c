/*
 * Maps a loading flag to a CoverStateUpdate action: true shows Loading, false clears it.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ToggleLoadingCover(private val viewModel: DeliveriesViewModel) : (Boolean) -> Actions {
    override fun invoke(isLoading: Boolean): Actions {
        return viewModel.state(CoverStateUpdate(isLoading))
    }
}
