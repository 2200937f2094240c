/*
 * Action over an injected messenger intent: any state maps to a start-activity effect for that
 * intent.
 */
package ru.garrorel.cc3.presentation.support._main

import android.content.Intent

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class OpenSecondMessengerAction(private val messengerIntent: Intent) : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.StartActivityEffect(
            intent = messengerIntent,
            errorText = UiText(R.string.error_activity_not_found)
        )
}
