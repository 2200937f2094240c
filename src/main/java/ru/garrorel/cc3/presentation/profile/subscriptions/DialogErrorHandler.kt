/*
 * Turns a failed switch update into an error dialog: the throwable becomes ErrorData, which
 * DialogErrorReducer places in the cover, and the view model's state helper wraps that reducer
 * into the state/effect pair.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class DialogErrorHandler(
    private val viewModel: SubscriptionEmailViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> by {
    /**
     * HttpException codes 404 and 422 get their own messages; for example, code 500 or any
     * non-HTTP throwable falls back to getData.
     */
    val error = when (it) {
        is HttpException -> when (it.code) {
            SubscriptionEmailViewModel.CODE_SUBSCRIPTION_NOT_FOUND ->
                ErrorData(
                    UiText(R.string.app_error_title),
                    UiText(R.string.subscription_email_error_not_found)
                )
            SubscriptionEmailViewModel.CODE_UNSUBSCRIBED_FROM_ALL -> ErrorData(
                UiText(R.string.app_error_title),
                UiText(R.string.subscription_email_error_unsubscribed_from_all)
            )
            else -> it.getData()
        }
        else -> it.getData()
    }
    viewModel.state(DialogErrorReducer(error))
}
