/*
 * Exposes the upstream intents narrowed to gender-item clicks by passing them through
 * GenderIntentFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each collect call makes a new filter and collects upstream again.
        upstream.collect(GenderIntentFilter(collector))
    }
}
