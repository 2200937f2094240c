/*
 * Narrows an intent flow to first-bind intents by wrapping each downstream collector in a
 * filtering collector on collect.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.FirstBindIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.FirstBindIntent>
    ) = upstream.collect(FirstBindIntentCollector(collector))
}
