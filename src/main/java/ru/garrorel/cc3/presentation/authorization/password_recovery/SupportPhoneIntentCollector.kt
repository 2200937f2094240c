package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

internal class SupportPhoneIntentCollector<T : Intent>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    /**
     * The cast throws ClassCastException for any other intent, so only support phone clicks may
     * arrive here.
     */
    override suspend fun emit(value: T) {
        // Every support phone click is mapped to an empty string.
        value as Intent.ClickItemSuccessSupportPhoneIntent
        collector.emit("")
    }
}
