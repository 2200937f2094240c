/*
 * Narrows an Intent flow to ClickButtonConfirmIntent values: each collect call collects suppress
 * through a new filter collector around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmFilterFlow(val suppress: Flow<Intent>) : Flow<Intent.ClickButtonConfirmIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmIntent>) =
        suppress.collect(ClickButtonConfirmFilterCollector(collector))
}
