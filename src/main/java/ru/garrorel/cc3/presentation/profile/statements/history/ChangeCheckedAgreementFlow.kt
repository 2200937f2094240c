/*
 * Narrows an intent flow to ChangeCheckedAgreementIntent values. Each collect call starts a new
 * upstream collection, wrapping the downstream collector in ChangeCheckedAgreementCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("OPT_IN_USAGE")
class ChangeCheckedAgreementFlow(
    private val upstream: Flow<BaseIntent>,
) : Flow<BaseIntent> {
    override suspend fun collect(collector: FlowCollector<BaseIntent>) =
        upstream.collect(ChangeCheckedAgreementCollector(collector))
}
