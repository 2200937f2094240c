/*
 * Narrows an Intent flow to its ClickButtonBecomeIntent values, and each collect call starts a new
 * collection of the upstream through a ClickButtonBecomeFilter.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonBecomeFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickButtonBecomeIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonBecomeIntent>) {
        upstream.collect(ClickButtonBecomeFilter(collector))
    }
}
