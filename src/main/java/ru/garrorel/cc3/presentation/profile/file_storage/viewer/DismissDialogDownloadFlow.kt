/*
 * Exposes the DismissDialogDownloadIntent values of base as a typed Flow, filtered by a
 * DismissDialogDownloadCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow

internal class DismissDialogDownloadFlow(private val base: Flow<Any>) : kotlinx.coroutines.flow.Flow<Intent.DismissDialogDownloadIntent> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.DismissDialogDownloadIntent>) {
        // A fresh filtering collector wraps each downstream collector, and completion or an
        // exception from base passes straight through.
        base.collect(DismissDialogDownloadCollector(collector))
    }
}
