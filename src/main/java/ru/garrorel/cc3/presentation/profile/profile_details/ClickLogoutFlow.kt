/*
 * Turns a flow of any Intent into a flow of logout click intents by filtering through
 * ClickLogoutFilter.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickLogoutFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonLogoutIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonLogoutIntent>
    ) {
        // Errors and cancellation from the wrapped flow or from the collector propagate out of
        // this call.
        flow.collect(
            ClickLogoutFilter(
                collector = collector
            )
        )
    }
}
