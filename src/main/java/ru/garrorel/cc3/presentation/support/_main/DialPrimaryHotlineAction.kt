/*
 * Turns any state into a start-activity effect dialing the primary hotline read from the view
 * model's current state, carrying the activity-not-found error text.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class DialPrimaryHotlineAction(private val viewModel: SupportViewModel) : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.StartActivityEffect(
            intent = viewModel.currentState.primaryHotline.toDialerIntent(),
            errorText = UiText(R.string.error_activity_not_found)
        )
}
