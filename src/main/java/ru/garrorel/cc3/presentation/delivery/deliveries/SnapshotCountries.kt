/*
 * Builds the one snapshot emitted for each loaded result. It adds a SetCountriesState reducer and,
 * only when the screen was opened without a delivery id, a location permission request effect.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal class SnapshotCountries(
    private val viewModel: DeliveriesViewModel,
    private val countries: List<State.DeliveryViewObject>,
    private val isGlobal: Boolean?,
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.state(
            SetCountriesState(
                countries = countries,
                isGlobal = isGlobal,
            )
        )
        // This runs on every load, so each repeated first bind asks for the permission again.
        if (viewModel._deliveryId == null) snapshot.effect(RequestLocationPermission)
    }
}
