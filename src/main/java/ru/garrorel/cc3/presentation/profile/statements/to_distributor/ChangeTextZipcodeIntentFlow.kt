/*
 * Exposes only the ChangeTextZipcodeIntent values of an untyped upstream flow; every collect call
 * starts a fresh upstream collection filtered by ChangeTextZipcodeIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextZipcodeIntentFlow(private val flow: Flow<Any?>) : Flow<Intent.ChangeTextZipcodeIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextZipcodeIntent>) {
        flow.collect(
            ChangeTextZipcodeIntentCollector<Any?>(collector)
        )
    }
}
