/*
 * Wraps a source flow so that collecting it yields only its Intent.ClickBackAppBarIntent values,
 * in source order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackFlow<T>(private val source: Flow<T>) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        // Every collect call collects source again, filtering its values as they arrive.
        source.collect(ClickBackCollector(collector))
    }
}
