/*
 * Exposes just the ClickButtonOpenIntent values of base as a typed Flow by filtering through
 * ClickButtonOpenCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow

internal class ClickButtonOpenFlow(private val base: Flow<Any>) : kotlinx.coroutines.flow.Flow<Intent.ClickButtonOpenIntent> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonOpenIntent>) {
        // Collecting this collects base anew each time, and matching values keep their upstream
        // order.
        base.collect(ClickButtonOpenCollector(collector))
    }
}
