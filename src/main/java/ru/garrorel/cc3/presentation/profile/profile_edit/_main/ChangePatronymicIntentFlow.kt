/*
 * Narrows an untyped intent flow to ChangeTextPatronymicIntent values by collecting upstream
 * through a ChangePatronymicIntentCollector wrapped around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует только ChangeTextPatronymicIntent из потока интентов
 */
class ChangePatronymicIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Intent.ChangeTextPatronymicIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPatronymicIntent>) {
        // Holds no state, so each collect call collects upstream again.
        upstream.collect(
            ChangePatronymicIntentCollector(collector)
        )
    }
}
