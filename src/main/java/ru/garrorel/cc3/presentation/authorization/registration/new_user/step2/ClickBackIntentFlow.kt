package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the back-button intents of the upstream flow.
internal class ClickBackIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Other intents are dropped. This flow completes when upstream completes, and upstream
        // failures reach the collector.
        upstream.collect { intent ->
            if (intent is Intent.ClickBackAppBarIntent) {
                collector.emit(intent)
            }
        }
    }
}
