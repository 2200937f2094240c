/*
 * Passes only ClickBlockTelegramBotIntent values on to the downstream collector, which suspends
 * the upstream until it returns; other Intents are dropped.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockTelegramBotFilterCollector(private val downstream: FlowCollector<Intent.ClickBlockTelegramBotIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBlockTelegramBotIntent) downstream.emit(value)
    }
}
