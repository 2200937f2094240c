/*
 * Maps a failed recipient lookup to a state update. HTTP failures become a message under the
 * member id field, chosen by status code. Any other throwable replaces the screen with an error
 * cover.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient.TransferAddRecipientViewModel.Companion.CODE_RECIPIENT_NOT_FOUND
import ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient.TransferAddRecipientViewModel.Companion.CODE_REQUEST_VALIDATION
import ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient.TransferAddRecipientViewModel.Companion.CODE_TRANSFER_IS_NOT_POSSIBLE
import ru.garrorel.cc3.presentation.resources.R

internal data class RequestErrorHandler(
    private val model: TransferAddRecipientViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(it: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        // Only HttpException carries a status code; every other throwable goes to the error cover.
        return if (it is HttpException) {
            model.state(
                ErrorMessageState(
                    when (it.code) {
                        // 400 means the request failed validation, 404 means no recipient has that
                        // id, and 406 means a transfer to them is not possible; any other code,
                        // such as 500, falls back to the generic load error.
                        CODE_REQUEST_VALIDATION -> R.string.transfer_add_recipient_error_request_validation
                        CODE_RECIPIENT_NOT_FOUND -> R.string.transfer_add_recipient_error_recipient_not_found
                        CODE_TRANSFER_IS_NOT_POSSIBLE -> R.string.transfer_add_recipient_error_transfer_is_not_possible
                        else -> R.string.transfer_add_error_load
                    }
                )
            )
        } else {
            // The throwable is passed on whole, and ErrorCoverState extracts its data for the
            // cover.
            model.state(ErrorCoverState(it))
        }
    }
}
