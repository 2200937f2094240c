/*
 * Feeds Telegram block clicks into a collector the caller supplies, through a
 * TelegramClickCollector that builds an OpenThirdMessengerAction from the current state's telegram
 * value.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Turns Telegram block clicks into effects for the downstream collector.
class TelegramClickTransform(
    private val sourceFlow: Flow<Intent.ClickBlockTelegramIntent>,
    private val viewModel: SupportViewModel
) {
    /**
     * Each call starts a fresh collection of the source and suspends until that flow completes.
     */
    suspend operator fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        sourceFlow.collect(
            TelegramClickCollector(
                downstream = downstream,
                viewModel = viewModel
            )
        )
    }
}
