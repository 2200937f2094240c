/*
 * Narrows an Intent flow to ClickActionReadAllIntent values; each collect starts an upstream
 * collection wrapped in ClickActionReadAllCollector, which filters.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickActionReadAllFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickActionReadAllIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickActionReadAllIntent>) =
        upstream.collect(ClickActionReadAllCollector(collector))
}
