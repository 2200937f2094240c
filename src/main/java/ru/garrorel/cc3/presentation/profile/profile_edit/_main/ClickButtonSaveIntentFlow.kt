/*
 * Each collect runs the upstream through ClickButtonSaveIntentCollector, so the caller's collector
 * receives only Intent.ClickButtonSaveIntent values.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSaveIntentFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ClickButtonSaveIntentCollector(collector))
    }

}
