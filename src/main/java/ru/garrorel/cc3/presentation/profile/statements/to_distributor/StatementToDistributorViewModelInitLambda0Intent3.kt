/*
 * Passes on only ClickTextRulesIntent values from an upstream flow; every collect call collects
 * upstream anew through a fresh filter collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatementToDistributorViewModelInitLambda0Intent3(private val upstream: Flow<Any?>) :
        Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StatementToDistributorViewModelInitLambda0Intent3Filter(collector))
    }
}
