/*
 * Narrows a source Intent flow to KeyboardActionNextIntent values; each collect call collects the
 * source again through a new KeyboardActionNextFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextFlow(
    private val source: Flow<Intent>
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        source.collect(KeyboardActionNextFilter(collector))
    }
}
