/*
 * Flow of only ClickBlockProfileInfoIntent values from upstream: each collect call collects
 * upstream through a filter wrapping the given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockProfileInfoFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickBlockProfileInfoIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickBlockProfileInfoIntent>) = upstream.collect(
        collector = ClickBlockProfileInfoFilter<Intent>(downstream = collector),
    )
}
