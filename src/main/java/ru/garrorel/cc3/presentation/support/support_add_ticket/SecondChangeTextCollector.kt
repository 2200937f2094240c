/*
 * Handles a body text change by emitting state reducers built by the view model, one or two per
 * intent.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class SecondChangeTextCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: SupportAddTicketViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(intent: Intent) {
        intent as Intent.ChangeTextBodyIntent
        // If the text fails this check, only the reset reducer below is emitted for this intent.
        if (viewModel.isFieldsValid(intent.text)) {
            // The bound is inclusive: text exactly FIELDS_MAX_LENGTH characters long is accepted,
            // and one more character takes the too-long branch.
            if (intent.text.length <= SupportAddTicketViewModel.FIELDS_MAX_LENGTH) {
                downstream.emit(
                    viewModel.state(ChangeTextBodyLambda(intent))
                )
            } else {
                downstream.emit(
                    viewModel.state(ChangeTextBodyTooLongLambda)
                )
            }
        }
        // Emitted after every body change, whether or not the text was accepted
        downstream.emit(viewModel.state(ChangeTextBodyResetLambda(viewModel = viewModel)))
    }
}
