/*
 * Turns every upstream intent into a Unit by collecting it through FirstBindUnitMap; no intent is
 * filtered out, and content is discarded.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitFlow(
    private val upstream: Flow<Intent>
) : Flow<Unit> {

    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) = upstream.collect(FirstBindUnitMap(collector))
}
