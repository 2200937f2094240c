/*
 * Maps each LoseFocusStreetIntent to the street text currently held in addressState, so downstream
 * sees the stored text, not intent data.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusStreetFlow(
    private val flow: Flow<Intent>,
    private val model: StatementToDistributorViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(LoseFocusStreetCollector(collector, model))
    }
}
