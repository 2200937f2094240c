/*
 * Wraps its upstream flow so that, once collected, only close-action intents reach the collector.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickCloseFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ClickCloseFilterCollector(collector))
    }
}
