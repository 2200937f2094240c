/*
 * Turns a login failure into a reducer pair that opens the error dialog.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlin.Pair
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@Suppress("FunctionName")
internal fun LoginErrorHandler(viewModel: LoginViewModel): (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    return { throwable ->
        // Authorization failures are shown with their own text, other errors with the error's data
        if (throwable is HttpException && throwable.code in LoginViewModel.AUTH_CODES) {
            // This branch applies only ShowErrorDialogState with fixed title and details text, and
            // viewModel.state wraps it into the returned pair type.
            viewModel.state(ShowErrorDialogState(ErrorData(
                title = UiText(R.string.authorization_error_dialog_title),
                message = UiText(R.string.authorization_error_dialog_auth_details)
            )))
        } else {
            // HTTP errors with codes outside AUTH_CODES land here too; LoginErrorStateUpdate fills
            // the dialog from the error and clears the loading cover.
            viewModel.state(LoginErrorStateUpdate(throwable))
        }
    }
}
