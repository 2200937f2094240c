/*
 * Narrows an Intent flow to its ClickTextAgreementIntent values, and each collect call starts a
 * new collection of the upstream through a ClickTextAgreementFilter.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTextAgreementFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickTextAgreementIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickTextAgreementIntent>) {
        upstream.collect(ClickTextAgreementFilter(collector))
    }
}
