/*
 * Wraps an already-built Android intent in a start-activity effect, with the same
 * error_activity_not_found message as dialing; state is ignored.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class MessengerIntentEffect(private val messengerIntent: android.content.Intent) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.StartActivityEffect(messengerIntent, UiText(R.string.error_activity_not_found))
    }
}
