/*
 * Narrows a flow of intents to folder click intents by wrapping each downstream collector in a
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickFolderIntentFlow(private val upstream: Flow<Intent>) :
    Flow<Intent.ClickItemFolderIntent> {
    /**
     * Each collect call starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemFolderIntent>) =
        upstream.collect(ClickFolderIntentCollector(collector))
}
