/*
 * Narrows an Intent flow to ClickBlockTelegramBotIntent values; each collect starts a fresh
 * upstream collection through the matching filter collector.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockTelegramBotFilterFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickBlockTelegramBotIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBlockTelegramBotIntent>) =
        upstream.collect(ClickBlockTelegramBotFilterCollector(collector))
}
