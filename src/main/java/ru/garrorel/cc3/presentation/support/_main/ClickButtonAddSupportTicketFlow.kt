/*
 * Narrows an untyped upstream flow so that collecting it yields only
 * ClickButtonAddSupportTicketIntent values.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonAddSupportTicketFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    /**
     * Each collect starts a new collection of upstream through a fresh filter; the element type
     * stays Any, so callers still cast.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ClickButtonAddSupportTicketCollector(collector))
    }
}
