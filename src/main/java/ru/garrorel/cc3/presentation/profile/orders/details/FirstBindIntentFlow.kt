/*
 * Narrows a Flow of Intent to its FirstBindIntent items by collecting the source through a fresh
 * FirstBindIntentFilter for each collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.FirstBindIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.FirstBindIntent>
    ) = flow.collect(FirstBindIntentFilter(collector))
}
