/*
 * Turns a flow of FirstBindIntent into a flow of Unit by collecting the source through
 * FirstBindIntentUnitMapper, one Unit per intent.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentUnitFlow(
    private val flow: Flow<Intent.FirstBindIntent>
) : Flow<Unit> {
    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) = flow.collect(FirstBindIntentUnitMapper(collector))
}
