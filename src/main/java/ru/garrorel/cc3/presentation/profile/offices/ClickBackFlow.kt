/*
 * A cold flow that turns back-click intents into reducer and effector pairs by collecting the
 * upstream through a ClickBackCollector.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OfficesViewModel
) : Flow<Pair<Reducer<State>, List<Effector<State, Effect>>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Reducer<State>, List<Effector<State, Effect>>>>) {
        // Each collect call collects the upstream again, so every collector gets its own pass and
        // nothing is shared between them.
        upstream.collect(ClickBackCollector(collector, viewModel))
    }
}
