/*
 * Narrows an intent flow to its cancel-button clicks by collecting it through
 * ClickButtonCancelCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonCancelFlow(private val flow: Flow<Intent>) : Flow<Intent.ClickButtonCancelIntent> {
    /**
     * Every collect call collects the wrapped flow again.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCancelIntent>) = flow.collect(
        ClickButtonCancelCollector(collector)
    )
}
