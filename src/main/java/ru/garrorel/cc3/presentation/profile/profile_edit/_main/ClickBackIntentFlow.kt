/*
 * Narrows an untyped intent flow to ClickBackAppBarIntent values by collecting upstream through a
 * ClickBackIntentCollector wrapped around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует только ClickBackAppBarIntent из потока интентов
 */
class ClickBackIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        // Holds no state, so each collect call collects upstream again.
        upstream.collect(
            ClickBackIntentCollector(collector)
        )
    }
}
