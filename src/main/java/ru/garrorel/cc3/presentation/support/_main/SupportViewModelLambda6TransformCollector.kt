/*
 * Handles each WhatsApp-block click by building a WhatsApp messenger intent from the current
 * state's whatsApp value and emitting the pair that model.effect returns for the second-messenger
 * action.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent

class SupportViewModelLambda6TransformCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: SupportViewModel
) : FlowCollector<Intent.ClickBlockWhatsAppIntent> {
    override suspend fun emit(value: Intent.ClickBlockWhatsAppIntent) {
        // Reads currentState when each click arrives, so every click uses the latest stored value.
        val messengerIntent = model.currentState.whatsApp.toMessengerIntent(Messenger.Whatsapp)
        val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.effect(OpenSecondMessengerAction(messengerIntent))
        collector.emit(pair)
    }
}
