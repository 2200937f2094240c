/*
 * Feeds the source click flow into a collector the caller supplies, through a
 * TelegramBotClickCollector, so a call suspends until the source completes.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Turns Telegram bot block clicks into effects for the downstream collector.
class TelegramBotClickTransform(
    private val sourceFlow: Flow<Intent.ClickBlockTelegramBotIntent>,
    private val viewModel: SupportViewModel
) {

    /**
     * It is run by invoking it rather than by collect, and each call starts a fresh collection of
     * the source.
     */
    suspend operator fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        sourceFlow.collect(
            TelegramBotClickCollector(
                downstream = downstream,
                viewModel = viewModel
            )
        )
    }

}
