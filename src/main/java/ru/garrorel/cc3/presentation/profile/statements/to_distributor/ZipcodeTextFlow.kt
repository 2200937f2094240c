/*
 * Turns a flow of intents into a flow of zipcode text by collecting upstream through a new
 * ZipcodeTextCollector each time it is collected.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZipcodeTextFlow(
    private val upstream: Flow<Intent>
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) = upstream.collect(ZipcodeTextCollector(collector))
}
