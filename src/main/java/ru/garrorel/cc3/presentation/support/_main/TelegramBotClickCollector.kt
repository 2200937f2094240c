/*
 * Turns each Telegram bot block click into the state-and-effects pair that viewModel.effect builds
 * for an OpenFourthMessengerAction. The action is given the current state's telegramBot value,
 * converted by toMessengerIntent for Telegram.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent

class TelegramBotClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: SupportViewModel
) : FlowCollector<Intent.ClickBlockTelegramBotIntent> {
    override suspend fun emit(value: Intent.ClickBlockTelegramBotIntent) {
        // The intent is built from the state at click time, before the effect runs
        val messengerIntent = viewModel.currentState.telegramBot.toMessengerIntent(Messenger.Telegram)
        // Fields of the click value are not read, and the resulting pair goes straight to the
        // downstream collector.
        downstream.emit(
            viewModel.effect(OpenFourthMessengerAction(messengerIntent))
        )
    }
}
