/*
 * Narrows a source Intent flow to KeyboardActionDoneIntent values; each collect call collects the
 * source again through a new KeyboardActionDoneFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneFlow(
    private val source: Flow<Intent>
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        source.collect(KeyboardActionDoneFilter(collector))
    }
}
