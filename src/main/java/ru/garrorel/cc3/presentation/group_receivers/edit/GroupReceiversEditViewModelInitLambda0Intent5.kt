/*
 * Filters a flow of untyped values down to Intent.DismissDialogDeleteIntent values: each collect
 * re-collects upstream through a collector that drops every other value.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupReceiversEditViewModelInitLambda0Intent5(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GroupReceiversEditViewModelInitLambda0Intent5Collector<Any?>(collector))
    }
}
