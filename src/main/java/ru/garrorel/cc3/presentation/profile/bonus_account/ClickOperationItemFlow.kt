/*
 * Wraps an upstream flow so that a collector receives only Intent.ClickOperationItemIntent values,
 * and every other value is dropped.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow представляющий фильтр кликов по элементу операции.
 */
class ClickOperationItemFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        val filterCollector = ClickOperationItemCollector<Any>(collector)
        // Suspends until upstream completes or fails.
        upstream.collect(filterCollector)
    }
}
