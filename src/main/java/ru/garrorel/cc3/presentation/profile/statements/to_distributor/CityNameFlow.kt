/*
 * Each collect wraps the caller's collector in a CityNameCollector, turning upstream intents into
 * their result strings.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityNameFlow(
    private val upstream: Flow<Intent>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CityNameCollector(collector))
    }
}
