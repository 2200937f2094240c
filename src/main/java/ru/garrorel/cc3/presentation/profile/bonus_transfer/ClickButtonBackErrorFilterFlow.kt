/*
 * Narrows an Intent flow to ClickButtonBackErrorIntent values: each collect call collects suppress
 * through a new filter collector around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonBackErrorFilterFlow(val suppress: Flow<Intent>) : Flow<Intent.ClickButtonBackErrorIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonBackErrorIntent>) =
            suppress.collect(ClickButtonBackErrorFilterCollector(collector))
}
