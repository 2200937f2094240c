/*
 * Converts each emitted phone mask into a state/effect pair by building a SnapshotMaskChange
 * snapshot on the view model, then forwards it.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

internal class PhoneMaskMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PhoneEditViewModel,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be PhoneNumberMask; the cast throws for anything else, including null.
        val mask = value as PhoneNumberMask
        val snapshot = viewModel.snapshot(SnapshotMaskChange(viewModel, mask))
        downstream.emit(snapshot)
    }

}
