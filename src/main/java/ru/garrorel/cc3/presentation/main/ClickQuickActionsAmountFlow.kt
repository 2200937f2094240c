/*
 * Narrows an Intent flow to ClickButtonQuickActionsAmountVisibilityIntent values, delegating the
 * type check to ClickQuickActionsAmountCollector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickQuickActionsAmountFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonQuickActionsAmountVisibilityIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonQuickActionsAmountVisibilityIntent>
    ) {
        // Each collector gets its own filtering wrapper, and this call suspends until the upstream
        // collection ends or fails.
        upstream.collect(
            collector = ClickQuickActionsAmountCollector(
                downstream = collector,
            ),
        )
    }
}
