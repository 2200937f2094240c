/*
 * Maps any state to an effect that starts the dialer for the view model's current mobile phone,
 * plus the activity-not-found error text to show.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class DialMobilePhoneAction(private val viewModel: SupportViewModel) : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.StartActivityEffect(
            intent = viewModel.currentState.mobilePhone.toDialerIntent(),
            errorText = UiText(R.string.error_activity_not_found)
        )
}
