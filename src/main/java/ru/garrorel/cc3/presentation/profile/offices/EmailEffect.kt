/*
 * Turns an email-button click into a start-activity effect: the clicked contact info becomes an
 * email intent, and the state passed in is never read.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.presentation.base.extensions.toEmailIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Эффект, который запускает e-mail приложение
 */
@JvmInline
internal value class EmailEffect(
    private val intent: Intent.ClickButtonEmailIntent
) : (State) -> Effect {

    override fun invoke(state: State): Effect {
        val emailIntent = with(intent.contactInfo) {
            toEmailIntent()
        }
        // The activity-not-found text travels with the intent, so the effect carries its own error
        // message.
        return Effect.StartActivityEffect(
            intent = emailIntent,
            errorText = UiText(R.string.error_activity_not_found)
        )
    }
}
