/*
 * Narrows an intent flow to its repeat-button clicks by collecting it through
 * ClickButtonRepeatCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonRepeatFlow(private val flow: Flow<Intent>) : Flow<Intent.ClickButtonRepeatIntent> {
    /**
     * Every collect call collects the wrapped flow again.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonRepeatIntent>) = flow.collect(
        ClickButtonRepeatCollector(collector)
    )
}
