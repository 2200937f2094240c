/*
 * Sets up the loading and error handling for sending a support ticket.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Covers the form while the ticket is sent and reports a failure with a toast.
 */
internal class ConfirmTicketErrorHandler(
    private val viewModel: SupportAddTicketViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The flag is true while the request runs, which shows the loading cover, and false
        // afterwards, which removes it.
        builder.toggle { isLoading ->
            viewModel.state { copy(coverState = if (isLoading) State.CoverState.Loading else null) }
        }
        // Every failure shows the same common error text, and the error's details are not used.
        builder.error { viewModel.effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) } }
    }
}
