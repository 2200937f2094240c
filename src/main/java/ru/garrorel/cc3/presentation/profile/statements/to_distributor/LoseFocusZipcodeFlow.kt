/*
 * Maps lose-focus intents to the zipcode text held in view-model state when each intent arrives.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoseFocusZipcodeFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: StatementToDistributorViewModel
) : Flow<String> {
    /**
     * Upstream must emit only LoseFocusZipcodeIntent, because the collector casts every value and
     * any other intent throws ClassCastException.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ) = upstream.collect(LoseFocusZipcodeCollector(collector, viewModel))
}
