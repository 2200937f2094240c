/*
 * Maps an intent flow to street strings through ChangeTextStreetCollector, so upstream may carry
 * only ChangeTextStreetIntent values.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextStreetFlow(
    private val flow: Flow<Intent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ChangeTextStreetCollector(collector))
    }
}
