/*
 * Narrows an Intent flow to ClickBackAppBarIntent values: each collect runs the upstream
 * collection through ClickBackAppBarCollector, which drops other intents.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) =
        upstream.collect(ClickBackAppBarCollector(collector))
}
