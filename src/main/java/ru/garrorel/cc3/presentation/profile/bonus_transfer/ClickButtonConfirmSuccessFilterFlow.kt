/*
 * Narrows an Intent flow to ClickButtonConfirmSuccessIntent values: each collect call collects
 * suppress through a new filter collector around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmSuccessFilterFlow(val suppress: Flow<Intent>) : Flow<Intent.ClickButtonConfirmSuccessIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmSuccessIntent>) =
            suppress.collect(ClickButtonConfirmSuccessFilterCollector(collector))
}
