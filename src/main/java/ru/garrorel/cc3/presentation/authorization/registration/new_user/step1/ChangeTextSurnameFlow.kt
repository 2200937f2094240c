/*
 * Narrows a source Intent flow to ChangeTextSurnameIntent values; each collect call collects the
 * source again through a new ChangeTextSurnameFilter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSurnameFlow(
    private val source: Flow<Intent>
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        source.collect(ChangeTextSurnameFilter(collector))
    }
}
