/*
 * Turns focus-loss intents on the IIN field into a stream of the current IIN text by collecting
 * the source through a LoseFocusIinCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusIinFlow(
    private val flow: Flow<Intent.LoseFocusIinCodeIntent>,
    private val model: StatementToDistributorViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(LoseFocusIinCollector(collector, model))
    }
}
