/*
 * Exposes only the amount-visibility click intents from a wrapped Intent flow by routing its
 * collection through ClickAmountVisibilityFilter.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickAmountVisibilityFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonAmountVisibilityIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonAmountVisibilityIntent>
    ) {
        // Every collect call starts a new collection of the wrapped flow and returns when that
        // collection ends.
        flow.collect(
            ClickAmountVisibilityFilter(
                collector = collector
            )
        )
    }
}
