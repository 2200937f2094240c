/*
 * Narrows an untyped intent flow to ChangeTextEmailIntent values by collecting upstream through a
 * ChangeEmailIntentCollector wrapped around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует только ChangeTextEmailIntent из потока интентов
 */
class ChangeEmailIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Intent.ChangeTextEmailIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextEmailIntent>) {
        // Holds no state, so each collect call collects upstream again.
        upstream.collect(
            ChangeEmailIntentCollector(collector)
        )
    }
}
