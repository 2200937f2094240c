/*
 * Narrows an intent flow to its pay-button clicks by collecting it through
 * ClickButtonPayCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonPayFlow(private val flow: Flow<Intent>) : Flow<Intent.ClickButtonPayIntent> {
    /**
     * Every collect call collects the wrapped flow again.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonPayIntent>) = flow.collect(
        ClickButtonPayCollector(collector)
    )
}
