package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent

/**
 * The click payload is ignored; the link target comes only from the view model's telegram state.
 */
class TelegramClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: SupportViewModel
) : FlowCollector<Intent.ClickBlockTelegramIntent> {
    override suspend fun emit(value: Intent.ClickBlockTelegramIntent) {
        // The intent is built from the state at click time, before the effect runs
        val messengerIntent = viewModel.currentState.telegram.toMessengerIntent(Messenger.Telegram)
        downstream.emit(
            // Uses the captured intent; the state passed to the action is not read.
            viewModel.effect(OpenThirdMessengerAction(messengerIntent))
        )
    }
}
