package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import android.Manifest
import kotlinx.coroutines.flow.FlowCollector

internal class EffectFlowCollector(
    private val downstream : FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel : OfficesAvailabilityListViewModel
): FlowCollector<Any?> {
    /**
     * A non-Unit value stops collection before anything is emitted downstream.
     */
    override suspend fun emit(value: Any?) {
        // Upstream is expected to emit only Unit; anything else fails the cast
        value as Unit
        // viewModel.effect is called on every emission, so its result is never reused.
        downstream.emit(viewModel.effect { Effect.RequestPermissionEffect(Manifest.permission.ACCESS_COARSE_LOCATION) })
    }
}
