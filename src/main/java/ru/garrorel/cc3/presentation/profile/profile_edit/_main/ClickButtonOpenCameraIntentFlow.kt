/*
 * Each collect wraps the caller's collector in ClickButtonOpenCameraIntentCollector and collects
 * the upstream, so only Intent.ClickButtonOpenCameraIntent values get through.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonOpenCameraIntentFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ClickButtonOpenCameraIntentCollector(collector))
    }

}
