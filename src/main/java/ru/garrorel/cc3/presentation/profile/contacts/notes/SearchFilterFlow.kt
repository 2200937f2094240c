/*
 * Narrows an Intent flow to search-text changes: each collect call re-collects the source and
 * wraps the caller's collector in a SearchFilterCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFilterFlow(private val unsafeTransform:Flow<Intent>):Flow<Intent.ChangeTextSearchIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSearchIntent>) {
        unsafeTransform.collect(
            SearchFilterCollector(collector)
        )
    }
}
