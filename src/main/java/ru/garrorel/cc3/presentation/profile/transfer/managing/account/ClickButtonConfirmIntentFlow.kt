/*
 * Wraps a source flow so that each collection yields only its ClickButtonConfirmIntent values, in
 * source order, filtered by ClickButtonConfirmIntentFlowCollector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmIntentFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ClickButtonConfirmIntentFlowCollector(collector))
    }
}
