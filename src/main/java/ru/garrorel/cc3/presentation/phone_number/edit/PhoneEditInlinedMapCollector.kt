/*
 * Turns each incoming intent into a reducer-and-effects pair taken from the view model's snapshot,
 * then emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class PhoneEditInlinedMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PhoneEditViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Every intent reaching here must be a confirm-button click, or the cast throws.
        val intent = value as Intent.ClickButtonConfirmIntent

        val result = viewModel.snapshot(SnapshotSendResult(viewModel))

        collector.emit(result)
    }

}
