/*
 * Narrows an Intent flow to KeyboardActionDoneIntent values: each collect call collects suppress
 * through a new filter collector around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneFilterFlow(val suppress: Flow<Intent>) : Flow<Intent.KeyboardActionDoneIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.KeyboardActionDoneIntent>) =
        suppress.collect(KeyboardActionDoneFilterCollector(collector))
}
