/*
 * Works the same as ClickButtonDownloadFlowA: collecting it collects base and passes on only
 * ClickButtonDownloadIntent values.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow

internal class ClickButtonDownloadFlowB(private val base: Flow<Any>) : kotlinx.coroutines.flow.Flow<Intent.ClickButtonDownloadIntent> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonDownloadIntent>) {
        // The wrapping collector checks each value's type, so the downstream sees only
        // ClickButtonDownloadIntent values.
        base.collect(ClickButtonDownloadCollector(collector))
    }
}
