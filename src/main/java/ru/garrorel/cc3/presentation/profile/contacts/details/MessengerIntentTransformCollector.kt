/*
 * Turns each messenger click intent into one effect carrying an intent built from the matching
 * login of the model's current contact.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent

class MessengerIntentTransformCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model : ContactDetailsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonMessengerIntent
        val messenger = intent.messenger
        // With no contact loaded, nothing is emitted for the click.
        model._contact?.let { contact ->
            val messengerLogin = when (messenger) {
                Messenger.Telegram -> contact.telegram
                Messenger.Whatsapp -> contact.whatsApp
                Messenger.Viber -> contact.viber
            }
            val messengerIntent = messengerLogin.toMessengerIntent(messenger)
            downstream.emit(
                model.effect(MessengerIntentEffect(messengerIntent))
            )
        }
    }

}
