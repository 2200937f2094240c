/*
 * Turns any state into a start-activity effect dialing the secondary hotline from the view model's
 * current state, carrying the activity-not-found error text alongside.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class DialSecondaryHotlineAction(private val viewModel: SupportViewModel) : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.StartActivityEffect(
            intent = viewModel.currentState.secondaryHotline.toDialerIntent(),
            errorText = UiText(R.string.error_activity_not_found)
        )
}
