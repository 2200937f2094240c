/*
 * Narrows a flow of intents to first-bind intents and drops every other intent type while
 * collecting.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow(private val upstream: Flow<Intent>) :
    Flow<Intent.FirstBindIntent> {
    /**
     * Each collect call creates a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) =
        upstream.collect(FirstBindIntentCollector(collector))
}
