/*
 * Flow of Intent values restricted to ChangeCheckedMessengersIntent, built on top of any upstream
 * Intent flow.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedMessengersFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent> {
    /**
     * Filtering happens inside upstream's collection, once per collector.
     */
    override suspend fun collect(collector: FlowCollector<Intent>) =
        upstream.collect(collector = ChangeCheckedMessengersCollector(collector = collector))
}
