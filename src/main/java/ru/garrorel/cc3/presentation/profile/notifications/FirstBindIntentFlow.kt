/*
 * Narrows an Intent flow to FirstBindIntent values: each collect runs the upstream collection
 * through FirstBindIntentCollector, which drops other intents.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.FirstBindIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) =
        upstream.collect(FirstBindIntentCollector(collector))
}
