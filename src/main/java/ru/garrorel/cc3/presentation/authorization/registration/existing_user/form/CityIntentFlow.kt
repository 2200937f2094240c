/*
 * Exposes the upstream intents narrowed to city-block clicks by passing them through
 * CityIntentFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each collect call makes a new filter and collects upstream again.
        upstream.collect(CityIntentFilter(collector))
    }
}
