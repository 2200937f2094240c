package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextTitleCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: SupportAddTicketViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This cast is unchecked, so any other value type throws ClassCastException; upstream must
        // deliver only this intent.
        value as Intent.ChangeTextTitleIntent
        // Only text that passes isFieldsValid becomes the new title.
        if (viewModel.isFieldsValid(value.text)) {
            downstream.emit(
                viewModel.state { copy(titleText = value.text) }
            )
        }
        // This runs whether or not the check passed, so valid text emits twice; this emission
        // checks the title already in the state, not value.text.
        downstream.emit(
            viewModel.state { copy(isConfirmButtonEnable = viewModel.checkFieldsValidation(this)) }
        )
    }
}
