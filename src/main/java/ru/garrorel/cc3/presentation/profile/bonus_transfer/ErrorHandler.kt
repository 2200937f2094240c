/*
 * Maps a failure to a state change through the view model's state helper. An HttpException gets a
 * transfer error cover with a code-specific message, and any other throwable gets the default
 * error cover.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ErrorHandler(
    private val model: BonusTransferViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable) = when (throwable) {
        is HttpException -> {
            // Two known codes get specific messages. Any other HTTP code, such as one matching
            // neither constant, falls back to the generic error body text.
            val error = when (throwable.code) {
                BonusTransferViewModel.CODE_CURRENCY_ZONE_MISMATCH -> UiText(R.string.bonus_transfer_error_currency_zone)
                BonusTransferViewModel.CODE_RECIPIENT_NOT_FOUND -> UiText(R.string.bonus_transfer_error_recipient_not_found)
                else -> UiText(R.string.bonus_transfer_error_body)
            }
            model.state(ErrorBonusTransferStateChange(error))
        }
        else -> model.state(ErrorDefaultStateChange(throwable))
    }
}
