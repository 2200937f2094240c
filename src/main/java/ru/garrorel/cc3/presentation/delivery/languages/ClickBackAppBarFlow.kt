/*
 * Exposes a Flow<Any?> as a typed flow of back app bar click intents.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFlow(private val flow: Flow<Any?>): Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        // Each collect call starts a new collection of the source, and values that are not this
        // intent never reach the collector.
        flow.collect(ClickBackAppBarCollector<Intent.ClickBackAppBarIntent>(collector))
    }
}
