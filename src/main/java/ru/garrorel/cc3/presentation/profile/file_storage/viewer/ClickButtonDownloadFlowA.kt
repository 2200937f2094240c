/*
 * Narrows a Flow<Any> to its ClickButtonDownloadIntent values by routing base through
 * ClickButtonDownloadCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow

internal class ClickButtonDownloadFlowA(private val base: Flow<Any>) : kotlinx.coroutines.flow.Flow<Intent.ClickButtonDownloadIntent> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonDownloadIntent>) {
        // Every collect call starts a new collection of base, and upstream order is kept.
        base.collect(ClickButtonDownloadCollector(collector))
    }
}
