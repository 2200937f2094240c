/*
 * Adapts a string collector to receive history-click intents, forwarding only the text of each
 * one.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

internal class ClickHistoryTextCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Intent.ClickItemHistoryIntent> {
    override suspend fun emit(value: Intent.ClickItemHistoryIntent) {
        collector.emit(value.text)
    }
}
