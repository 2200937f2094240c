/*
 * Narrows an Intent flow to its ClickBackAppBarIntent values, and each collect call starts a new
 * collection of the upstream through a ClickBackAppBarFilter.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        upstream.collect(ClickBackAppBarFilter(collector))
    }
}
