/*
 * Narrows an untyped intent flow to ChangeTextNameIntent values by collecting upstream through a
 * ChangeNameIntentCollector wrapped around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует только ChangeTextNameIntent из потока интентов
 */
class ChangeNameIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Intent.ChangeTextNameIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextNameIntent>) {
        // Holds no state, so each collect call collects upstream again.
        upstream.collect(
            ChangeNameIntentCollector(collector)
        )
    }
}
