/*
 * Action holding a prebuilt messenger intent; each invocation ignores state and returns a
 * start-activity effect for it.
 */
package ru.garrorel.cc3.presentation.support._main

import android.content.Intent

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class OpenFourthMessengerAction(private val messengerIntent: Intent) : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.StartActivityEffect(
            intent = messengerIntent,
            errorText = UiText(R.string.error_activity_not_found)
        )
}
