/*
 * Converts a failure of the bonus transfer into a reducer that shows an ErrorBonusTransfer cover.
 * HTTP errors pick a message by status code, and any other throwable gets the generic body text.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.annotation.StringRes
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.resources.R

@StringRes
private fun HttpException.mapToTransferAccountErrorMessage() = when (code) {
    TransferAccountViewModel.CODE_REQUEST_VALIDATION -> R.string.transfer_account_error_request_validation
    406 -> R.string.transfer_account_error_recipient_not_found
    else -> R.string.transfer_account_error_body
}

internal class BonusErrorHandler(private val viewModel: TransferAccountViewModel) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return when (throwable) {
            is HttpException -> viewModel.state(ShowBonusError(throwable.mapToTransferAccountErrorMessage()))
            else -> viewModel.state(ShowBonusErrorBody)
        }
    }
}
