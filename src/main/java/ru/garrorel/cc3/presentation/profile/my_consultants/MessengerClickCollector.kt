/*
 * Turns each messenger-button click into an open-messenger effect. It looks up the clicked
 * consultant in the view model's consultant list, takes that consultant's contact for the chosen
 * messenger, converts it into an intent, and emits the view model's effect pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent

internal class MessengerClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MyConsultantsViewModel
) : FlowCollector<Intent.ClickButtonMessengerIntent> {
    override suspend fun emit(value: Intent.ClickButtonMessengerIntent) {
        // find returns the first match, so if two consultants share an id, the later ones are
        // never used.
        val consultant: ConsultantDetails? = viewModel.consultants.find { it.id == value.consultantId }
        val messenger = value.messenger
        // Unknown consultant ids are ignored
        consultant?.let {
            // This when is used as an expression with no else, so adding a Messenger value stops
            // compiling until a branch is added here.
            val messengerIntent = when(messenger) {
                Messenger.Telegram -> consultant.telegram
                Messenger.Whatsapp -> consultant.whatsApp
                Messenger.Viber -> consultant.viber
            }.toMessengerIntent(messenger)
            downstream.emit(viewModel.effect(OpenMessengerEffect(messengerIntent)))
        }
    }
}
