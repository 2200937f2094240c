/*
 * Wraps an upstream flow so that a collector receives only Intent.DismissDialogOperationIntent
 * values, passed on in upstream order.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow представляющий фильтр закрытий диалога операции.
 */
class DismissDialogFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        val filterCollector = DismissDialogCollector<Any>(collector)
        // Exceptions from upstream reach the caller.
        upstream.collect(filterCollector)
    }
}
