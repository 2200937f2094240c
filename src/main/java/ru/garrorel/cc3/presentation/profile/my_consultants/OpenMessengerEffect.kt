/*
 * Wraps a ready-made messenger intent in a StartActivityEffect, ignoring the state. It uses the
 * same error_activity_not_found text as the phone and email effects.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class OpenMessengerEffect(private val messengerIntent: android.content.Intent) : (State) -> Effect {
    override fun invoke(p1: State) = Effect.StartActivityEffect(
        intent = messengerIntent,
        errorText = UiText(R.string.error_activity_not_found)
    )
}
