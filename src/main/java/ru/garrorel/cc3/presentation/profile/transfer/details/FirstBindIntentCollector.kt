package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits in the upstream's coroutine, so intents reach the downstream in upstream order.
 */
class FirstBindIntentCollector(
    private val collector: FlowCollector<Intent.FirstBindIntent>
) : FlowCollector<Intent> {

    // Passes on only the first-bind intents, dropping all others
    override suspend fun emit(value: Intent) {
        if (value is Intent.FirstBindIntent) collector.emit(value)
    }
}
