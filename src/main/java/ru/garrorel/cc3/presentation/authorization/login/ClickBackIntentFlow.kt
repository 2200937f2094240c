/*
 * Wraps an intent flow lazily, so each collection filters it through ClickBackIntentFilter and
 * yields only app-bar back clicks.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
fun ClickBackIntentFlow(upstream: Flow<Intent>) = object : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(ClickBackIntentFilter(collector))
    }
}
