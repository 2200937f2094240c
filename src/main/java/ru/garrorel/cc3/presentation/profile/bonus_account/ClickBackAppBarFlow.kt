/*
 * Wraps an upstream flow so that a collector receives only Intent.ClickBackAppBarIntent values,
 * and every other value is dropped.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow представляющий фильтр кликов по кнопке AppBar 'Назад'.
 */
class ClickBackAppBarFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        val filterCollector = ClickBackAppBarCollector<Any>(collector)
        // Each call to collect collects upstream again.
        upstream.collect(filterCollector)
    }
}
