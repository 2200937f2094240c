/*
 * Turns any source flow into a flow of its Intent.ClickItemLanguageIntent values; an empty or
 * non-matching source completes without emitting.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemLanguageFlow<T>(private val source: Flow<T>) : Flow<Intent.ClickItemLanguageIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemLanguageIntent>) {
        source.collect(ClickItemLanguageCollector(collector))
    }
}
