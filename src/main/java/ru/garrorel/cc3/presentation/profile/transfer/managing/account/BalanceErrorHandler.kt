/*
 * Converts a failed balance load into a reducer that shows the default error cover. HTTP errors
 * always get the load-error title, with the body chosen by status code; any other throwable goes
 * to ShowThrowableError.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.annotation.StringRes
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@StringRes
private fun HttpException.mapToTransferAccountErrorMessageOrNull() = when (code) {
    TransferAccountViewModel.CODE_REQUEST_VALIDATION -> R.string.transfer_account_error_request_validation
    404 -> R.string.transfer_account_error_recipient_not_found
    else -> null
}

internal class BalanceErrorHandler(private val viewModel: TransferAccountViewModel) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return when (throwable) {
            is HttpException -> {
                val error = UiText(R.string.transfer_account_error_load)
                // For example, a 500 maps to null, so the title and the body both show the
                // load-error text.
                val body = throwable.mapToTransferAccountErrorMessageOrNull()?.let { UiText(it) } ?: error
                viewModel.state(ShowErrorDefault(ErrorData(error, body)))
            }
            else -> viewModel.state(ShowThrowableError(throwable))
        }
    }
}
