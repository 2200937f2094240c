/*
 * Reducer that refreshes the enabled flag of the confirm button.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

/**
 * Recomputes whether the confirm button is enabled from the fields now in the state.
 */
internal class ChangeTextBodyResetLambda(private val viewModel: SupportAddTicketViewModel) : (State) -> State {
    /**
     * It must run after the fields are updated, because checkFieldsValidation reads the state it
     * is given.
     */
    override fun invoke(state: State): State =
        state.copy(isConfirmButtonEnable = viewModel.checkFieldsValidation(state))
}
