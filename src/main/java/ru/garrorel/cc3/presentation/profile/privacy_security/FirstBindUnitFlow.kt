/*
 * Turns each upstream value, whatever its type, into a Unit signal by collecting through
 * FirstBindUnitMapper.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitFlow(private val upstream: Flow<Any?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Every upstream emission, null included, produces exactly one Unit downstream.
        upstream.collect(FirstBindUnitMapper<Any?>(collector))
    }
}
