/*
 * Exposes only the Intent.ClickButtonAcceptIntent values of a source flow, with
 * ClickButtonAcceptCollector doing the filtering.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonAcceptFlow<T>(private val source: Flow<T>) : Flow<Intent.ClickButtonAcceptIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonAcceptIntent>) {
        // Exceptions thrown while source is collected propagate out of this collect.
        source.collect(ClickButtonAcceptCollector(collector))
    }
}
