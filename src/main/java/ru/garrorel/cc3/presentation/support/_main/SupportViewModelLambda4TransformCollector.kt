/*
 * Handles each add-ticket click by building an email intent from the current state's email and
 * emitting the pair that model.effect returns for opening the first messenger.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.base.extensions.toEmailIntent

class SupportViewModelLambda4TransformCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: SupportViewModel
) : FlowCollector<Intent.ClickButtonAddSupportTicketIntent> {
    override suspend fun emit(value: Intent.ClickButtonAddSupportTicketIntent) {
        // Reads currentState when each click arrives, so the latest email is used.
        val messengerIntent = model.currentState.email.toEmailIntent()
        val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.effect(OpenFirstMessengerAction(messengerIntent))
        collector.emit(pair)
    }
}
