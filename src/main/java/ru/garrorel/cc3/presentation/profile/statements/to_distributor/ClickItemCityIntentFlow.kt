/*
 * Narrows an untyped upstream flow to ClickItemCityIntent values by collecting it, once per
 * collect call, through a filtering ClickItemCityIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemCityIntentFlow(private val flow: Flow<Any?>) : Flow<Intent.ClickItemCityIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickItemCityIntent>) {
        flow.collect(
            ClickItemCityIntentCollector<Any?>(collector)
        )
    }
}
