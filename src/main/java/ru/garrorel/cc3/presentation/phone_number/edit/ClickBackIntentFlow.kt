/*
 * Narrows an Intent? flow to back-click intents: each collect subscribes to the source through a
 * new ClickBackIntentCollector, so filtering happens per collector.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackIntentFlow(private val flow: Flow<Intent?>) : Flow<Intent.ClickBackAppBarIntent?> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent?>) {
        val unsafeCollector = collector
        flow.collect(ClickBackIntentCollector<Intent?>(unsafeCollector))
    }
}
