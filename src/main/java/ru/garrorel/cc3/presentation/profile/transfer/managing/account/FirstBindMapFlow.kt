/*
 * Flow of Unit that emits exactly once per upstream value, collecting the upstream through a new
 * FirstBindMapCollector each time.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindMapFlow(
    private val upstream: Flow<Any?>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindMapCollector(collector))
    }
}
