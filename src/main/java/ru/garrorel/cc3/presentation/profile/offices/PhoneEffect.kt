/*
 * Turns a phone-button click into a start-activity effect: the clicked contact info becomes a
 * dialer intent, and the state passed in is never read.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Эффект, который запускает телефонную звонилку
 */
@JvmInline
internal value class PhoneEffect(
    private val intent: Intent.ClickButtonPhoneIntent
) : (State) -> Effect {

    override fun invoke(state: State): Effect {
        val dialIntent = with(intent.contactInfo) {
            toDialerIntent()
        }
        // The activity-not-found text travels with the intent, so the effect carries its own error
        // message.
        return Effect.StartActivityEffect(
            intent = dialIntent,
            errorText = UiText(R.string.error_activity_not_found)
        )
    }
}
