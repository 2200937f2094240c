/*
 * Turns each upstream intent into the pair that the view model's snapshot call returns for an
 * action wrapping that intent. Collection is cold, so each collect subscribes to the upstream
 * anew.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each country-click intent to a snapshot of the view model. */
class ClickItemCountryFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: MasksViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {

        upstream.collect(object : FlowCollector<Intent> {
            override suspend fun emit(value: Intent) {
                // The upstream must carry only country-click intents, because any other subtype
                // throws ClassCastException here.
                val intent = value as Intent.ClickItemCountryIntent
                collector.emit(
                    viewModel.snapshot(ClickItemCountryAction(intent))
                )
            }
        })
    }
}
